/*
 * Menu item row for a multi-type list adapter, whose view type is read from itemKind, which
 * defaults to 2.
 */
package cn.com.pelribex.cy7.http.bean.request

import cn.com.pelribex.cy7.utils.AppPrefs

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The Java setter for itemKind is named setItemType, which pairs it with getItemType.
 */
class ModifyMenu(
        var code: String = "",
        var name: String = "",
        var realItemId: Long? = null,
        var itemSizeId: Long? = null,
        var itemId:String?=null,
        var smallClassId: Long? = null,
        var bigClassId: Long? = null,
        var unitId: Long? = null,
        var price: Double? = 0.0,
        var costPrice: Double? = 0.0,
        var unitName: String? = "",
        @set:JvmName("setItemType")
        var itemKind: Int? = 2,
        var smallName: String = "",
        var pinyin: String = "",
        var enableEasyDiskModifyQty: Boolean = false,
        var auxiliaryUnitId: Long? = null,
        var auxiliaryUnitName: String = "",
        var limitQuantity: Double? = -1.0,
        var selloutFlg: Int? = 0
): MultiItemEntity {
    /**
     * Throws if itemKind has been set to null, because the value is unwrapped with !!.
     */
    override fun getItemType(): Int =itemKind!!

    /**
     * The auxiliary unit applies only when auxiliaryUnitId is present and AppPrefs reports that
     * quick mode is off.
     */
    fun isSupportAuxiliaryUnit(): Boolean =
            auxiliaryUnitId != null && !AppPrefs.isQuickModel()

}
