/*
 * Request carrying pointId; equals and hashCode use only pointId, not currPointId.
 */
package cn.com.pelribex.cy7.http.bean.request

data class QueryOpenLoadItemsRequest(
    var pointId: Long
):BaseRequestParam<String>(){
    /**
     * Copied once at construction; later pointId changes leave it unchanged.
     */
    var currPointId = pointId
}
