package cn.com.pelribex.cy7.http.bean.request

/**
 * 查询账单收入明细
 */
data class FindBsidResponse (
    var bsCode: String,//台次号
    var bsId: Long,//账单id
    var orderCode: String? = "",//账单编号
    var posId: Long//桌位id
)
