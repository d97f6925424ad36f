/*
 * Draws a list of OrderOption rows, each showing the option's code and its charge rate, with only
 * one row highlighted. convert gets the rate from the ChargeRateProvider by the option's id and
 * compares the row's layout position with selectedPosition. setSelectedPosition moves that
 * highlight and redraws the list, so the caller decides which row is highlighted.
 */
package cn.com.pelribex.cy7.activity.addorder

import android.view.View
import android.support.v4.content.ContextCompat
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.utils.formatShowCount

class ClazzItemAdapter(private val model: ChargeRateProvider, mDatas: List<OrderOption>) : BaseRecyclerAdapter<OrderOption>(mDatas) {

    /**
     * Starts at 0, so the first row is highlighted before any call to setSelectedPosition; a value
     * that matches no position highlights nothing.
     */
    private var selectedPosition = 0
    override fun convert(holder: BaseViewHolder2, clazzItemBean: OrderOption) {
        val isSelected = holder.getLayoutPosition() == selectedPosition
        val chargeRate= model.getChargeRate(clazzItemBean.id)
        holder.setText(R.id.tv_name, clazzItemBean.code)
                .setText(R.id.tv_qty, chargeRate.formatShowCount())
                .setVisibility(R.id.tv_qty, if (chargeRate == 0.0) View.GONE else View.VISIBLE)
                .setBackgroundRes(R.id.tv_name, if (isSelected) R.color.white else R.color.bg_main)
                .setTextColor(R.id.tv_name, ContextCompat.getColor(holder.itemView.context, if (isSelected) R.color.black_333 else R.color.black_666))
    }

    override fun getItemLayoutId(): Int = R.layout.item_add_ordrer_left

    fun setSelectedPosition(position: Int) {
        // Selecting the row that is already selected does nothing, so repeated taps don't force a
        // redraw.
        if (selectedPosition != position) {
            selectedPosition = position
            // A full refresh is needed because both the old and the new highlighted rows change
            // background and text colour.
            notifyDataSetChanged()
        }
    }

}
