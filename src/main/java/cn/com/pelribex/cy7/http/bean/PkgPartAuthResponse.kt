package cn.com.pelribex.cy7.http.bean

/**
 * 授权结果
 * @param result 结果
 * @param msg   消息内容
 */
data class PkgPartAuthResponse(
    val result: Int,
    val msg: String
)
