package cn.com.pelribex.cy7.http.bean

/**
 * bsidAndPointRequest
 *
 * @param bsId 业务中心id
 * @param pointId 渠道id
 * @param authCode 一维码或者二维码
 */
data class BsidAndPointRequest(
    var bsId: Long? = null,
    var pointId: Long? = null,
    var authCode: String? = null
)
