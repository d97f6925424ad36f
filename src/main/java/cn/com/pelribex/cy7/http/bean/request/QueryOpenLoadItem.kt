/*
 * Data class of one item: ids, Double quantity, service type, name, unit.
 */
package cn.com.pelribex.cy7.http.bean.request

data class QueryOpenLoadItem(
    var pointMngId: Long,
    var itemId: Long,
    var itemSizeId: Long,
    var itemQty: Double,
    var itemServiceType: Int,
    var name: String,
    var unitName: String
)
