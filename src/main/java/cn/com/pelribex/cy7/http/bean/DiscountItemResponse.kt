/*
 * Holds a discounted item's price, remaining quantity and a check flag that defaults to true.
 */
package cn.com.pelribex.cy7.http.bean

class DiscountItemResponse {
    var id: Long = 0
    var last_qty: Double = 0.0
    var sale_price: Double = 0.0
    var item_name: String = ""
    var checkFlg: Boolean = true
}
