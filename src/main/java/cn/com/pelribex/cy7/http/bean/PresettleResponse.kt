/*
 * Holds a page serial number plus an optional payway id, code and refund token.
 */
package cn.com.pelribex.cy7.http.bean

data class PresettleResponse(
    val pageSerialNo: String,
    val tsPaywayId: Long? = null,
    var code: Int? = null,
    var refundTokenId: String? = null
)
