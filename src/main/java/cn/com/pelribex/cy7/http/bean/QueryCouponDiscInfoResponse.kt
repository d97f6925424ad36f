package cn.com.pelribex.cy7.http.bean

/**
 * Response wrapping one non-null CouponDiscBean that has no default value.
 */
data class QueryCouponDiscInfoResponse(
    var discountPlan : CouponDiscBean
)
