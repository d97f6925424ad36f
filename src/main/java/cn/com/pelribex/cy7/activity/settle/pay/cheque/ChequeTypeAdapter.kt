/*
 * Recycler adapter for the cheque-type list that shows each type's name and marks one row by
 * setting the selected state of its name view; the activity moves that mark on taps and on each
 * new list.
 */
package cn.com.pelribex.cy7.activity.settle.pay.cheque

import android.content.Context
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.model.db.tables.DbChequeType

class ChequeTypeAdapter(context: Context?, mDatas: List<DbChequeType>) : BaseRecyclerAdapter<DbChequeType>(context, mDatas) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_dining_type
    }

    /**
     * -1 matches no row, so nothing is highlighted until setSelectedPosition is called.
     */
    private var checkedPosition = -1

    fun setSelectedPosition(position: Int) {
        // Choosing the same position again skips the full redraw.
        if (checkedPosition != position) {
            checkedPosition = position
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder2, bean: DbChequeType) {
        holder.setText(R.id.tv_name, bean.name)
        if (holder.layoutPosition == checkedPosition) {
            holder.findView<View>(R.id.tv_name).isSelected = true
        } else {
            holder.findView<View>(R.id.tv_name).isSelected = false
        }
    }
}
