package cn.com.pelribex.cy7.http.bean

/**
 *  校验套餐和统计方案的互斥关系响应体
 */
data class CheckMutexResponse(
    val msg: String,
    val mutex: Boolean
)
