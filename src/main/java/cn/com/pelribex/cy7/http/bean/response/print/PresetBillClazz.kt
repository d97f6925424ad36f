/*
 * Groups PresetBillItem entries under one class name with their total price.
 */
package cn.com.pelribex.cy7.http.bean.response.print

class PresetBillClazz {
    lateinit var className: String//item类名
    var totalPrice: Double = 0.0
    var itemList: List<PresetBillItem>? = null
}
