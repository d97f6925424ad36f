/*
 * Adapter for the left-hand tab column. Each tab shows its title and a quantity badge, and the
 * selected tab is drawn on a white background.
 */
package cn.com.pelribex.cy7.activity.addorder.item.method

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.activity.addorder.item.TabPage
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MethodTabAdapter(list: List<TabPage>)
    : BaseQuickAdapter<TabPage, BaseViewHolder>(R.layout.item_method_left_tab, list) {

    /**
     * Defaults to the first tab. Changing it repaints nothing until the adapter is refreshed.
     */
    var selectedPosition: Int = 0

    override fun convert(helper: BaseViewHolder, item: TabPage) {
        // setVisible hides the badge without removing it, so zero-quantity tabs keep the same
        // layout.
        helper.setText(R.id.tv_name, item.title)
                .setVisible(R.id.tv_qty, item.qty > 0)
                .setText(R.id.tv_qty, formatNumberTwoDecimals(item.qty).toString())
                .setBackgroundColor(R.id.cl_parent, mContext.resources.getColor(if(selectedPosition == helper.adapterPosition) R.color.white else R.color.bg_main))
                .addOnClickListener(R.id.cl_parent)

    }
}
