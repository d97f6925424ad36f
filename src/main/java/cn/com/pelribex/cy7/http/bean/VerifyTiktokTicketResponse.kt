/*
 * Response holding ticket entries; the list defaults to empty rather than null.
 */
package cn.com.pelribex.cy7.http.bean

class VerifyTiktokTicketResponse {
    var bizDouyinTickets: List<VerifyTiktokTicketBean>? = ArrayList()
}
