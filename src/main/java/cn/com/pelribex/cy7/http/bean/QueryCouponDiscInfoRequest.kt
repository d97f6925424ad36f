/*
 * Request with bsId and planId required; pointId and type are optional.
 */
package cn.com.pelribex.cy7.http.bean

data class QueryCouponDiscInfoRequest(

    var bsId: Long,
    var pointId: Long? = null,
    var planId: Long,
    var type: Int? = null
    )
