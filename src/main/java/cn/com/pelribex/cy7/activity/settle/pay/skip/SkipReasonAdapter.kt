/*
 * Binds DbSkipReason rows to item_dining_type and marks the row at selectedPosition by setting the
 * name view's selected state.
 */
package cn.com.pelribex.cy7.activity.settle.pay.skip

import android.content.Context
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.model.db.tables.DbSkipReason

class SkipReasonAdapter(context: Context?, mDatas: List<DbSkipReason>):BaseRecyclerAdapter<DbSkipReason>(context,mDatas){
    /**
     * -1 means no row is highlighted until selectPosition is called.
     */
    private var selectedPosition = -1

    override fun getItemLayoutId(): Int {
        return R.layout.item_dining_type
    }

    fun selectPosition(position: Int) {
        // Choosing the position that is already selected returns without notifying, so a repeated
        // tap does not redraw.
        if (selectedPosition != position) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }

    override fun convert(holder: BaseViewHolder2, bean: DbSkipReason) {
        holder.apply {
            setText(R.id.tv_name,bean.name)

            // Every bound row sets selected explicitly, because recycled views would otherwise
            // keep the state of an earlier row.
            if(layoutPosition == selectedPosition) {
                findView<View>(R.id.tv_name).isSelected = true
            }else{
                findView<View>(R.id.tv_name).isSelected = false
            }
        }
    }
}
