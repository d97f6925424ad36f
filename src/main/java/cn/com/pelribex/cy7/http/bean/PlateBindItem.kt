/*
 * Holds one bound add-on item with its ids, size, unit and price, and every field can be changed.
 */
package cn.com.pelribex.cy7.http.bean

import java.math.BigDecimal

/**
 * Equality and hashCode use all ten fields, so editing any field changes both.
 */
data class PlateBindItem(
    var id: Long,                    //配菜项ID
    var codeRule: String,            //编码规则
    var itemId: Long,                //加料项ID
    var itemCode: String,            //加料项编码
    var itemName: String,            //加料项名称
    var itemSizeId: Long,
    var itemSizeName: String,        //加料项规格
    var unitId: Long,                //加料单位ID
    var unitName: String,            //加料单位
    var salePrice: BigDecimal        //加料价格
)
