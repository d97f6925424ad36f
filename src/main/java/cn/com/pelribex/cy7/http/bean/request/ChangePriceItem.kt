package cn.com.pelribex.cy7.http.bean.request

/**
 * 改价菜品
 */
class ChangePriceItem(
    var scId: Long,
    var itemId: Long,
    var code: String,
    var name: String,
    var itemSizeId: Long,
    var itemSizeName: String = "",
    var smallClassId: Long,
    var lastPrice: Double,
    var lastQty: Double,
    var unitName: String,
    var methodText: String
)
