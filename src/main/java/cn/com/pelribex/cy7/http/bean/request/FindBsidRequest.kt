/*
 * pointId defaults to 0, while saleTypeId defaults to null.
 */
package cn.com.pelribex.cy7.http.bean.request

data class FindBsidRequest(
    var saleTypeId: Int? = null,
    var pointId: Long = 0
)
