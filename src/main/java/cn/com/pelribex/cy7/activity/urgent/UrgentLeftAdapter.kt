/*
 * Binds the category list shown beside the sellout grid, highlighting the row at the selected
 * position with a white background and darker text; other rows use the main background and lighter
 * text.
 */
package cn.com.pelribex.cy7.activity.urgent

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.OrderOption
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.utils.ResourceUtils

class UrgentLeftAdapter(mDatas: List<OrderOption>) : BaseRecyclerAdapter<OrderOption>(mDatas) {

    override fun getItemLayoutId(): Int {
        return R.layout.item_duty
    }

    override fun convert(holder: BaseViewHolder2, itemBean: OrderOption) {
        // layoutPosition is compared on every bind, so only the row equal to selectedPosition is
        // drawn as selected, and it starts at the first row.
        val isSelected = holder.layoutPosition == selectedPosition
        holder.setText(R.id.tv_name, itemBean.code)
                .setBackgroundRes(R.id.tv_name, if (isSelected) R.color.white else R.color.bg_main)
                .setTextColor(R.id.tv_name, ResourceUtils.getColor(if (isSelected) R.color.black_333 else R.color.black_666))
    }

    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        // Skipping an unchanged position avoids a full rebind each time the same category is
        // reported again.
        if (selectedPosition != position) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }
}
