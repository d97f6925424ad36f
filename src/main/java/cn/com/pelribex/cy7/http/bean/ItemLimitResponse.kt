/*
 * Wraps a fetched list of item limits with the latest modification time as a string.
 */
package cn.com.pelribex.cy7.http.bean

class ItemLimitResponse{
    var maxModifyTime: String? = null
    var itemLimits: List<ItemLimit> = mutableListOf()
}
