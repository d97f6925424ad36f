/*
 * Describes one item size's sales limit: how much is allowed, how much remains, whether it
 * restores automatically, and its sellout and time-limit flags.
 */
package cn.com.pelribex.cy7.http.bean

data class ItemLimit (
        var itemId: String? = null,
        var itemSizeId: String?,
        var type: String = "2",  // 0本日限量 1本期限量 2本店限量
        var isAutoRestore: Boolean,
        var restQuantity: Double,
        var limitQuantity: Double,
        var itemName: String?,
        var limitTimeString: String? = null,
        var isLimitTime: Boolean = false,
        var isSellout: Boolean = false
        ) {
    /**
     * These body properties are outside the primary constructor, so the generated equals,
     * hashCode, copy and toString ignore them.
     */
    val itemCode: String? = null
    var salesQuantity: Double? = null
    val bigClassName: String? = null
    val smallClassName: String? = null
    val smallClassId: Long? = null
    var sizeName: String? = null
    var isPackage: Boolean = false
    val isTakeoutLimit: Boolean = false
    val autoLowerQuantity: Double? = null
    val autoUpperQuantity: Double? = null
}
