package cn.com.pelribex.cy7.http.bean

/**
 * 美团商品
 */
data class MtItem(
    var scId: String,
    var itemId: String,
    var itemName: String,
    var price: Double,
    var itemPrice: Double,
    var count: Double,
    var itemSizeId: String,
    var itemSizeName: String?
)
