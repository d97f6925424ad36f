/*
 * Data-class request carrying only a required bsId, with no defaults.
 */
package cn.com.pelribex.cy7.http.bean.request

data class StopFoodViewRequest(
        var bsId: Long
)
