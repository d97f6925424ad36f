/*
 * Carries an item id and an optional size id that defaults to null.
 */
package cn.com.pelribex.cy7.http.bean

data class GainmMterialRequest(
        var itemId: Long,
        var sizeId:Long?=null
)
