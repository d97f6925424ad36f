/*
 * Request carrying only scId, which has no default and must be supplied.
 */
package cn.com.pelribex.cy7.http.bean

data class ServingRecordsRequest(
        var scId: Long
)
