package cn.com.pelribex.cy7.http.bean

/**
 * Pairs a plan id with its type; the id alone does not say which type.
 */
data class SelectedPlan(
    // 优惠类型 1是独立优惠方案 ，2是折让方案
    val discType: Int,
    // 优惠方案id
    val id: Long
)
