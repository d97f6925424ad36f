/*
 * Reply carrying printable sellout items and their largest modify time.
 */
package cn.com.pelribex.cy7.http.bean

data class SelloutPrintResponse(
    var maxModifyTime: String = "",
    var itemSellouts: List<PrintSelloutBean>? = listOf())
