/*
 * Describes one gift item with its unit, size and quantity, and can be serialized; equality and
 * hashing compare every identifying field except qty.
 */
package cn.com.pelribex.cy7.http.bean

import java.io.Serializable

class FullGiftBean : Serializable {
    var sizeId:Long = 0
    var isDefault: Boolean = false
    var itemId: Long = 0
    var itemUnitId: Long = 0
    var itemName: String = ""
    var itemUnitName: String = ""
    var fullGiftName: String = ""
    var qty: Double = 1.0
    /**
     * qty is not compared, so beans that differ only in quantity count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance is never equal to a FullGiftBean.
        if (javaClass != other?.javaClass) return false

        other as FullGiftBean

        if (itemName != other.itemName) return false
        if (fullGiftName != other.fullGiftName) return false
        if (isDefault != other.isDefault) return false
        if (itemUnitId != other.itemUnitId) return false
        if (itemId != other.itemId) return false
        if (itemUnitName != other.itemUnitName) return false
        if (sizeId != other.sizeId) return false

        return true
    }


    /**
     * Combines the same seven fields as equals, multiplying by 31 at each step, so equal beans
     * always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = itemName.hashCode()
        result = 31 * result + fullGiftName.hashCode()
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + itemUnitId.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + itemUnitName.hashCode()
        result = 31 * result + sizeId.hashCode()
        return result
    }
}
