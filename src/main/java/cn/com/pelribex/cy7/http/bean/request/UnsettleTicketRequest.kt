/*
 * Pairs a required bsId with an optional authCode, null by default.
 */
package cn.com.pelribex.cy7.http.bean.request

data class UnsettleTicketRequest(
    var bsId: Long,
    var authCode: String? = null
)
