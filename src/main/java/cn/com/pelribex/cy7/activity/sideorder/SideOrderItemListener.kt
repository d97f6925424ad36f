package cn.com.pelribex.cy7.activity.sideorder

import cn.com.pelribex.cy7.bean.ShopCardBean

/**
 * Row actions of SideOrderAdapter: plus, minus and a tap on the quantity, each with the row's
 * adapter position.
 */
interface SideOrderItemListener {
    fun increaseQuantity(position: Int)
    fun decreaseQuantity(position: Int)
    fun editQuantity(position: Int, item: ShopCardBean)
}
