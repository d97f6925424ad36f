/*
 * Groups booking items under one item class, with that group's quantity and total.
 */
package cn.com.pelribex.cy7.http.bean.response

class ForBookingDetail {
    var code: String? = null
    var itemClassName: String? = null
    var itemClassId: String? = null
    var qty = 0.0
    var total = 0.0
    var items: MutableList<ForBookingItem>? = null
}
