/*
 * Wraps a ServingRecord list that stays empty unless one is supplied.
 */
package cn.com.pelribex.cy7.http.bean

data class ServingRecordsResponse(
    var servingRecordList:List<ServingRecord>  = emptyList(),
)
