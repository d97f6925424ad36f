/*
 * Immutable record of a method's id, name, prices, quantity and fee flags.
 */
package cn.com.pelribex.cy7.http.bean

data class NewMethod(
    val id: Long,
    val price: Double,
    val vprice: Double,
    val isNeedFee: Boolean,
    val name: String,
    val qty: Double,
    val feeChanged: Boolean,
    val isRelaCount: Boolean
)
