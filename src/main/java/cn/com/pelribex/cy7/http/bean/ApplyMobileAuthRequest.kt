/*
 * Request data for a mobile authorization application; every field has a default, and only
 * parentOperation may hold null.
 */
package cn.com.pelribex.cy7.http.bean

data class ApplyMobileAuthRequest(
    var type: Int = 0,
    var wxAuthEmpId: Long = 0,    //微信授权员工ID
    var openId: String = "",
    var cellphone: String = "",    //客户手机号
    var hasCellphone: Boolean = false,    //是否有手机号
    var hasOpenId: Boolean = false,    //是否有openid
    var parentOperation: String? = "",
    var jsonParam: String = ""
)
