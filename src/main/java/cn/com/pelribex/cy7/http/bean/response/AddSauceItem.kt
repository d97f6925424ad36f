/*
 * Holds one item's id and name, and the quantity that still needs to be added.
 */
package cn.com.pelribex.cy7.http.bean.response

data class AddSauceItem(
        var itemId: String,
        var itemName: String,
        var needAddQty: Double
)
