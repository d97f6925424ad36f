/*
 * Request body for a ticket check; only bsId cannot be null.
 */
package cn.com.pelribex.cy7.http.bean

data class CheckTiktokTicketRequest(
    var bsId:Long,
    var pointId: Long?,
    var ticketCode: String?,
    var giveChange: Double?
)
