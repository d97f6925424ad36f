package cn.com.pelribex.cy7.activity.addorder.partmeal

import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.bean.ShopCardBean

/**
 * Cart operations for the part-meal screen.
 */
interface AddPartInterface {
    fun clearAll()

    fun setEaterQty(qty: Int)

    fun decrementItem(item: RightItemBean)

    fun replaceShopCardAt(bean: ShopCardBean, index: Int)

    fun setPriceLocked(locked: Boolean)

    fun refresh()

    fun setItemToAdd(item: RightItemBean)
}
