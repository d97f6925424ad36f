/*
 * Binds each shop card into an item_scan_add row. Each row shows a name built from the item name,
 * size and auxiliary quantity, the formatted quantity, and a requests line shown only when method
 * info exists. Four child views are registered for clicks, and their ids must match the ones the
 * fragment's child click listener switches on.
 */
package cn.com.pelribex.cy7.activity.addorder.scanadd;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ScanAddAdapter extends BaseQuickAdapter<ShopCardBean, BaseViewHolder> {


    public ScanAddAdapter(@Nullable List<ShopCardBean> data) {
        super(R.layout.item_scan_add, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCardBean item) {
        bindCard(helper, item);
    }

    protected void bindCard(BaseViewHolder helper, ShopCardBean card) {
        String nameText = "";

        // A size id of -1 means no size. For example, name "Tea" with size id 3 and size name
        // "Large" gives "Tea_Large".
        nameText = card.getName() + (card.getSizeId() != -1 ? "_" + card.getSizeName() : "");

        if (card.isSupportAuxiliaryUnit()) {
            // Appends the auxiliary quantity, formatted by formatTwoDecimalsTrimmed, and its unit
            // name in parentheses.
            nameText += "(" + NumberFormatUtils.formatTwoDecimalsTrimmed(card.getAuxiliaryUnitQty()) + card.getAuxiliaryUnitName() + ")";
        }
        helper.setText(R.id.tv_name, nameText)
                .setText(R.id.tv_num, NumberFormatUtils.formatAuto(card.getQty()))
                .setGone(R.id.tv_request, !TextUtils.isEmpty(card.getMethodsInfos()))
                .setText(R.id.tv_request, card.getMethodsInfos())
                .addOnClickListener(R.id.btn_sub)
                .addOnClickListener(R.id.btn_add)
                .addOnClickListener(R.id.btn_request)
                .addOnClickListener(R.id.tv_num);
    }
}
