/*
 * Data class of four required values, with generated equals and copy.
 */
package cn.com.pelribex.cy7.http.bean.request

data class AddSourceRequest(
    var bsId: Long,
    var pointId: Long,
    var isTeam: Boolean,
    var addEnough: Boolean
)
