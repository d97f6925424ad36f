/*
 * Holds one location's billing, booking and dining fields as a data class, with several text
 * fields nullable.
 */
package cn.com.pelribex.cy7.http.bean.response

data class PointLocationResponse(
    val billAmount: Double,
    val bookingName: String,
    val callState: String?,
    val defCapacity: Int,
    val deposit: Double,
    val dinerInfo: Int,
    val diningTime: String?,
    val haveItems: Int,
    val id: Long,
    val isContinuedBill: Boolean,
    val name: String,
    val percapita: Int,
    val startTime: String?,
    val teamName: String?,
    val advanceBalance: String?,
    var paymentStatus : Int?
)
