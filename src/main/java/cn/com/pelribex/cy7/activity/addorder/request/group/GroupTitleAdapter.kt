/*
 * Binds group tab rows: it marks groups flagged isNeed with a star, adds a limit note when
 * limitedQty is set, and highlights the row at selectedPosition. The selection starts at 0, and
 * GroupMethodFragment moves it on each tab tap.
 */
package cn.com.pelribex.cy7.activity.addorder.request.group

import android.content.Context
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.model.db.tables.DbMethodGroup

class GroupTitleAdapter(context: Context, mDatas: List<DbMethodGroup>) :
    BaseRecyclerAdapter<DbMethodGroup>(context, mDatas) {

    private var selectedPosition = 0

    fun setSelectedPosition(selectedPosition: Int) {
        // Rebinds only when the position actually changes, so tapping the tab that is already
        // selected does nothing.
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition
            notifyDataSetChanged()
        }
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_common_method_title
    }

    override fun convert(holder: BaseViewHolder2, dbMethodGroup: DbMethodGroup) {
        var isTabSelected = if (holder.getLayoutPosition() == selectedPosition) true else false
        val groupName = dbMethodGroup.groupName
        if (dbMethodGroup.isNeed) {
            holder.setVisibility(R.id.iv_star, View.VISIBLE)
        } else {
            holder.setVisibility(R.id.iv_star, View.GONE)
        }
        var name = groupName
        // A limit of 0 adds no suffix; a limit of 3 appends limit_num formatted with 3.
        if (dbMethodGroup.limitedQty != 0) {
            name += context.getString(R.string.limit_num, dbMethodGroup.limitedQty)
        }

        holder.setText(R.id.tv_name, name)
            .setSelected(R.id.tv_name, isTabSelected)
            .setVisibility(R.id.view, if (isTabSelected) View.VISIBLE else View.INVISIBLE)
    }

}
