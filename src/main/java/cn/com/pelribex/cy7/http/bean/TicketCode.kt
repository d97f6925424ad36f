/*
 * Carries a list of ticket code strings as one data object.
 */
package cn.com.pelribex.cy7.http.bean

data class TicketCode(val ticketCodes: List<String>)
