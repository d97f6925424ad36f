/*
 * Mutable holder for one item together with its pkgList of EditItemPkgDetailBean entries; qty and
 * oldPkgQty cannot be null, and pkgList starts as an empty mutable list.
 */
package cn.com.pelribex.cy7.http.bean.request

class EditItemPkgBean {
    var itemId: String? = ""
    var realItemId: Long? = null
    var itemSizeId: Long? = null
    var name: String? = ""
    var unitId: Long? = null
    var qty: Double = 0.0
    var price: Double? = null
    var salePrice: Double? = null
    var oldPkgQty: Double = 0.0
    var pkgList: MutableList<EditItemPkgDetailBean>? = mutableListOf()
    var isNotFollowAmount:Boolean = false
}
