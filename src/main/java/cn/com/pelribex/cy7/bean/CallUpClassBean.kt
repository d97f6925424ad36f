/*
 * Plain mutable holder of one item's ids, name, method text, last quantity and check flag.
 */
package cn.com.pelribex.cy7.bean

class CallUpClassBean {
    var itemId: Long? = null

    var itemName: String? = null

    var scId: Long? = null

    var itemSizeId: Long? = null

    var methodText: String? = ""
    var lastQty: Double? = null
    var fromAddTime: Int? = null
    var checkFlg = false
}
