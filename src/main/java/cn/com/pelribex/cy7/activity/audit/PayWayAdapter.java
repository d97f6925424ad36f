/*
 * Binds each settled payment entry to a row of the audit dining item layout, filling its name and
 * amount views. convert only delegates to convertPayWay, so a subclass can change the binding in
 * one place.
 */
package cn.com.pelribex.cy7.activity.audit;

import android.support.annotation.Nullable;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.http.bean.response.SettledPayWay;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PayWayAdapter extends BaseQuickAdapter<SettledPayWay, BaseViewHolder> {
    public PayWayAdapter(@Nullable List<SettledPayWay> data) {
        super(R.layout.item_audit_dining, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettledPayWay item) {
        convertPayWay(helper, item);
    }


    protected void convertPayWay(BaseViewHolder helper, SettledPayWay item) {
        helper.setText(R.id.tv_name, item.getPaywayName());
        // The amount becomes text by string concatenation before the two-decimal formatter sees
        // it, and the result gets a yuan sign and a space in front.
        helper.setText(R.id.tv_money, "￥ " + NumberFormatUtils.formatStringTwoDecimals(item.getPayMoney() + ""));
    }
}
