/*
 * Reply envelope whose data is required, unlike the optional msg.
 */
package cn.com.pelribex.cy7.http.bean

data class QueryJuHeTicketResponse(
    var code: Int,
    var data: QueryJuHeTicketData,
    var msg: String? = null
)
