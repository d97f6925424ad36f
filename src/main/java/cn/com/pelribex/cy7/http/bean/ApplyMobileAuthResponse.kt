/*
 * Response to a mobile authorization application; result defaults to 1 and both strings to empty.
 */
package cn.com.pelribex.cy7.http.bean

data class ApplyMobileAuthResponse(
    var result: Int = 1,
    var requestId: String = "",    //当前的requestId
    var msg: String = ""
)
