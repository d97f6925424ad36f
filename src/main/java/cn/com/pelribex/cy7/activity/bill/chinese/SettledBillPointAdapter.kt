/*
 * Binds one seat-level settled bill row: seat name, settlement and business serials, time, a void
 * marker and a red amount.
 */
package cn.com.pelribex.cy7.activity.bill.chinese

import android.text.Html
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.SettledBillPointItem
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SettledBillPointAdapter(data: MutableList<SettledBillPointItem>) : BaseQuickAdapter<SettledBillPointItem, BaseViewHolder>(R.layout.item_settled_billpoint, data) {
    override fun convert(helper: BaseViewHolder, item: SettledBillPointItem) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: SettledBillPointItem) {
        helper.setText(R.id.tv_bill_table, String.format("客位名称：%s", item.pointName))
        helper.setText(R.id.tv_bill_tscode, String.format("结算流水：%s", item.tsCode))
        helper.setText(R.id.tv_bill_bscode, String.format("营业流水：%s", item.bsCode))
        helper.setText(R.id.tv_order_chaarger, item.time)
        // The waste icon appears for every status except 1.
        helper.setVisible(R.id.iv_waste_bill, item.status != 1)
        // Html.fromHtml lets the font tag color the yen-prefixed amount red.
        helper.setText(R.id.tv_payway_name, Html.fromHtml("<font color=\"#ff0000\">￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.money)))
    }
}
