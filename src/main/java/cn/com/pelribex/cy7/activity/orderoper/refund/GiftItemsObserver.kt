/*
 * Feeds each value emitted by an observed LiveData into OrderOperAdapter, replacing the adapter's
 * rows with the list received.
 */
package cn.com.pelribex.cy7.activity.orderoper.refund

import android.arch.lifecycle.Observer
import cn.com.pelribex.cy7.activity.orderoper.OrderOperAdapter
import cn.com.pelribex.cy7.activity.orderoper.RefundItem
import cn.com.pelribex.cy7.http.bean.response.QueryOrderItems

class GiftItemsObserver<T>(private val adapter: OrderOperAdapter): Observer<T> {
    override fun onChanged(list: T?) {
        // Only the List type is checked at runtime; the element types go unchecked.
        @Suppress("UNCHECKED_CAST")
        updateItems(list as List<RefundItem<QueryOrderItems>>)
    }

    private fun updateItems(list: List<RefundItem<QueryOrderItems>>){
        adapter.setNewData(list)
    }
}
