/*
 * Lists ModifyMenuSmallClass names with one row highlighted at a time: convert styles each row by
 * comparing its layout position with selectedIndex, and selectPosition moves the highlight and
 * redraws the list.
 */
package cn.com.pelribex.cy7.activity.addorder.partmeal

import android.view.View
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.http.bean.request.ModifyMenuSmallClass
import cn.com.pelribex.cy7.utils.ResourceUtils

class ClassAdapter(private var model: AddPartMealViewModel, mDatas: List<ModifyMenuSmallClass>) : BaseRecyclerAdapter<ModifyMenuSmallClass>(mDatas) {

    /**
     * Starts at 0, so the first row is highlighted before any selection is made; no bounds check
     * is done.
     */
    private var selectedIndex = 0

    override fun convert(holder: BaseViewHolder2, clazzItemBean: ModifyMenuSmallClass) {

        val selected = holder.layoutPosition == selectedIndex
        // The quantity label is always hidden; the selected row gets a white background and darker
        // text, the others the main background and lighter text.
        holder.setText(R.id.tv_name,clazzItemBean.name)
            .setVisibility(R.id.tv_qty,View.GONE)
            .setBackgroundRes(R.id.tv_name, if (selected) R.color.white else R.color.bg_main)
            .setTextColor(R.id.tv_name, ResourceUtils.getColor(if (selected) R.color.black_333 else R.color.black_666))
    }

    override fun getItemLayoutId(): Int = R.layout.item_add_ordrer_left

    fun selectPosition(position: Int) {
        if (selectedIndex != position) {
            selectedIndex = position
            // A full refresh rebinds both the old and the new highlighted rows; nothing is redrawn
            // when the same position is chosen again.
            notifyDataSetChanged()
        }
    }
}
