/*
 * Mutable holder, not a data class: ids start at 0 and both lists start null.
 */
package cn.com.pelribex.cy7.http.bean.response

class QueryCallUpItemResponse {
    var bsId: Long = 0
    var pointId: Long = 0
    var items: List<CallUpItem>? = null
    var callDeptList: List<CallUpDepartItem>? = null
}
