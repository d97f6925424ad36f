/*
 * Response defaulting to flag "1" and an empty items list.
 */
package cn.com.pelribex.cy7.http.bean.request

data class QueryOpenLoadItemsResponse(
    var isHasDefItem: String = "1", // 是否有默认开台商品设置 0:没有，1:有
    var items: List<QueryOpenLoadItem> = emptyList()
)
