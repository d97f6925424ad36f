/*
 * Wraps fetched urgent-item records with the latest modification time as a string.
 */
package cn.com.pelribex.cy7.http.bean

class ItemUrgentResponse {
    var maxModifyTime: String? = null
    var itemUrgent: List<ItemUrgent> = mutableListOf()
}
