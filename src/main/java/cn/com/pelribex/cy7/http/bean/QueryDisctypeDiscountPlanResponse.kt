package cn.com.pelribex.cy7.http.bean

/**
 * Response holding a discount plan and canDiscountItemList, both required and non-null.
 */
data class QueryDisctypeDiscountPlanResponse (
    var discountPlan: DiscountPlan,
    var canDiscountItemList: List<DiscountItemResponse>
)
