/*
 * Holds one selected item of a package part as a record of its prices, quantities, size, serving
 * way, units, flags and make methods, with all but three properties fixed at construction.
 */
package cn.com.pelribex.cy7.bean

import cn.com.pelribex.cy7.http.bean.request.EditItemMakeMethod

/**
 * Only intro, stdPrice and methodList can be reassigned, and the generated equals and hashCode use
 * every constructor property, so changing them changes equality. isPincai is the only property
 * with a default (false), so callers must pass every other argument.
 */
data class ItemPkgpartSelected(
    val apportionFlg: Boolean,
    val costPrice: Double,
    val defaultQty: Double,
    val enableEasyDiskModifyQty: Boolean,
    val enableMutiSize: Boolean,
    val isConfirmWeigh: Boolean,
    val isSellout: Boolean,
    val itemCode: String,
    var intro: String,
    val itemId: String,
    val itemName: String,
    //规格 大中小杯
    val itemSizeId: Long,
    val itemType: Int,
    val itemUnit: String,
    val realItemId: Long,
    val scId: String,
    val smallClassId: Long,
    var stdPrice: Double,
    val unitId: String,
    val serveWayId: Long,
    val servewayName: String,
    val isAdvanceWeighing: Boolean,
    val isPincai: Boolean = false,
    val auxiliaryUnitId: String,
    val auxiliaryUnitName: String,
    val salePrice: Double,
    val promotePrice: Double,
    val priceType: Int,
    var methodList: List<EditItemMakeMethod>
)
