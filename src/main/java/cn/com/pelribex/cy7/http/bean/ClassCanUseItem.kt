package cn.com.pelribex.cy7.http.bean

/**
 * Only smallClassId, pkgDetails and originalLastTotal are nullable; every other field must be
 * present when the item is built.
 */
data class ClassCanUseItem(

    var lastQty: Double, //数量
    var id: String, //云端ID
    var itemSizeId: String, //菜品规格ID
    var lastSubtotal: Double, //小计
    var unitId: String, //菜品单位ID
    var itemUnitName: String, //菜品单位名称
    var pkgRaisePrice: Double, //套餐加价
    var lastMakeFee: Double, //外带/打包费
    var pkgFlg: Int, //套餐子品标记
    var itemId: String, //菜品ID
    var itemName: String, //菜品名
    var smallClassId: String?, //菜品小类ID
    var itemSizeName: String, //规格名称
    var pkgDetails: MutableList<JuHeUsePkgItem>?,
    var originalLastTotal: Double? //原菜品总价

    ) {}
