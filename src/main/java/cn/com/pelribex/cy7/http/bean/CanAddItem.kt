/*
 * Holds one item's fields as mutable, nullable properties; since it is not a data class, it gets
 * no generated equals, hashCode or copy.
 */
package cn.com.pelribex.cy7.http.bean

/**
 * No parameter has a default, so callers must pass all eighteen, null included.
 */
class CanAddItem(var discFlg: Int?,var name:String?, var itemName: String?, var unitId:String?, var itemSizeId: String?, var sizeName: String?, var sizeCode: String?, var price: Double?,
                 var pinyin: String?, var unitName: String?, var smallClassId: String?, var auxiliaryUnitId: String?, var auxiliaryUnitName: String?,
                var isAdvanceWeighing: Boolean?, var isConfirmWeigh: Boolean?, var isNotFollowAmount: Boolean?,var pkgType:Int?,
                 var isPackage: Boolean?) {
}
