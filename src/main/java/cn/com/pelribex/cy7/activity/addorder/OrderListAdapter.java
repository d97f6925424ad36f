/*
 * Binds cart rows (ShopCardBean) into a multi-type list: type 1 uses the title layout, 2 the
 * detail layout and 4 the side layout. BaseMultiItemQuickAdapter chooses among them by each row's
 * item type. convert hands every row to bindItem, which first sets the shared name, quantity,
 * request, price and weight views. It then branches on the view type to toggle controls and
 * register click targets. The sizeId and readOnly given to the constructor feed the price-change
 * flags and decide whether quantity controls are clickable; wuuOrder only affects the weight icon
 * on rows that are neither type 1 nor 4.
 */
package cn.com.pelribex.cy7.activity.addorder;

import android.text.TextUtils;
import android.widget.ImageView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.bean.response.CheckWuuOrderListResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;
import cn.com.pelribex.cy7.utils.StringUtils2;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<ShopCardBean, BaseViewHolder> {

    /**
     * Only checked for null, and only on rows that are neither type 1 nor 4.
     */
    private final CheckWuuOrderListResponse.WuuOrderItem wuuOrder;
    private final Long sizeId;
    /**
     * Unboxed on every bind, so it must not be null; true withholds the quantity, expand and
     * request click targets.
     */
    private final Boolean readOnly;

    public OrderListAdapter(
            List<ShopCardBean> data,
            CheckWuuOrderListResponse.WuuOrderItem wuuOrder,
            Long sizeId,
            Boolean readOnly) {
        super(data);
        // 这里指定不同类型的 view.
        addItemType(1, R.layout.item_order_list_title);
        // These keys must match the item types the ShopCardBean rows report; no layout is
        // registered for type 3.
        addItemType(2, R.layout.item_order_list_detail);
        addItemType(4, R.layout.item_order_list_side);
        this.wuuOrder = wuuOrder;
        this.sizeId = sizeId;
        this.readOnly = readOnly;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCardBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ShopCardBean item) {
        // The name gets "_" and the size name unless the row's sizeId is -1, then the formatted
        // aux quantity and aux unit name in parentheses when the aux unit is supported, giving the
        // shape name_size(qty unit).
        String itemName = item.getName() + (item.getSizeId() != -1L ? "_" + item.getSizeName() : "");
        if (item.isSupportAuxiliaryUnit()) {
            itemName = itemName + "(" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.getAuxiliaryUnitQty()) + item.getAuxiliaryUnitName() + ")";
        }

        // Side rows prefix the name by type; getSplellType 2 takes precedence over getSideType 2
        // when both hold.
        if (helper.getItemViewType() == 4) {
            if (item.getSplellType() == 2) {
                itemName = "(拼)" + itemName;
            } else if (item.getSideType() == 2) {
                itemName = "(配)" + itemName;
            }
        }
        // Each shared view is set on every bind, so a recycled holder never keeps the previous
        // row's text.
        helper.setText(R.id.tv_name, itemName)
                .setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getQty()))
                .setGone(R.id.tv_request, !TextUtils.isEmpty(item.getMethodsInfos()))
                .setText(R.id.tv_request, item.getMethodsInfos())
                .setText(R.id.tv_price, "￥" + NumberFormatUtils.formatTwoDecimalsTrimmed(item.getTotalPrice()) + "/" + item.getUnitName());
        // Exact double comparison: any quantity other than exactly 1.0, such as 1.5 or 0.999, gets
        // ic_cheng_n, and 1.0 gets ic_cheng_s.
        if (item.getQty() != 1.0) {
            ((ImageView) helper.getView(R.id.iv_weight)).setImageResource(R.drawable.ic_cheng_n);
        } else {
            ((ImageView) helper.getView(R.id.iv_weight)).setImageResource(R.drawable.ic_cheng_s);
        }

        boolean noChange = false;
        // noChange is set only for items with no details, that are not gifts, on server "1.2.1" or
        // later (compared part by part as numbers), and when the adapter's sizeId is -1. sizeId is unboxed
        // here, so it must not be null.
        if ((item.getDetails() == null || (item.getDetails() != null && item.getDetails().size() == 0)) && !item.isPresentItem() && StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.1") >= 0 && sizeId == -1) {
            noChange = true;
        }

        // Title rows feed item.getDetails() != null to the modify controls and isExpand to the
        // edit panel. They register the edit, price change, modify, delete, split and panel clicks
        // whatever readOnly is.
        if (helper.getItemViewType() == 1) {
            helper.setChecked(R.id.btn_expand, item.isExpand())
                    .setGone(R.id.cl_edit, item.isExpand())
                    .setGone(R.id.tv_price_change, noChange)
                    .setGone(R.id.view3, noChange)
                    .setGone(R.id.tv_modify, item.getDetails() != null)
                    .setGone(R.id.view4, item.getDetails() != null)
                    .setGone(R.id.iv_gift, item.isPresentItem())
                    .setGone(R.id.iv_weight, item.isConfirmWeigh())
                    .setGone(R.id.iv_price_change, item.getPriceType() == 4)
                    .addOnClickListener(R.id.tv_edit)
                    .addOnClickListener(R.id.tv_price_change)
                    .addOnClickListener(R.id.tv_modify)
                    .addOnClickListener(R.id.tv_del)
                    .addOnClickListener(R.id.tv_split)
                    .addOnClickListener(R.id.cl_edit);

            // The quantity buttons, expand toggle and quantity field become click targets only
            // when editing is allowed.
            if (!readOnly) {
                helper.addOnClickListener(R.id.btn_sub)
                        .addOnClickListener(R.id.btn_add)
                        .addOnClickListener(R.id.btn_expand)
                        .addOnClickListener(R.id.tv_num);
            }
        } else if (helper.getItemViewType() == 4) {
            // Side rows pass false for split and its divider and have no modify control, but
            // otherwise mirror the title rows' flags.
            helper.setChecked(R.id.btn_expand, item.isExpand())
                    .setGone(R.id.cl_edit, item.isExpand())
                    .setGone(R.id.tv_split, false)
                    .setGone(R.id.view2, false)
                    .setGone(R.id.iv_gift, item.isPresentItem())
                    .setGone(R.id.iv_weight, item.isConfirmWeigh())
                    .setGone(R.id.tv_price_change, noChange)
                    .setGone(R.id.view3, noChange)
                    .setGone(R.id.iv_price_change, item.getPriceType() == 4)
                    .addOnClickListener(R.id.tv_edit)
                    .addOnClickListener(R.id.tv_price_change)
                    .addOnClickListener(R.id.tv_del)
                    .addOnClickListener(R.id.tv_split)
                    .addOnClickListener(R.id.cl_edit);
            if (!readOnly) {
                helper.addOnClickListener(R.id.btn_sub)
                        .addOnClickListener(R.id.btn_add)
                        .addOnClickListener(R.id.btn_expand)
                        .addOnClickListener(R.id.tv_num);
            }
        } else {
            // Any other type, including the detail layout, only exposes the request button, and
            // only when not read-only.
            if (!readOnly) {
                helper.addOnClickListener(R.id.btn_request);
            }
            // This weight flag needs the confirm-weigh flag, a non-null wuuOrder and the Yk flag
            // all at once.
            helper.setGone(R.id.iv_weight, item.isConfirmWeigh() && wuuOrder != null && AppPrefs.isYkFlg());
            double totalPrice = item.getTotalPrice();
            // A zero total still writes an empty string rather than skipping, which clears a raise
            // left by a recycled row.
            if (totalPrice != 0) {
                helper.setText(R.id.tv_raise, "+" + NumberFormatUtils.formatTwoDecimalsTrimmed(totalPrice));
            } else {
                helper.setText(R.id.tv_raise, "");
            }
        }
    }
}
