/*
 * Request body carrying only the scTempId whose details are queried.
 */
package cn.com.pelribex.cy7.http.bean

data class QueryscTempDetailsRequest(
    var scTempId: Long,

)
