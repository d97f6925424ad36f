/*
 * Shows a selectable list of order options by code and highlights one position. convert styles
 * each row by comparing its position with selectedPosition, and setSelectedPosition rebinds the
 * whole list only when that position changes.
 */
package cn.com.pelribex.cy7.activity.sellout

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.OrderOption
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.utils.ResourceUtils

class SelloutAdapter(mDatas: List<OrderOption>) : BaseRecyclerAdapter<OrderOption>(mDatas) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_duty
    }

    /**
     * Starts at 0, so the first row is highlighted before any call to setSelectedPosition.
     */
    private var selectedPosition = 0
    override fun convert(holder: BaseViewHolder2, itemBean: OrderOption) {
        // A selected row gets a white background and darker text; every other row gets the main
        // background and lighter text.
        val selected = holder.layoutPosition == selectedPosition

        holder.setText(R.id.tv_name, itemBean.code)
            .setBackgroundRes(R.id.tv_name, if (selected) R.color.white else R.color.bg_main)
            .setTextColor(R.id.tv_name,ResourceUtils.getColor(if (selected) R.color.black_333 else R.color.black_666))
    }

    fun setSelectedPosition(position: Int) {
        if (selectedPosition != position) {
            selectedPosition = position
            // A full refresh rebinds both the previous and the new selected rows.
            notifyDataSetChanged()
        }
    }
}
