/*
 * Coupon bean whose strings default to empty and whose value defaults to 0.0.
 */
package cn.com.pelribex.cy7.http.bean.request

class SxCoupons(
		var exchangeCode:String="",
		var title: String = "",
		var value:Double = 0.0,
		var expiryStart:String = "",
		var expiryEnd: String = ""
)
