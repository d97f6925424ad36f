/*
 * Same fields as the coupon request: bsId and planId required, others optional.
 */
package cn.com.pelribex.cy7.http.bean

data class QueryDisctypeDiscountPlanRequest(

    var bsId: Long,
    var pointId: Long? = null,
    var planId: Long,
    var type: Int? = null
)
