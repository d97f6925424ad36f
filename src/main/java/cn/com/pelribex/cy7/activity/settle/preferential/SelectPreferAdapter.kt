/*
 * Binds each PlanList to an item_selected_prefer row, showing its name and, for a nonzero
 * discount, the amount on a second line.
 */
package cn.com.pelribex.cy7.activity.settle.preferential

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PlanList
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SelectPreferAdapter(
    data: List<PlanList>
) : BaseQuickAdapter<PlanList, BaseViewHolder>(R.layout.item_selected_prefer, data) {

    override fun convert(holder: BaseViewHolder, item: PlanList) {
        val money = item.money
        // Example: name A with money 5.0 shows A, a line break, then [减 plus the
        // formatNumberTwoDecimals output]; null or 0.0 shows A alone.
        val displayName = if (money != null && money != 0.0) {
            "${item.name}\n[减${formatNumberTwoDecimals(money)}]"
        } else {
            item.name
        }

        holder.setText(R.id.tv_name, displayName)
        // Clicks on iv_del reach the owner through the adapter's item-child click listener, not
        // the row click.
        holder.addOnClickListener(R.id.iv_del)
    }
}
