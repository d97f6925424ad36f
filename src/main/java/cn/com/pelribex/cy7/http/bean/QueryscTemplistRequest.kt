/*
 * Paging and filter fields for a query that lists held orders.
 */
package cn.com.pelribex.cy7.http.bean

data class QueryscTemplistRequest(
    var pageNo: String,
    var pageNum: String
) {
    var pointIds: List<Long>? = null
    var queryConditionByCode: String? = "" // 临时单号
    var queryConditionByPoint: String? = "" // 挂单点
    var queryConditionByRemark: String? = ""
    /**
     * A nullable Boolean, so this filter has three states: true, false or null.
     */
    var queryConditionByIsOrder: Boolean ?= null  // 已下单/未下单
}
