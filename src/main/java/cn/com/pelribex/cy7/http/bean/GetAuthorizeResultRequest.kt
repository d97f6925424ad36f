/*
 * Carries a single mutable request id string.
 */
package cn.com.pelribex.cy7.http.bean

data class GetAuthorizeResultRequest(var requestId: String="")
