/*
 * Describes one item size marked as sold out, with its class, code and reason; type defaults to
 * -1.
 */
package cn.com.pelribex.cy7.http.bean

data class ItemSellout (
        val itemId: String? = null,
        val itemSizeId: String?,
        var type: Int = -1,
        val itemName: String?
        ) {
    /**
     * Body properties are left out of the generated equals, hashCode and copy.
     */
    val itemBigClassName: String? = null
    val itemCode: String? = null
    val itemSelloutType: Int = 0
    var itemSizeName: String? = null
    val itemSmallClassId: Long? = null
    val itemSmallClassName: String? = null
    var selloutReason: String? = null
    var selloutReasonId: Long? = null
}
