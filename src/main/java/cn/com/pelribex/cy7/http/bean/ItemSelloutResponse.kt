/*
 * Wraps fetched sellout records with the latest modification time as a string.
 */
package cn.com.pelribex.cy7.http.bean

class ItemSelloutResponse {
    var maxModifyTime: String? = null
    var itemSellouts: List<ItemSellout> = mutableListOf()
}
