/*
 * Left-hand list of package groups. The row at selectedPosition gets a white background and dark
 * text, and each row shows the number of selected packages for that group from the view model's
 * getChargeRate. The badge is hidden when that number is zero.
 */
package cn.com.pelribex.cy7.activity.addorder.itempkgage

import android.view.View

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.base.adapter.BaseRecyclerAdapter
import cn.com.pelribex.cy7.base.adapter.BaseViewHolder2
import cn.com.pelribex.cy7.http.bean.response.db.DbPackageGroup
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import cn.com.pelribex.cy7.utils.ResourceUtils

class PackageGroupAdapter(private val viewModel:ItemPkgageViewModel,mDatas: MutableList<DbPackageGroup>) : BaseRecyclerAdapter<DbPackageGroup>(mDatas) {
    override fun getItemLayoutId() = R.layout.item_pkgage


    override fun convert(holder: BaseViewHolder2, itemBean: DbPackageGroup) {
        val isSelected = holder.layoutPosition == selectedPosition

        // getChargeRate is called with the group id, so qty reflects the selection at the moment
        // this row was bound.
        val qty = viewModel.getChargeRate(itemBean.id)

        holder.setText(R.id.tv_name, itemBean.name)
                .setText(R.id.tv_qty,qty.formatNumberTwoDecimals())
                .setVisibility(R.id.tv_qty,if(qty == 0.0) View.GONE else View.VISIBLE)
                .setBackgroundRes(R.id.cl, if (isSelected) R.color.white else R.color.bg_main)
                .setTextColor(R.id.tv_name, ResourceUtils.getColor(if (isSelected) R.color.black_333 else R.color.black_666))
    }

    /**
     * Starts at 0, so the first group is highlighted before any call. Setting the same position
     * again skips the full redraw.
     */
    private var selectedPosition = 0
    fun setSelectedPosition(position: Int) {
        if (selectedPosition != position) {
            selectedPosition = position
            notifyDataSetChanged()
        }
    }
}
