/*
 * Immutable value linking a record id, a pmId and a shiftId.
 */
package cn.com.pelribex.cy7.http.bean.response

data class PointMngShift (
        val id: String,
        val pmId: String,
        val shiftId: String
)
