/*
 * Binds one payment entry to a checked-bill payment row: the name, the amount formatted to two
 * decimals without a currency sign, and an optional remark line.
 */
package cn.com.pelribex.cy7.activity.bill;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.http.bean.response.SettledPayWay;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DetailPayAdapter extends BaseQuickAdapter<SettledPayWay, BaseViewHolder> {
    public DetailPayAdapter(@Nullable List<SettledPayWay> data) {
        super(R.layout.item_checked_payway, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettledPayWay item) {
        convertPayWay(helper, item);
    }


    protected void convertPayWay(BaseViewHolder helper, SettledPayWay item) {
        // setGone takes a visibility flag, so the remark shows only when it is non-empty; its
        // prefixed text is set either way.
        helper.setText(R.id.tv_name, item.getPaywayName())
                .setText(R.id.tv_money, NumberFormatUtils.formatStringTwoDecimals(item.getPayMoney() + ""))
                .setGone(R.id.tv_remark, !TextUtils.isEmpty(item.getPaywayRemark()))
                .setText(R.id.tv_remark, "注：" + item.getPaywayRemark())
        ;
    }
}
