package cn.com.pelribex.cy7.http.bean.request

/**
 * Describe: 打扫完成请求
 */
data class  CleanRequest(
    /**
     * 桌台Id
     */
    var pointId: Long
) : BaseRequestParam<String>()
