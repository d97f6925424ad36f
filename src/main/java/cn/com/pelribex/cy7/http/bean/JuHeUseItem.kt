/*
 * Carries one item's remaining quantity, subtotal and make fee alongside its size, unit and class
 * identifiers.
 */
package cn.com.pelribex.cy7.http.bean

/**
 * pkgDetails is a MutableList that copy() does not duplicate, so copies share it.
 */
data class JuHeUseItem(
        //剩余数量
        var lastQty: Double,
        var id: String,
        var itemSizeId: String,
        //明细剩余总数
        var lastSubtotal: Double,
        var unitId: String,
        var itemUnitName: String,
        var pkgRaisePrice: Double,
        //剩余赠送的制作费用
        var lastMakeFee: Double,
        var pkgFlg: Int,
        var itemId: String,
        var itemName: String,
        var smallClassId: String,
        var itemSizeName: String,
        var pkgDetails: MutableList<JuHeUsePkgItem>
)
