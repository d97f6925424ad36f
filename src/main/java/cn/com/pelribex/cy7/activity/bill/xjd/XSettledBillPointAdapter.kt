/*
 * Binds each settled order-desk bill to an item_settled_billxjd row: order code, settlement serial
 * number and time, a void marker when status is not 1, and the amount in red HTML. It shows up to
 * the first two custom item classes with their unserved quantities, and it registers
 * ll_change_ordercode as a child click target. A row whose served quantity equals its total and
 * whose status is 1 gets the finished styling.
 */
package cn.com.pelribex.cy7.activity.bill.xjd

import android.graphics.Color
import android.text.Html

import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.SettledBillXjdItem
import cn.com.pelribex.cy7.utils.formatNumberTwoDecimals

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * @description 已结算账单--点单台
 */
class XSettledBillPointAdapter(data: List<SettledBillXjdItem>) : BaseQuickAdapter<SettledBillXjdItem, BaseViewHolder>(R.layout.item_settled_billxjd, data) {
    override fun convert(helper: BaseViewHolder, item: SettledBillXjdItem) {
        helper.setText(R.id.tv_bill_table, "牌号：" + item.orderCode)
        helper.setText(R.id.tv_bill_tscode, "结算流水号：" + item.tsCode)
        helper.setText(R.id.tv_order_chaarger, item.time)
        helper.setVisible(R.id.iv_waste_bill, item.status != 1)
        helper.setText(R.id.tv_payway_name, Html.fromHtml("<font color=\"#ff0000\">￥" + formatNumberTwoDecimals(item.money)))

        // The !! makes a null itemCustomClassList throw here. With fewer than two entries the
        // missing text stays empty: one class fills tv_typeone and blanks tv_typetwo.
        val type1 = if (item.itemCustomClassList!!.size > 0) "${item.itemCustomClassList[0].className}:${formatNumberTwoDecimals(item.itemCustomClassList[0].unServeQty)}" else ""
        val type2 = if (item.itemCustomClassList.size > 1) "${item.itemCustomClassList[1].className}:${formatNumberTwoDecimals(item.itemCustomClassList[1].unServeQty)}" else ""
        helper.setText(R.id.tv_typeone, type1)
        // addOnClickListener sends taps on ll_change_ordercode to the adapter's child click
        // listener instead of the row click.
        helper.setText(R.id.tv_typetwo, type2).addOnClickListener(R.id.ll_change_ordercode)

        //菜品全部已服务才为已完成才显示完成图标
        if (item.serveTotalQty == item.totalQty && item.status == 1) {
            // A finished row gets a green background, grey text and a grey amount, which
            // overwrites the red amount set above.
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#abe183"))
            helper.setTextColor(R.id.tv_bill_table, Color.parseColor("#666666"))
            helper.setTextColor(R.id.tv_typeone, Color.parseColor("#666666"))
            helper.setTextColor(R.id.tv_typetwo, Color.parseColor("#666666"))
            helper.setText(R.id.tv_payway_name, Html.fromHtml("<font color=\"#666666\">￥" + formatNumberTwoDecimals(item.money)))
            helper.setVisible(R.id.iv_order_finish, true)
        } else {
            // Both branches set every styled view, because a recycled view holder would otherwise
            // keep the previous item's colours and finish icon.
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#ffffff"))
            helper.setTextColor(R.id.tv_bill_table, Color.parseColor("#333333"))
            helper.setTextColor(R.id.tv_typeone, Color.parseColor("#333333"))
            helper.setTextColor(R.id.tv_typetwo, Color.parseColor("#333333"))
            helper.setText(R.id.tv_payway_name, Html.fromHtml("<font color=\"#ff0000\">￥" + formatNumberTwoDecimals(item.money)))
            helper.setVisible(R.id.iv_order_finish, false)
        }

    }
}
