package cn.com.pelribex.cy7.http.bean

/**
 * 查询点位状态请求
 */

data class JustQueryPointStateRequest(
    var pointId: Long = 0
)
