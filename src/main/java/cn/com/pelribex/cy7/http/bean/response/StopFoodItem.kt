/*
 * Describes one dish entry with nullable constructor fields plus two mutable body fields.
 */
package cn.com.pelribex.cy7.http.bean.response

data class StopFoodItem(
    val createTime: String?,
    val id: String?,
    val itemCode: String?,
    val itemName: String?,
    val itemPinyin: String?,
    val lasyQty: String?,
    val sort: Int?,
    val unitName: String?
) {
    /**
     * Body fields sit outside the constructor, so data-class equals, hashCode, toString and copy
     * ignore them.
     */
    var checkFlg: Boolean = false
    var type: String? = null
}
