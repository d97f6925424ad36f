package cn.com.pelribex.cy7.http.bean

/**
 * 查询点位状态响应
 */
data class JustQueryPointStateResponse(
    var pointState: Int = 1,
    var bsId: Long? = null,
    var bsCode: String? = null
)
