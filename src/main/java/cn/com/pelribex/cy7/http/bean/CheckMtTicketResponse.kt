/*
 * Result of a ticket check giving its name, value, type, count and code; itemList defaults to
 * empty.
 */
package cn.com.pelribex.cy7.http.bean

data class CheckMtTicketResponse(
        var ticketName: String,
        var dealId: String,
        var ticketValue: Double,
        var ticketType: Int,
        var count: Int,
        var ticketCode: String,
        var itemList: List<MtItem> = emptyList()
)
