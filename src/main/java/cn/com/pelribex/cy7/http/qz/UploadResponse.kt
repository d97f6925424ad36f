/*
 * Reply to uploadPic, carrying only a status code, a message and a success flag.
 */
package cn.com.pelribex.cy7.http.qz

data class UploadResponse(
    var code: Int?,
    var msg: String?,
    var success: Boolean?
)
