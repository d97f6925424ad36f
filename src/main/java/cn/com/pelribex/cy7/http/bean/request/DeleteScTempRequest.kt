/*
 * Data holder with one required Long, scTempId, and no default.
 */
package cn.com.pelribex.cy7.http.bean.request

data class DeleteScTempRequest(
    /**
     * 点单ID
     */
    var scTempId: Long
)
