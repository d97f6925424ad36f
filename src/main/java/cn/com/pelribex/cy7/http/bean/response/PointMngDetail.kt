/*
 * Immutable value pairing a pmId string with a pointId string.
 */
package cn.com.pelribex.cy7.http.bean.response

data class PointMngDetail (
        val pmId: String,
        val pointId: String
)
