/*
 * Wraps one required order id in a data class, so instances with the same id compare equal.
 */
package cn.com.pelribex.cy7.http.bean.request

data class ForBookingRequest(var orderId: Long)
