/*
 * Holds a reply's required, nullable code and its optional msg.
 */
package cn.com.pelribex.cy7.http.bean

data class VerifyJuHeTicketResponse(
    var code: Int?,
    var msg: String? = null
)
