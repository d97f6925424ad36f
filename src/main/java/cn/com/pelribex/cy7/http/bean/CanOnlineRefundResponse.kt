/*
 * Immutable refund result whose four fields are all non-null and required.
 */
package cn.com.pelribex.cy7.http.bean

data class CanOnlineRefundResponse(
	val onlinePayRefund: Boolean,
	val orderId: String,
	val payWayName: String,
	val refundDetail: String
)
