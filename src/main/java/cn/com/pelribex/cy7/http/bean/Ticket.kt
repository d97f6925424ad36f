package cn.com.pelribex.cy7.http.bean

import cn.com.pelribex.cy7.bean.VerifyMealPkg

/**
 *参数名	是否必填	说明
 * dealDetail	是	团购详情
 * dealId	是	团购id
 * marketPrice	是	市场价
 * price	是	团购价
 * receiptBeginDate	是	购买生效开始时间
 * receiptEndDate	是	购买生效结束时间
 * title	是	标题
 * pkgList	否	套餐
 * （为空时说明是单品券，直接等价于套餐明细的一个套餐）
 */
data class Ticket(
    var dealDetail: String,
    var dealId: Long,
    var marketPrice: Double,
    var price: Double,
    //购买生效开始时间
    var receiptBeginDate: String,
    //购买生效结束时间
    var receiptEndDate: String,
    //标题
    var title: String,
    val pkgList: List<VerifyMealPkg>? = null
)
