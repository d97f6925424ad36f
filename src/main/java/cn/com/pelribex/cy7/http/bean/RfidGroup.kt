/*
 * Pairs a sub-card string with its item count, plus mutable group details that default to false,
 * null, zero and empty.
 */
package cn.com.pelribex.cy7.http.bean

import java.math.BigDecimal

/**
 * Only rfidSub and itemQty count in equals, hashCode, copy and toString; the body fields are left
 * out.
 */
data class RfidGroup(

        var rfidSub: String,

        /**
         * 子卡数量
         */
        var itemQty: Int
) {
    /**
     * 该子卡数量是否已经组成完整的组合
     */
    var isHaveGroup: Boolean = false

    /**
     * 拓展 - 合菜组合id
     */
    var sortGroupId: Long? = null

    /**
     * 拓展 - 套菜或合菜的价格
     */
    var salePrice: BigDecimal = BigDecimal.valueOf(0)

    /**
     * 拓展 - 套菜或合菜的名称
     */
    var itemName: String = ""
}
