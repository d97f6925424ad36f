package cn.com.pelribex.cy7.http.bean

/**
 * The three quantity fields default to 0.0 while the other fields default to null, so a missing
 * quantity reads as zero rather than unknown.
 */
data class NewItemLimit(
    var itemId: String? = null, //商品id
    var sizeId: String? = null, //商品规格id
    var type: Int? = null, //类型
    var isAutoRestore: Boolean? = null, //是否自动恢复限量
    var salesQuantity: Double? = 0.0, //已售数量
    var restQuantity: Double? = 0.0, //剩余数量
    var limitQuantity: Double? = 0.0, //限量
    var isPackage: Boolean? = null, //是否套内品
    var isLimitTime: Boolean? = null, //是否到达限量时段
    var limitTime: String? = null, //限量时段
)
