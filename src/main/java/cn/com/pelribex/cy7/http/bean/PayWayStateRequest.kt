/*
 * Groups an order ID with payment type and payway IDs in one request.
 */
package cn.com.pelribex.cy7.http.bean

data class PayWayStateRequest(
    val orderId: String,
    val payTypeId: Long,
    val tsPaywayId: Long
)
