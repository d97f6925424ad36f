/*
 * Binds one settled order row: order code, settlement and business serials, seat name, time and a
 * red amount. The seat and business-serial lines are dropped when empty. The order-code marker is
 * shown from an app-wide setting but colored from the item's own flag. The modify entry needs both
 * and reports taps to the adapter's child-click listener.
 */
package cn.com.pelribex.cy7.activity.bill

import android.support.v4.content.ContextCompat
import android.text.Html
import android.text.TextUtils
import cn.com.pelribex.cy7.R
import cn.com.pelribex.cy7.http.bean.response.SettledBillItem
import cn.com.pelribex.cy7.utils.AppPrefs
import cn.com.pelribex.cy7.utils.NumberFormatUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SettledOrderAdapterKt(data: MutableList<SettledBillItem>) : BaseQuickAdapter<SettledBillItem, BaseViewHolder>(R.layout.item_settled_order, data) {


    override fun convert(helper: BaseViewHolder, item: SettledBillItem) {
        bindItem(helper, item)
    }

    protected fun bindItem(helper: BaseViewHolder, item: SettledBillItem) {
        helper.setText(R.id.tv_order_table, String.format("牌号：%s", item.orderCode))
        helper.setText(R.id.tv_order_bill, String.format("结算流水：%s", item.tsCode))
        helper.setText(R.id.tv_order_bsId, String.format("营业流水：%s", item.bsCode))
        helper.setText(R.id.tv_point_name, "客位：" + item.pointdisplayName)
        // In BaseQuickAdapter's helper a true flag means VISIBLE and false means GONE, so these
        // lines appear only when their text is non-empty.
        helper.setGone(R.id.tv_point_name, !TextUtils.isEmpty(item.pointdisplayName))
        helper.setGone(R.id.tv_order_bsId, !TextUtils.isEmpty(item.bsCode))
        helper.setText(R.id.tv_order_chaarger, item.time)
        // Html.fromHtml is used so the font tag turns the yen-prefixed amount red.
        helper.setText(R.id.tv_payway_name, Html.fromHtml("<font color=\"#ff0000\">￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.money)))

        // The back icon appears for every status except 1.
        helper.setVisible(R.id.iv_back, item.status != 1)
        // 单号可以修改
        helper.setVisible(R.id.tv_mark_floor, AppPrefs.isOrderCodeModifiable())
        // Color and background follow only the item's flag, while visibility above follows only
        // the app setting.
        helper.setTextColor(R.id.tv_mark_floor,
                if (item.isCanUpdateOrderCode()) ContextCompat.getColor(mContext, R.color.multi_size) else ContextCompat.getColor(mContext, R.color.black_999))
        helper.setBackgroundRes(R.id.tv_mark_floor,
                if (item.isCanUpdateOrderCode) R.drawable.shape_can_update_code else R.drawable.shape_cannot_update_code)

        // Shown only when the setting and the item both allow it; addOnClickListener sends taps to
        // the adapter's child-click listener, so the host screen handles the edit.
        helper.setVisible(R.id.ll_modify_ordercode, AppPrefs.isOrderCodeModifiable() && item.isCanUpdateOrderCode())
                .addOnClickListener(R.id.ll_modify_ordercode)
    }
}
