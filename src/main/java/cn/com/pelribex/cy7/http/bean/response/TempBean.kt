/*
 * Holds one selectable item and derives, from a separately set override price, whether it counts
 * as repriced and which price applies.
 */
package cn.com.pelribex.cy7.http.bean.response

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.math.BigDecimal

data class TempBean(
    var id: String?,
    var name: String?,
    var isNotFollowAmount: Boolean = false,
    var canModifyPrice: Boolean,
    //原价
    var price: BigDecimal?,
    var includeMethodPrice: Boolean = false
) : MultiItemEntity, Serializable {

    var isChecked: Boolean = false

    //临时菜价格方案：0.无调整  4.修改价格
    var priceType: Int = 0
        get() = if (origPrice != 0.0 && origPrice != price!!.toDouble()) 4 else 0

    //修改后的价格
    var realPrice: Double = 0.0
        get() = if (priceType == 4) origPrice else price!!.toDouble()

    /**
     * Zero means unset; price 12 with origPrice 10 gives priceType 4 and realPrice 10, while
     * origPrice 12 gives 0 and 12.
     */
    var origPrice: Double = 0.0

    override fun getItemType(): Int = 1
}
