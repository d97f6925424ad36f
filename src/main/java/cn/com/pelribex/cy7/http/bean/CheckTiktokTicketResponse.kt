/*
 * Response with a ticket list and a market price, defaulting to empty and zero.
 */
package cn.com.pelribex.cy7.http.bean

class CheckTiktokTicketResponse {
    var marketPrice :Double = 0.0
    var douyinTickets: List<TiktokTicket> = ArrayList()
}
