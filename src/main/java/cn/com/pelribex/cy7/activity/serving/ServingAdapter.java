/*
 * Binds each QueryBillServingItem to one of four row layouts, chosen by its item type. Types 1 and
 * 3 also show method text. The serving button calls onServe for types 0 and 1 and onRevoke for
 * types 2 and 3. Every row's edit button calls onEdit.
 */
package cn.com.pelribex.cy7.activity.serving;

import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.http.bean.response.QueryBillServingItem;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ServingAdapter extends BaseMultiItemQuickAdapter {


    private OnServingItemListener itemListener;

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        convertItem(baseViewHolder, (QueryBillServingItem) o);
    }

    public void setItemListener(OnServingItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public ServingAdapter(List data) {
        super(data);

        // Item types 0 to 3 map to these layouts, and each item's getItemType picks one.
        addItemType(0, R.layout.item_serving_no);
        addItemType(1, R.layout.item_serving_notwo);
        addItemType(2, R.layout.item_serving_have);
        addItemType(3, R.layout.item_serving_havetwo);

    }

    protected void convertItem(BaseViewHolder helper, final QueryBillServingItem item) {
        // The quantity text comes from NumberFormatUtils.formatTwoDecimalsTrimmed rather than from
        // the raw double.
        helper.setText(R.id.tv_name, item.getItemName())
                .setText(R.id.tv_count, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getQty()));
        if (item.getItemType() == 1 || item.getItemType() == 3) {
            helper.setText(R.id.tv_method, item.getMethodText());
        }
        if (item.getItemType() == 0 || item.getItemType() == 1) {
            // Listeners are set on every bind because row views are reused, and each must capture
            // its own item.
            helper.getView(R.id.iv_serving).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks do nothing until setItemListener has been called.
                    if (itemListener != null) {
                        itemListener.onServe(item);
                    }
                }
            });
        } else if (item.getItemType() == 2 || item.getItemType() == 3) {
            helper.getView(R.id.iv_serving).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        itemListener.onRevoke(item);
                    }
                }
            });
        }
        helper.getView(R.id.iv_editor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null) {
                    itemListener.onEdit(item);
                }
            }
        });
    }
}
