/*
 * Lists cart lines for gift marking: types 0, 1, 4 and 5 share one checkable row layout, while
 * type 2 uses a separate sub-row layout with no check mark.
 */
package cn.com.pelribex.cy7.activity.addorder.gift;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

@Deprecated
class AddOrderGiftAdapter extends BaseMultiItemQuickAdapter<ShopCardBean, BaseViewHolder> {

    AddOrderGiftAdapter(List<ShopCardBean> data) {
        super(data);
        addItemType(0, R.layout.item_add_gift_order);
        addItemType(1, R.layout.item_add_gift_order);
        addItemType(4, R.layout.item_add_gift_order);
        addItemType(5, R.layout.item_add_gift_order);
        addItemType(2, R.layout.item_add_gift_order_sub);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCardBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ShopCardBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_qty, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getQty()));
        // Sub rows get neither the click hook nor the check icon; the icon mirrors the temporary
        // present flag, not the committed one.
        if (helper.getItemViewType() != 2) {
            helper.addOnClickListener(R.id.ll_content);
            helper.getView(R.id.iv_check).setSelected(item.isPresentItemTemp());
        }
        // Type 4 rows overwrite the name set above with a "(拼)" prefix, so this must stay after
        // the first setText.
        if (helper.getItemViewType() == 4) {
            helper.setText(R.id.tv_name, "(拼)" + item.getName());
        }
    }

}
