/*
 * Ticket check request that defaults to one ticket and a giveChange of 100.0.
 */
package cn.com.pelribex.cy7.http.bean

data class CheckMtTicketRequest(
        var bsId: Long,
        var ticketCode: String,
        var giveChange: Double = 100.0,
        var ticketCount: Int = 1
)
