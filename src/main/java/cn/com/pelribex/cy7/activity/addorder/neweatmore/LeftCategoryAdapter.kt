/*
 * Binds the left category column. Each row shows an OrderOption code and the quantity that the
 * QuantityProvider returns for that option id. The row at selectedPosition is highlighted.
 */
package cn.com.pelribex.cy7.activity.addorder.neweatmore

import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.OrderOption
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.ResourceUtils

class LeftCategoryAdapter(private val model: QuantityProvider, mDatas: List<OrderOption>)
    : BaseRecyclerAdapter<OrderOption>(mDatas) {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made.
     */
    private var selectedPosition: Int = 0
    override fun getItemLayoutId(): Int = R.layout.item_add_ordrer_left

    override fun convert(holder: BaseViewHolder2, clazzItemBean: OrderOption) {
        // Selection is tracked by position, not by item, so the highlight stays on the same row
        // index if the data is replaced.
        val check = holder.layoutPosition == selectedPosition
        val qty = model.getQuantity(clazzItemBean.id)
        holder.setText(R.id.tv_name, clazzItemBean.code)
                .setText(R.id.tv_qty, qty.formatNumberTwoDecimals())
                .setVisibility(R.id.tv_qty, if (qty == 0.0) View.GONE else View.VISIBLE)
                .setBackgroundRes(R.id.tv_name, if (check) R.color.white else R.color.bg_main)
                .setTextColor(R.id.tv_name, ResourceUtils.getColor(if (check) R.color.black_333 else R.color.black_666))
    }

    fun setSelectedPosition(pos: Int) {
        // Skips the full rebind when the same row is selected again.
        if (this.selectedPosition != pos) {
            this.selectedPosition = pos
            // Rebinds the whole list because both the old and the new row change colour.
            notifyDataSetChanged()
        }
    }
}
