/*
 * Shows a selectable list of item name labels, each optionally prefixed with its size name in
 * brackets. Two adapter fields drive binding: selectedPosition picks the one highlighted row, and
 * sizeVisible switches the size prefix on or off. setSelectedPosition rebinds every row, while
 * setSizeVisible only takes effect when rows are next bound.
 */
package cn.com.pelribex.cy7.activity.settle.pay.verify.newmt

import android.widget.TextView

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.MtItem

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MeiTuanItemAdapter(mDatas: List<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_temp_method, mDatas) {
    /**
     * -1 means no row is selected, so every label is bound unselected.
     */
    private var selectedPosition = -1
    private var sizeVisible = false

    @Suppress("UNCHECKED_CAST")
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Every element of the data list must be an MtItem, or this cast throws ClassCastException
        // while binding.
        bindItem(helper, item as MtItem)
    }

    protected fun bindItem(helper: BaseViewHolder, item: MtItem) {
        val itemName = item.itemName
        // A size id of "-1" means no real size. For example, size name "L" on item "Tea" with
        // sizes shown gives "(L)Tea".
        val isSizeIdAdded = sizeVisible && item.itemSizeId != "-1"
        // Prefix the size name only when sizes are shown and the item has a real size
        val name = if(!item.itemSizeName.isNullOrEmpty() && isSizeIdAdded ) {
            "("+ item.itemSizeName +")" + itemName
        } else {
            itemName
        }
        helper.setText(R.id.tv_name, name)
            .addOnClickListener(R.id.tv_name)

        val titleTv = helper.getView<TextView>(R.id.tv_name)
        // Set on every bind, true or false, so a recycled view never keeps the highlight of the
        // row it showed before.
        titleTv.isSelected = helper.layoutPosition == selectedPosition
    }

    fun setSelectedPosition(position: Int): Int {
        selectedPosition = position
        // A full refresh is needed so that the old row loses its highlight and the new row gains
        // it.
        notifyDataSetChanged()
        return selectedPosition
    }

    fun setSizeVisible(visible: Boolean) {
        // Nothing is refreshed here, so rows already on screen keep their old text until they are
        // bound again.
        sizeVisible = visible
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }
}
