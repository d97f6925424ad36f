/*
 * Mutable holder for one dish line: its sale and item IDs with display text, remaining quantity,
 * unit price and remaining subtotal, unit and auxiliary-unit data, serving way and chosen methods.
 */
package cn.com.pelribex.cy7.http.bean.request

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod
import java.math.BigDecimal

class MakeUpContent {
    var tempItem : AddOrderTempItem? = null         // 如果是临时菜
    var scId: String? = ""                          // 商品小类售卖ID
    var itemId: String? = ""                        // 商品ID
    var name: String? = ""                          // 商品名称
    var pinyin: String? = ""                        // 商品拼音
    var code: String? = ""                          // 商品代码
    var methodText: String? = ""                    // 做法类别拼接——显示用
    /**
     * Quantities and amounts start at BigDecimal zero and are not nullable, so arithmetic on them
     * needs no null check, unlike the text fields.
     */
    var lastQty = BigDecimal.valueOf(0)             // 剩余可操作数
    var price= BigDecimal.valueOf(0)                               // 单价
    var lastSubtotal= BigDecimal.valueOf(0)    // 剩余可操作的小计金额
    var busiType: Int? = 0                // 套餐内商品类别
    // 商品套餐内项分组字段
    var mergeString: String? = ""
    var unitName: String? = ""                      // 单位名称
    var auxiliaryUnitId: Long? = null               // 辅助单位组__id
    var auxiliaryUnitName: String? = ""             // 辅助单位组__名称
    var auxiliaryUnitQty = BigDecimal.valueOf(0)    // 辅助单位__数量（默认0）
    /**
     * Non-nullable and defaults to 0 until a position is assigned.
     */
    var position: Long = 0                          // 商品在订单中的位置
    var serveWayId: Long? = 0                       // 服务方式
    var serveWayName: String? = ""
    /**
     * Starts as an empty list, but the type still allows null, so readers must handle null.
     */
    var methods: List<MakeMethod>? = ArrayList()
    var mergeScId: Long? = null                     //已选做法中的无做法小类ID
}
