/*
 * Reply from the predict endpoint: status fields plus a nullable list of detections.
 */
package cn.com.pelribex.cy7.http.qz

data class PredictResponse (
    var code: Int?,
    var msg: String?,
    var flag: Boolean?,
    var success: Boolean?,
    var data: List<QzData>?
)
