package cn.com.pelribex.cy7.http.bean

/**
 * 校验套餐和统计方案的互斥关系请求体
 */
data class CheckMutexRequest(
    val newDiscType: Int? = null,
    val newPaywayId: Long? = null,
    val newPlanId: Long? = null,
    val prePaywayIds: List<Long>? =null,
    val selectedPlans: List<SelectedPlan>? = null
)
