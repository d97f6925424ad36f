/*
 * Describes one point's charge rules: the service charge with its upper limit and type, and the
 * minimum charge with its type.
 */
package cn.com.pelribex.cy7.http.bean.response

data class PointMng(
    val chargePlanId: Any,
    val code: String,
    val freeServiceCharge: Double,
    val id: String,
    val isShiftLimit: Boolean,
    val minimumCharge: Double,
    val minimumChargeType: String,
    val name: String,
    val serviceCharge: Double,
    val serviceChargeToplimit: Double,
    val serviceChargeType: Int
)
