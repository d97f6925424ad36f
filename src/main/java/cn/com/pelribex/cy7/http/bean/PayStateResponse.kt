/*
 * Carries one flag telling whether a payment succeeded.
 */
package cn.com.pelribex.cy7.http.bean

data class PayStateResponse(
    val isSuccess: Boolean
)
