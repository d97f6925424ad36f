/*
 * Binds one ordered dish to a row with its name, count, unit price with size name, and amount, and
 * colours the row by serving type. convert delegates to convertDetailItem, so a subclass overrides
 * only that.
 */
package cn.com.pelribex.cy7.activity.bill;

import android.graphics.Color;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.http.bean.response.SettledDetailItem;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

@Deprecated
public class DetailItemAdapter extends BaseQuickAdapter<SettledDetailItem, BaseViewHolder> {


    protected DetailItemAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, SettledDetailItem item) {
        convertDetailItem(helper, item);
    }

    protected void convertDetailItem(BaseViewHolder helper, SettledDetailItem item) {
        helper.setText(R.id.tv_name, item.getName());
        // Converted to a String because the holder's setText taking an int treats it as a string
        // resource id.
        helper.setText(R.id.tv_num, String.valueOf(item.getCount()));
        helper.setText(R.id.tv_single, (item.getPrice() + "/" + item.getItemSizeName()));
        helper.setText(R.id.tv_price, ("￥" + item.getMoney()));

        // Serving type 1 gets its own background and text colour, and every other value gets
        // another. Both branches set every colour, so a recycled row never keeps colours from its
        // previous dish.
        if (item.getServingType() == 1) {
            helper.getView(R.id.ll_item).setBackgroundColor(Color.parseColor("#abe183"));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv_num, Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv_single, Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv_price, Color.parseColor("#666666"));
        } else {
            helper.getView(R.id.ll_item).setBackgroundColor(Color.parseColor("#efefef"));
            helper.setTextColor(R.id.tv_name, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_num, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_single, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_price, Color.parseColor("#333333"));
        }
    }
}
