/*
 * Holds one ticket's display data for a multi-type list adapter.
 */
package cn.com.pelribex.cy7.http.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 *  抖音团购券的显示bean
 */
data class TiktokTicket(
    var title: String,
    var ticketCode: String,
    var grouponType: Int, //1 多人套餐券（无需二次选券） 或者0 普通券
    var originalAmount: Double, //原价成本价
    var itemCostPrice: Double, //原价成本价
    var marketPrice: Double, //团购券售价
    var canUse: Boolean = true, //是否可用
    var isSelect: Boolean = false, //是否选择
) : MultiItemEntity {

    override fun getItemType(): Int {

        // grouponType 1 gives item type 1; any other value, such as 0, gives 2.
        return if (grouponType != 1) {
            2
        } else
            1
    }

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore count.
     */
    var count: Int = 0

}
