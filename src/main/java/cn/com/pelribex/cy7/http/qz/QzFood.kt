/*
 * A recognized food item, whose confidence arrives as text rather than a number.
 */
package cn.com.pelribex.cy7.http.qz

data class QzFood(
    var id: String?,
    var name: String?,
    var confidence: String?
)
