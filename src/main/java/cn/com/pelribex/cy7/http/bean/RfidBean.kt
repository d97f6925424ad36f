/*
 * Describes one scanned tag and the item it maps to. The dataType code picks both the row's view
 * type and the text shown for it, and equality depends on the rfid alone.
 */
package cn.com.pelribex.cy7.http.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.math.BigDecimal

data class RfidBean(
    var rfid: String,
    var itemId: Long,
    var itemCode: String,
    var itemName: String,
    var itemSizeId: Long,
    var itemSizeCode: String,
    var itemSizeName: String,
    var unitId: Long,
    var unitName: String,
    var salePrice: BigDecimal,
    var dataType: Int //是否是绑定了菜品的 0 正常，1 没有绑定菜品信息,2 不在销售方案中，3 套餐品项不支持，4 多规格品项不支持，5 称重品项不支持，6 rfidcode不在销售方案中
) :MultiItemEntity {
    /**
     * Every nonzero dataType, including unknown ones, maps to view type 1, so all problem rows
     * share one layout.
     */
    override fun getItemType(): Int {
        return if (dataType == 0) 0 else 1
    }
    fun getRealName(): String {
        // Type 1 quotes the rfid and type 6 the itemCode, while types 2 to 5 quote itemName;
        // unknown codes show itemName bare.
        return when (dataType) {
            0 ->  itemName
            1 -> "餐盘编号${rfid}:没有绑定菜品信息,请确认!"
            2 -> "${itemName}:不在销售方案中,请确认!"
            3 -> "${itemName}:套餐品项不支持,请确认!"
            4 -> "${itemName}:多规格品项不支持,请确认!"
            5 -> "${itemName}:称重品项不支持,请确认!"
            6 -> "品项代码${itemCode}:不在销售方案中,请确认!"
            else -> {
                itemName
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RfidBean

        if (rfid != other.rfid) return false

        return true
    }

    /**
     * Every instance returns the same hash, which stays consistent with the rfid-only equality.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
