package cn.com.pelribex.cy7.http.bean.request

import java.math.BigDecimal

// 新增/修改时填充做法——以商品信息为维度
class MakeUpPkgRequest(
        var pointId: String? = null,
        var pkgId: String? = null,
        var pkgPartPrice: BigDecimal? = null,               // 套餐内项加价金额
        var detailList: List<DetailContent>
)
