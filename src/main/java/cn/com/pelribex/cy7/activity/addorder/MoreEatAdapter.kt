/*
 * Binds optional add-on items as toggle labels that show the name and extra price, plus a badge
 * for limited or sold-out items.
 */
package cn.com.pelribex.cy7.activity.addorder

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.TextView
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.bean.RightItemBean
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class MoreEatAdapter(datas: List<RightItemBean>) : BaseQuickAdapter<RightItemBean, BaseViewHolder>(R.layout.item_eat_more, datas) {
    override fun convert(holder: BaseViewHolder, item: RightItemBean) {
        bindItem(holder, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: RightItemBean) {
        helper.getView<View>(R.id.tv_name).setSelected(item.isSelected())
        // Each bind replaces the click listener; a tap flips isSelected unless selloutFlg is 1,
        // then redraws only that row at its current layout position.
        helper.getView<TextView>(R.id.tv_name).setOnClickListener(View.OnClickListener {
            if (item.selloutFlg != 1) {
                item.isSelected = !item.isSelected
                notifyItemChanged(helper.layoutPosition)
            }
        })
        if (item.isSelected()) {
            // The name is followed by the extra price in red inside (+￥...).
            helper.setText(R.id.tv_name, Html.fromHtml("<font color=\"#ffffff\">" + item.getName() + "</font><font color=\"#ff0000\">" + "(+￥" + formatNumberTwoDecimals(item.getStdPrice()) + ")</font>"))
        } else {
            helper.setText(R.id.tv_name, Html.fromHtml("<font color=\"#333333\">" + item.getName() + "</font><font color=\"#ff0000\">" + "(+￥" + formatNumberTwoDecimals(item.getStdPrice()) + ")</font>"))
        }
        // A limit of -1.0 means none, so the badge appears only for a real limit or a nonzero
        // selloutFlg, and a nonzero flag takes precedence over the limit text.
        val show = item.getLimitQuantity() != -1.0 || item.selloutFlg != 0
        helper.setGone(R.id.iv_image, show)
        helper.setGone(R.id.tv_limit, show)
        if (item.selloutFlg != 0) {
            helper.setText(R.id.tv_limit, "沽")
            helper.setImageResource(R.id.iv_image, R.drawable.icon_null)
        } else {
            helper.setText(R.id.tv_limit, "限" + formatNumberTwoDecimals(item.getLimitQuantity()))
            helper.setImageResource(R.id.iv_image, R.drawable.icon_limit)
        }
        // Only selloutFlg 1 greys the name, matching the click guard, while the badge branch above
        // reacts to any nonzero flag.
        if (item.selloutFlg == 1) {
            helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"))
        }
    }
}
