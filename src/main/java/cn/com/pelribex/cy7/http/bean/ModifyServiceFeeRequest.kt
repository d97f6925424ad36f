/*
 * Mutable holder of ids, an auth code, a money amount and a scale; every field defaults to null.
 */
package cn.com.pelribex.cy7.http.bean

data class ModifyServiceFeeRequest(
    var bsId: Long? = null,
    var pointId: Long? = null,
    var authCode: String? = null,
    var money: Double? = null,
    var scale: Double? = null
)
