/*
 * Describes one orderable item in a booking reply: size, units, prices, raise amounts and a method
 * list, plus nested items of the same type in pkgList, so items can form a tree.
 */
package cn.com.pelribex.cy7.http.bean.response

class ForBookingItem {

    var itemId: Long = 0
    var menuTempId: Long = 0
    var id: Long = 0
    var itemName: String? = null
    var itemType: Int = 0
    var code: String? = null
    var discFlg: Int = 0
    var qty: Double = 0.toDouble()
    var itemSizeId: Long = 0
    var sizeName: String? = null
    var pkgFlg: Int = 0
    var pkgType: Int = 0
    /**
     * Starts empty rather than null, so callers can iterate without a null check.
     */
    var pkgList: MutableList<ForBookingItem> = mutableListOf()
    var auxiliaryUnitId: Long = 0
    var auxiliaryUnitName: String? = null
    var auxiliaryUnitQty: Double = 0.toDouble()
    var unitId: Long = 0
    var unitName: String? = null
    var smallClassId: Long = 0
    var limitQty: Double = 0.toDouble()
    /**
     * Unlike pkgList this list defaults to null, so readers must check it first.
     */
    var methodList: MutableList<ForBookingMethod>? = null
    var includeMethodPrice: Boolean = false
    var tempItemName: String? = null
    var salePrice: Double = 0.toDouble()
    var isRequired: Boolean = false
    var raisePrice: Double = 0.toDouble()
    var raiseMemberPrice: Double = 0.toDouble()
    var pkgClassId: Long? = null
    var isRaiseByQty: Boolean = false
    /**
     * Unlike the other flags this one is nullable and defaults to true.
     */
    var isNotFollowAmount: Boolean? = true
    var methodText: String? = null
}
