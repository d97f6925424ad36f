/*
 * Wraps a mutable SxCoupons list that starts empty, never null.
 */
package cn.com.pelribex.cy7.http.bean.request

class SxCouponsResponse(
    var data: MutableList<SxCoupons> = mutableListOf()
)
