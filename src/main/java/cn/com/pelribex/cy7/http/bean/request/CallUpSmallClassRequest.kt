/*
 * Wraps one minor-class id for a call-up request; null by default.
 */
package cn.com.pelribex.cy7.http.bean.request

data class CallUpSmallClassRequest(
        var smallClassId: Long? = null// 小类ID
)
