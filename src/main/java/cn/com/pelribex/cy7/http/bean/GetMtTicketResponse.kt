/*
 * Holds a mutable list of MtTicket entries that starts empty and compares by identity, because it
 * is a plain class.
 */
package cn.com.pelribex.cy7.http.bean

class GetMtTicketResponse {
    var ticket: MutableList<MtTicket> = ArrayList()
}
