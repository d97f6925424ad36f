/*
 * Top-level booking reply: one menu plus a list of detail groups.
 */
package cn.com.pelribex.cy7.http.bean.response

class ForBookingResponse {
    var requestCount: Int = 0
    var isNotFollowAmount: Boolean? = null
    var menu: ForBookingMenu? = null
    var detail: MutableList<ForBookingDetail>? = null
}
