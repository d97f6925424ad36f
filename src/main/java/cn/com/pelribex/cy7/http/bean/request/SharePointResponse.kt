/*
 * Response bean returning bsId, pointId and the point display name, all nullable.
 */
package cn.com.pelribex.cy7.http.bean.request

class SharePointResponse {
    var bsId: Long? = null
    var pointDisplayName: String? = null
    var pointId: Long? = null
}
