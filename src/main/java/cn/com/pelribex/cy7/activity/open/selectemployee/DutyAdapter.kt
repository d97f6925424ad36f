/*
 * Lists duties and highlights one row with a white background and darker text, drawing the others
 * on the main background with lighter text. Selection starts at row 0 and moves only through
 * setSelectedPosition.
 */
package cn.com.pelribex.cy7.activity.open.selectemployee

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.model.db.tables.DbDuty
import cn.com.pelribex.cy7.utils.ResourceUtils

class DutyAdapter(mDatas: List<DbDuty>) : BaseRecyclerAdapter<DbDuty>(mDatas) {
    private var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder2, itemBean: DbDuty) {
        val isSelected = holder.layoutPosition == selectedPosition
        holder.setText(R.id.tv_name, itemBean.name)
            .setBackgroundRes(R.id.tv_name, if (isSelected) R.color.white else R.color.bg_main)
            .setTextColor(R.id.tv_name, ResourceUtils.getColor(if (isSelected) R.color.black_333 else R.color.black_666))
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_duty
    }

    /**
     * Redraws every row, since both the old and the new highlighted row change; a position
     * matching no row, such as -1, leaves none highlighted.
     */
    fun setSelectedPosition(position: Int) {
        if (selectedPosition != position) {
            this.selectedPosition = position
            notifyDataSetChanged()
        }
    }
}
