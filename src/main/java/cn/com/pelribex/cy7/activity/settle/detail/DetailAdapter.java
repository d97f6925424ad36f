/*
 * Renders bill detail rows in a multi-type list. Each item is cast to BillDetailBean and passed to
 * bindDetail, which fills the name and quantity shared by all rows and then the fields for the
 * row's view type. Types 1 and 3 share the title layout, and type 2 uses the detail layout.
 */
package cn.com.pelribex.cy7.activity.settle.detail;

import android.text.TextUtils;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.BillDetailBean;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DetailAdapter extends BaseMultiItemQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every list item must be a BillDetailBean, or this cast throws ClassCastException.
        BillDetailBean bean = (BillDetailBean) item;
        bindDetail(helper, bean);
    }

    public DetailAdapter(List data) {
        super(data);
        addItemType(1, R.layout.item_settle_title);
        addItemType(3, R.layout.item_settle_title);
        addItemType(2, R.layout.item_settle_detail);
    }

    protected void bindDetail(BaseViewHolder helper, BillDetailBean bean) {
        String dishName = "";
        // A size name, when present, follows an underscore, e.g. name Noodles with size Large
        // shows Noodles_Large.
        if (TextUtils.isEmpty(bean.getSizeName())){
            dishName = bean.getName();
        } else {
            dishName = bean.getName() + "_" + bean.getSizeName();
        }
        helper.setText(R.id.tv_name, dishName)
                .setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(bean.getQuantity()));

        switch (helper.getItemViewType()) {
            case 1:
            case 3:
                    helper.setText(R.id.tv_price, NumberFormatUtils.formatStringTwoDecimals(bean.getPrice()+""))
                            .setText(R.id.tv_disc, NumberFormatUtils.formatStringTwoDecimals(bean.getDiscMoney()+""))
                            .setText(R.id.tv_total, NumberFormatUtils.formatStringTwoDecimals(bean.getSubTotal()+""));
                    break;
            case 2:
                // The raise label is visible only for a non-null, non-empty value other than the
                // exact string "0".
                boolean hasRaisePrice = bean.getRaisePriceWithAmount() != null && bean.getRaisePriceWithAmount().length() > 0
                                    && !bean.getRaisePriceWithAmount().equals("0");
                helper.setText(R.id.tv_raise, "+"+bean.getRaisePriceWithAmount())
                        .setVisible(R.id.tv_raise, hasRaisePrice);
                break;
        }
    }

}
