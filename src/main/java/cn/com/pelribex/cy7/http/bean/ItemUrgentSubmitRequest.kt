/*
 * Sends the items to mark urgent and those to cancel as two separate lists, with an auth code.
 */
package cn.com.pelribex.cy7.http.bean

class ItemUrgentSubmitRequest(
        var authCode: String? = null
) {
    var urgentList: List<UrgentItem>? = null
    var cancelUrgentList: List<UrgentItem>? = null
}
