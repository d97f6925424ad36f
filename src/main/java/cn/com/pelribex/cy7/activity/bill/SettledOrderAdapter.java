/*
 * Binds one settled bill to a list row: order code, settlement and business serial numbers, time,
 * a red formatted amount, and an icon whose visibility follows the bill status.
 */
package cn.com.pelribex.cy7.activity.bill;

import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.http.bean.response.SettledBillItem;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@Deprecated
public class SettledOrderAdapter extends BaseQuickAdapter<SettledBillItem, BaseViewHolder> {

    public SettledOrderAdapter(@Nullable List<SettledBillItem> data) {
        super(R.layout.item_settled_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettledBillItem item) {
        convertOrder(helper, item);
    }

    protected void convertOrder(BaseViewHolder helper, SettledBillItem item) {
        helper.setText(R.id.tv_order_table, String.format("牌号：%s", item.getOrderCode()));

        helper.setText(R.id.tv_order_bill, String.format("结算流水：%s", item.getTsCode()));
        // setGone takes a visibility flag, so the business serial line appears only when bsCode is
        // non-empty.
        helper.setText(R.id.tv_order_bsId, String.format("营业流水：%s", item.getBsCode()))
                .setGone(R.id.tv_order_bsId, !TextUtils.isEmpty(item.getBsCode()));

        helper.setText(R.id.tv_order_chaarger, item.getTime());

        // The money string is parsed with Double.valueOf, so a non-numeric value throws
        // NumberFormatException; Html.fromHtml renders the font tag in red.
        helper.setText(R.id.tv_payway_name, Html.fromHtml("<font color=\"#ff0000\">￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(Double.valueOf(item.getMoney()))));
        // setVisible uses INVISIBLE, keeping the icon's space in the layout; the icon shows for
        // any status except 1.
        helper.setVisible(R.id.iv_back, item.getStatus() != 1);
    }
}
