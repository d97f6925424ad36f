/*
 * Binds each ItemUrgent into an item_urgent_list row. The row puts the size name in parentheses
 * before the item name unless size_id is -1, registers the delete icon as a child click, and maps
 * urgentType 1, 2 or any other value to one of three labels.
 */
package cn.com.pelribex.cy7.activity.urgent

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.ItemUrgent

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UrgentListAdapter(data: List<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_urgent_list, data) {

    override fun convert(holder: BaseViewHolder?, item: Any?) {
        bindItem(holder!!, item as ItemUrgent?)
    }

    protected fun bindItem(helper: BaseViewHolder, item: ItemUrgent?) {
        // Example: itemSizeName "L" and itemName "Tea" make the row read "(L)Tea".
        helper.setText(R.id.tv_name, if (item!!.size_id!!.toLong() != -1L) "(" + item!!.itemSizeName + ")" + item!!.itemName else item!!.itemName)
                .addOnClickListener(R.id.iv_del)
        if (item!!.urgentType == 1) {
            helper.setText(R.id.tv_sellout_type, "当前市别")
        } else if (item!!.urgentType == 2) {
            helper.setText(R.id.tv_sellout_type, "当天")
        } else {
            helper.setText(R.id.tv_sellout_type, "不指定")
        }
    }
}
