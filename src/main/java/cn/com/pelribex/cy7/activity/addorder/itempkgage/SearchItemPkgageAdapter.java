/*
 * Renders searched menu items with price, sell-out, limit, multi-size, package and quantity
 * markers, plus add, subtract and quantity click targets; only item type 2 is registered and
 * bound. The subtract button is hidden when any of several conditions on the item, the shared
 * shopping cart or the preset-weighing setting holds.
 */
package cn.com.pelribex.cy7.activity.addorder.itempkgage;

import android.support.v4.content.ContextCompat;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SearchItemPkgageAdapter extends BaseMultiItemQuickAdapter<RightItemBean, BaseViewHolder> {

    public SearchItemPkgageAdapter(List<RightItemBean> data) {
        super(data);
        addItemType(2, R.layout.item_search_itempkgage);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightItemBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, RightItemBean item) {
        helper.setText(R.id.tv_name, item.getName());
        if (helper.getItemViewType() == 2) {
            // Example: an item with qty 0, a package, a multi-size item, or one the cart holds as
            // several entries or as a child gets no subtract button; the weighing case needs quick
            // quantity edit, advance weighing and the setting all at once.
            boolean hideSub = ShoppingCart.Companion.getInstance().hasMultipleEntries(item.getId())
                    || item.getQty() == 0
                    || item.getIsPackage() == 1
                    || item.getEnableMutiSize() == 1
                    || ShoppingCart.Companion.getInstance().hasChildWithId(item.getId())
                    || (item.isEnableEasyDiskModifyQty() && item.isAdvanceWeighing() && ConfigStore.Companion.supportPresetWeighingEnabled());

            // The limit tag shows only for limited items that are not sold out, and its text is
            // filled in below only then.
            boolean showLimit = item.getLimitFlg() == 1
                    && item.getSelloutFlg() == 0;
            // setGone shows the view when its flag is true and removes it otherwise, so each tag
            // appears only when its condition holds and the quantity only when non-zero.
            helper.setText(R.id.tv_price, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getStdPrice())
                    + "/" + item.getUnitName())
                    .setGone(R.id.tv_limit, showLimit)
                    .setGone(R.id.tv_saled, item.getSelloutFlg() != 0)
                    .setGone(R.id.tv_multi_size, item.getEnableMutiSize() != 0)
                    .setGone(R.id.tv_num, item.getQty() != 0)
                    .setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getQty()))
                    .setVisible(R.id.btn_sub, !hideSub)
                    .addOnClickListener(R.id.btn_add)
                    .addOnClickListener(R.id.btn_sub)
                    .addOnClickListener(R.id.tv_num)
                    .addOnLongClickListener(R.id.tv_name);
            if (showLimit) {
                helper.setText(R.id.tv_limit, "限" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.getLimitQuantity()));
            }
            // Sold-out items, meaning any non-zero flag, get a grey add icon and the sell-out
            // price colour.
            if (item.getSelloutFlg() == 0) {
                helper.setImageResource(R.id.btn_add, R.drawable.selector_btn_plus)
                        .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.price));
            } else {
                helper.setImageResource(R.id.btn_add, R.drawable.btn_add_gray)
                        .setTextColor(R.id.tv_price, ContextCompat.getColor(mContext, R.color.saleout));
            }
            // The package tag reads "常规" with one background for type 0, and "宴会" with another for
            // any other type.
            helper.setGone(R.id.tv_pk, item.getIsPackage() == 1)
                    .setText(R.id.tv_pk, item.getPkgType() == 0 ? "常规" : "宴会")
                    .setBackgroundRes(R.id.tv_pk, item.getPkgType() == 0 ? R.drawable.shape_add_pk : R.drawable.shape_add_pk_part);

            helper.setVisible(R.id.btn_add, true);
            helper.setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getQty()));
        }
    }
}
