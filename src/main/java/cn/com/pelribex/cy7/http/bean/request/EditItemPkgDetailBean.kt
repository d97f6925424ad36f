/*
 * Mutable holder for one entry of EditItemPkgBean's pkgList; it can nest a list of
 * EditItemMakeMethod in methodList, which stays null until assigned.
 */
package cn.com.pelribex.cy7.http.bean.request

class EditItemPkgDetailBean {
    var itemId: Long? = null
    var realItemId: Long? = null
    var itemSizeId: Long? = null
    var code: String? = null
    var name: String? = ""
    var unitId: Long? = null
    var unitName:String? = null
    var qty: Double = 0.0
    var serveWayId: Long? = 0
    var scId: Long? = null
    var type: Int? = null
    /**
     * Starts at 1 rather than null, unlike type above.
     */
    var itemType: Int? = 1
    var smallClassId: Long? = null
    var apportionFlg:Boolean = false
    var stdPrice:Double = 0.0
    var auxiliaryUnitId: Long? = null
    var auxiliaryUnitQty:Double ?= null
    var auxiliaryUnitName: String ?= ""
    /**
     * Null by default rather than empty, so readers must check for null before iterating.
     */
    var methodList: List<EditItemMakeMethod>? = null
    var isAdvanceWeighing: Boolean =false
    var billNo: String ?= ""
}
