/*
 * Holds request fields; bsId defaults to null, both codes to empty.
 */
package cn.com.pelribex.cy7.http.bean.request

class SxCouponsRequest(
    var bsId: Long? = null,
    var exchangeCouponCode: String = "",
    var couponId: String? = ""
)
