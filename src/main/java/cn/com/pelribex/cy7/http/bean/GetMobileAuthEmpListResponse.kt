/*
 * Holds one WxAuth value, which has no default and must be given at construction.
 */
package cn.com.pelribex.cy7.http.bean

data class GetMobileAuthEmpListResponse (
    var wxAuth : WxAuth
)
