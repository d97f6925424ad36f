/*
 * Shows each discount description string as the text of a discount row.
 */
package cn.com.pelribex.cy7.activity.bill;

import android.support.annotation.Nullable;

import cn.com.pelribex.cy7.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DiscountInfoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DiscountInfoAdapter(@Nullable List<String> data) {
        super(R.layout.item_checked_discount, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertDiscount(helper, item);
        
    }

    /**
     * No formatting is applied; the item string itself becomes the row's text.
     */
    protected void convertDiscount(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
