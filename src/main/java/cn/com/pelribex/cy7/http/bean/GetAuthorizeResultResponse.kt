package cn.com.pelribex.cy7.http.bean

/**
 * 微信授权结果回复
 *
 * @property isResponse 是否回复了
 * @property isAgree 是否同意
 * @property wxAuthEmpId 员工id
 */
data class GetAuthorizeResultResponse(
    var isResponse: Int = 0,
    var isAgree: Boolean = false,
    var wxAuthEmpId: Long = 0
)
