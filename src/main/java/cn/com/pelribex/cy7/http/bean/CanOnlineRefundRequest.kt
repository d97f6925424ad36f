/*
 * Immutable refund request values; `from` is 1 when omitted.
 */
package cn.com.pelribex.cy7.http.bean

data class CanOnlineRefundRequest
	(val bsCode: String,
	 val orderId: String,
	 val refundMoney: Double,
	 val tsPaywayId: Long,
	 val from: Int = 1
	) {

}
