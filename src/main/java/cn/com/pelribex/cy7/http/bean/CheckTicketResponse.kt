/*
 * Response for a ticket lookup: the ticket, its count and its type.
 */
package cn.com.pelribex.cy7.http.bean

/**
 * 查询券信息的响应体
 */
data class CheckTicketResponse(
    var ticket: Ticket,
    var ticketCount: Int, //券汇总
    var ticketType: Int
) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it.
     */
    var ticketCode: String? =null
}
