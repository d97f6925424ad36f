/*
 * Wraps one major-class id for a call-up request; null by default.
 */
package cn.com.pelribex.cy7.http.bean.request

data class CallBigClassList(
        var bigClassId: Long? = null// 大类ID
)
