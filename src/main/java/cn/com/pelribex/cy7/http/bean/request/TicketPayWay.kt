/*
 * Immutable pay-way entry; ticketCount is optional and defaults to null.
 */
package cn.com.pelribex.cy7.http.bean.request

data class TicketPayWay(
    val paywayId: Long,
    val ticketName: String,
    val ticketCount: Int? = null
)
