/*
 * Binds titles into rows where the row at selectedPosition gets the selected state, the
 * blue_normal text colour and a visible indicator view, and every other row gets black_666 and a
 * hidden indicator. Changing the selection rebinds all rows.
 */
package cn.com.pelribex.cy7.base

import android.content.Context
import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.utils.ResourceUtils

class MethodTitleAdapter<T>(context: Context, mDatas: List<MethodTitle<T>>) : BaseRecyclerAdapter<MethodTitle<T>>(context, mDatas) {

    /**
     * Starts at 0, so the first row is selected by default; no bounds check is made on later
     * values.
     */
    private var selectedPosition: Int = 0

    override fun getItemLayoutId(): Int {
        return R.layout.item_common_method_title
    }

    override fun convert(holder: BaseViewHolder2, beam: MethodTitle<T>) {
        val select = holder.layoutPosition == selectedPosition
        holder.setText(R.id.tv_name, beam.title)
                .setSelected(R.id.tv_name, select)
                .setTextColor(R.id.tv_name, ResourceUtils.getColor(if (select) R.color.blue_normal else R.color.black_666))
                .setVisibility(R.id.view, if (select) View.VISIBLE else View.INVISIBLE)
    }

    fun getSelectedPosition(): Int {
        return this.selectedPosition
    }

    fun setSelectedPosition(position: Int) {
        // Skips the full refresh when the selection is unchanged.
        if (this.selectedPosition == position) return
        this.selectedPosition = position
        notifyDataSetChanged()
    }
}
