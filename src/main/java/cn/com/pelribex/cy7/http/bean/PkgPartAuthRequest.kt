package cn.com.pelribex.cy7.http.bean

/**
 * 授权申请信息
 * @param authCode  验证码
 * @param authId    验证人
 */
data class PkgPartAuthRequest(
    val pkgtotal: Double,
    val detailtotal: Double,
    val empId: String
) {
    /**
     * These are body properties, so equals, hashCode, toString and copy ignore them and copy()
     * leaves them null.
     */
    var authCode: String? = null
    var authId: String? = null
}
