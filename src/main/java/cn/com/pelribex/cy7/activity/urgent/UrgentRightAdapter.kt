/*
 * Binds the sellout rows: type 1 rows are category titles and type 2 rows are items with a price,
 * unit and urgent state. Both types share the name binding, and only item rows read the urgent
 * flag to pick their colors and badge.
 */
package cn.com.pelribex.cy7.activity.urgent

import android.graphics.Color
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.SelloutLimitBean
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class UrgentRightAdapter(data: List<SelloutLimitBean>) : BaseMultiItemQuickAdapter<SelloutLimitBean, BaseViewHolder>(data) {

    init {
        // Each row's itemType picks its layout, so beans with type 1 use the title layout and
        // beans with type 2 use the item layout.
        addItemType(1, R.layout.item_sellout_title)
        addItemType(2, R.layout.item_urgent_normal)
    }

    override fun convert(helper: BaseViewHolder, item: SelloutLimitBean) {
        bindSelloutItem(helper, item)
    }

    protected fun bindSelloutItem(helper: BaseViewHolder, item: SelloutLimitBean) {
        // A size name is shown in parentheses before the name, so an item with size "L" and name
        // "Tea" shows "(L)Tea".
        helper.setText(R.id.tv_name, if (item.sizeName.isNullOrEmpty()) item.name else "(" + item.sizeName + ")" + item.name)

        when (helper.itemViewType) {

            2 -> {
                helper.setText(R.id.tv_price, NumberFormatUtils.formatTwoDecimalsTrimmed(item.stdPrice) + "/" + item.unitName)
                        .setGone(R.id.tv_urgent, item.urgentFlg == 1)
                if (item.urgentFlg == 1) {
                    helper.setBackgroundColor(R.id.rl, Color.parseColor("#FFE3E4"))
                            .setTextColor(R.id.tv_name, Color.parseColor("#666666"))
                            .setTextColor(R.id.tv_price, Color.parseColor("#666666"))
                            .setBackgroundRes(R.id.tv_urgent, R.drawable.shape_add_limit)
                }
                else {
                    // Views are recycled, so the non-urgent branch must reset the background and
                    // text colors or a reused row would keep the urgent styling.
                    helper.setBackgroundColor(R.id.rl, Color.parseColor("#ffffff"))
                            .setTextColor(R.id.tv_name, Color.parseColor("#333333"))
                            .setTextColor(R.id.tv_price, Color.parseColor("#F5833E"))
                }
            }
        }
    }
}
