/*
 * Holds one item's size, prices, package info and details, limit and sell-out flags, plus a nested
 * CanAddItem, as a plain data class.
 */
package cn.com.pelribex.cy7.http.bean

/**
 * Every field is a nullable var except pkgDetails, which must be a non-null list; equals and
 * hashCode use all fourteen fields.
 */
data class JuHeCanAddItem(
        var itemType: Int?,
        var itemId: String?,
        var itemSizeId:String?,
        var itemSizeName: String?,                       //规格名称
        var discFlg: Int?,
        var raisePrice: Double?,
        var price: Double?,
        var pkgBaseInfo: PkgBaseInfo?,                   //     组合信息
        var pkgDetails: MutableList<PkgDetails>,
        var haveRequiredMethod: Boolean?,
        var item: CanAddItem?,
        var limitCount: Double?,
        var ifLimit: Boolean?,
        var ifSellout: Boolean?
)
