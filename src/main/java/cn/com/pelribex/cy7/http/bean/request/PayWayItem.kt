package cn.com.pelribex.cy7.http.bean.request

/**
 * @describe: 支付方式
 */
data class PayWayItem (
    var id: Long? = null,
    var name: String? = null,
    var code: String? = null,
    var typeId: Long? = null,
    var paywayTypeId: Long? = null,
    var sortOrder: Int? = null
)
