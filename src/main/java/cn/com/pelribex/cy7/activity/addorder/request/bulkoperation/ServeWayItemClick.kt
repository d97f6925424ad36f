/*
 * Forwards a row tap to ServeWayAdapter.selectItem with the tapped position. The holder and item
 * are ignored, so the selection depends only on that index.
 */
package cn.com.pelribex.cy7.activity.addorder.request.bulkoperation

import cn.com.pelribex.cy7.activity.addorder.request.ServeWayAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.base.adapter.ItemClickListener
import cn.com.pelribex.cy7.bean.ServeWay

class ServeWayItemClick(private val adapter: ServeWayAdapter): ItemClickListener<ServeWay> {
    override fun onItemClick(holder: BaseViewHolder2, item: ServeWay, position: Int) {
        adapter.selectItem(position)
    }
}
