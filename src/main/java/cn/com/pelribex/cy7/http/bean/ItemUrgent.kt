/*
 * Holds one urgent item keyed by id and size_id; urgentType defaults to 2, and the two body
 * properties are left out of equality.
 */
package cn.com.pelribex.cy7.http.bean

data class ItemUrgent (
        var id: String? = null,
        var itemName: String?,
        var size_id: String?,
        var urgentType: Int = 2
        ) {
    var itemCode: String? = null
    var itemSizeName: String? = null
}
