/*
 * Member coupon data: only the four constructor fields count in equals, hashCode and toString, not
 * the properties in the body.
 */
package cn.com.pelribex.cy7.http.bean

data class XiabuMemberCoupon(
        var id: Long = 0,
        var couponId: Long = 0,
        var availableQuantity: Int = 0,
        var name: String = ""
) {
    /**
     * The only nullable field here; every other field has a non-null default.
     */
    var code: String? = null
    var groupId: Long = 0
    var isEnableTicketClass: Boolean = false
    var isUseAlone: Boolean = false
    var isView: Int = 0
    var o2oPayMode: Int = 0
    var payWayId: Long = 0
    var sortOrder: Int = 0
    var sortOrderPX: Int = 0
    var ticketValue: Double = 0.0
    var type: Int = 0
    var typeId: Int = 0
    var yazuoCouponNum: Int = 0
    var payWayName: String = ""
}
