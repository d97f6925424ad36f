/*
 * Describes one row of JuHeUseItem.pkgDetails with its own size, unit and remaining quantity.
 */
package cn.com.pelribex.cy7.http.bean

data class JuHeUsePkgItem(
        var itemId: String,
        var itemName: String,
        var itemUnitName: String,
        var unitId: String,
        var itemSizeId: String,
        var itemSizeName: String,
        var lastQty: Double
)
