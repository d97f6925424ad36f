/*
 * All-nullable holder that wraps a single EditItemPkgBean in items.
 */
package cn.com.pelribex.cy7.http.bean.request

class EditItemPkgBillRequest {
    var tokenId: Long? = null
    var pointId: Long? = null
    var items: EditItemPkgBean? = null
    var scId: Long? = null
    var skipKitchenPrint: Boolean? = null
}
