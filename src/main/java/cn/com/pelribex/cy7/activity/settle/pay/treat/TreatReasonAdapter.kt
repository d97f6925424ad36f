/*
 * Lists treat reasons by name and marks one row as selected by setting the name view's selected
 * state; which row is marked comes from setSelectedPosition.
 */
package cn.com.pelribex.cy7.activity.settle.pay.treat

import android.content.Context
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.model.db.tables.DbTreatReason

/**
 * 请客原因
 */
class TreatReasonAdapter(context: Context?, mDatas: List<DbTreatReason>) :
    BaseRecyclerAdapter<DbTreatReason>(
        context,
        mDatas
    ) {

    /**
     * -1 means no row is marked.
     */
    private var selectedPosition: Int = -1

    fun setSelectedPosition(position: Int) {
        // Selecting the row that is already marked skips the full-list refresh.
        if (this.selectedPosition != position) {
            this.selectedPosition = position
            notifyDataSetChanged()
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_dining_type
    }

    override fun convert(
        holder: BaseViewHolder2,
        bean: DbTreatReason
    ) {

        holder.setText(R.id.tv_name, bean.name)

        // Compares against the holder's layout position, so the mark follows whatever row sits at
        // that index in the current data.
        if (holder.getLayoutPosition() == selectedPosition) {
            holder.findView<View>(R.id.tv_name).isSelected = true
        } else {
            holder.findView<View>(R.id.tv_name).isSelected = false
        }
    }
}
