/*
 * Meal package record; code and name are required, and numeric fields default to zero.
 */
package cn.com.pelribex.cy7.bean

data class VerifyMealPkg(
    val code: String,
    val id: Long = 0,
    val name: String,
    val qty: Double? = 0.0,
    val stdpr: Double? = 0.0,
    val costpr: Int? = 0
)
