/*
 * Data class holding nullable bsId and pointId, both defaulting to null.
 */
package cn.com.pelribex.cy7.http.bean.request

data class AddScorderPrintRequest(
    var bsId: Long? = null,
    var pointId: Long? = null
)
