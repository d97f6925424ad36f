/*
 * Draggable list adapter that binds each DbFunctionMore either as a regular function row or, when
 * its id is 0, as a "more" row.
 */
package cn.com.pelribex.cy7.activity.addorder

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.model.db.tables.DbFunctionMore
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder

class FunctionSortAdapter(data: List<DbFunctionMore>) : BaseItemDraggableAdapter<DbFunctionMore, BaseViewHolder>(R.layout.item_function_sort, data) {
    override fun convert(holder: BaseViewHolder, dbFunctionMore: DbFunctionMore) {
        bindFunctionItem(holder, dbFunctionMore)
    }

    protected fun bindFunctionItem(holder: BaseViewHolder, more: DbFunctionMore) {
        // State 0 shows name; any other state shows secondName.
        holder.setText(R.id.tv_function_name, if (more.state == 0) more.name else more.secondName)
        // setGone makes the view visible when its flag is true, so id 0 shows rl_more and hides
        // rl_item.
        holder.setGone(R.id.rl_more, more.id == 0)
        holder.setGone(R.id.rl_item, more.id != 0)
        // The divider shows on every row except the last.
        holder.setGone(R.id.view_line, data.size - 1 != holder.adapterPosition)
        if (more.id == 0) {
            holder.setText(R.id.tv_more, more.name)
        }
    }
}
