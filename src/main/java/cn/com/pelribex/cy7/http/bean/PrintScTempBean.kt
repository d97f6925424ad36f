/*
 * Mutable item holder whose numeric fields start at zero and whose nullable fields start at null.
 */
package cn.com.pelribex.cy7.http.bean

class PrintScTempBean {
    var busiType = 0
    var pkgFlg = 0
    var itemCode: Long? = null
    var lastQty = 0.0
    var itemName: String? = null
    var itemId /*商品id*/: Long? = null
    var methodText: String? = null
    var serveWayName: String? =
        null
}
