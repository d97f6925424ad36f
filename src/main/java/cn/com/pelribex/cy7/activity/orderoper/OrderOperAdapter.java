/*
 * Binds refund or gift rows of two view types and lets the user adjust how much of each row is
 * taken. Rows not of type 1 get plus, minus and whole-row toggle controls. These controls change
 * the RefundItem in place and redraw only that row. Auxiliary-unit controls are bound the same way
 * when the stored server version allows it. After every bind, the adapter rechecks whether all
 * data rows are selected and reports the result through the CheckStateListener.
 */
package cn.com.pelribex.cy7.activity.orderoper;

import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.http.bean.response.QueryOrderItems;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderOperAdapter extends BaseMultiItemQuickAdapter<RefundItem, BaseViewHolder> {


    /**
     * Receives the all-selected or not-all-selected result after each bind; when it is null, the
     * result is dropped.
     */
    private CheckStateListener selectAllListener;

    @Override
    protected void convert(BaseViewHolder helper, RefundItem item) {
        bindItem(helper, item);
    }

    public OrderOperAdapter(List<RefundItem> data) {
        super(data);

        // Type 0 rows use the full layout with controls; type 1 rows use the sub layout and get
        // only the name and total.
        addItemType(0, R.layout.item_gift_order);
        addItemType(1, R.layout.item_gift_order_sub);
    }

    public void setSelectAllListener(CheckStateListener selectAllListener) {
        this.selectAllListener = selectAllListener;
    }

    protected void bindItem(BaseViewHolder helper, RefundItem item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_last_qty, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getTotal()));
        if (helper.getItemViewType() != 1) {
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_last_qty, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getTotal()));

                if(helper.getItemViewType() != 1){

                    // total is read once at bind time and used by the plus handler, while the row
                    // toggle reads getTotal again when clicked.
                    double total = item.getTotal();

                    helper.getView(R.id.iv_minus).setOnClickListener(v -> {

                        // Minus never goes below zero: a quantity of 0.5 becomes 0, not -0.5.
                        if (item.getQuantity() - 1 < 0) {
                            item.setQuantity(0);

                        } else {
                            item.setQuantity(item.getQuantity() - 1);
                        }
                        notifyItemChanged(helper.getLayoutPosition());
                    });

                    helper.getView(R.id.iv_plus).setOnClickListener(v -> {

                        // Plus clamps to the total: with quantity 2 and total 2.5, one tap gives
                        // 2.5.
                        if (item.getQuantity() + 1 <= total) {
                            item.setQuantity(item.getQuantity() + 1);
                        } else {
                            item.setQuantity(total);
                        }
                        notifyItemChanged(helper.getLayoutPosition());

                    });

                    // Tapping the row switches between nothing and the whole total, using
                    // isSelected to decide which.
                    helper.getView(R.id.group_item).setOnClickListener(v -> {
                        if (item.isSelected()) {
                            item.setQuantity(0);
                        } else {
                            item.setQuantity(item.getTotal());
                        }
                        notifyItemChanged(helper.getLayoutPosition());
                    });
                    helper.getView(R.id.iv_check).setSelected(item.isSelected());
                    helper.setText(R.id.tv_num, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getQuantity()));
                    // With this library, addOnClickListener routes taps on tv_num and tv_num2 to
                    // the adapter's child-click listener rather than handling them here.
                    helper.addOnClickListener(R.id.tv_num);

                    helper.addOnClickListener(R.id.tv_num2);
                    //辅助单位
                    bindAuxiliaryUnit(helper, item);
                    //检测称
                    boolean isPresetWeighing = ((QueryOrderItems)item.getData()).isAdvanceWeighing() && ConfigStore.instance.supportPresetWeighingEnabled();
                    //不跟随数量/辅助单位为称  只能整单退
                    boolean isAuxiliaryUnit = ((QueryOrderItems)item.getData()).isNotFollowAmount();

                    // Passing true disables the main controls in three cases: preset weighing is
                    // on for the item and enabled in config, a fixed-quantity item totals 1 or
                    // less, or the auxiliary amount does not follow the main quantity. The casts
                    // need getData to be a QueryOrderItems.
                    setMainQuantityEnabled(helper, isPresetWeighing || (item.isFixedQuantity() && item.getTotal() <= 1) || isAuxiliaryUnit);

            }
        }
        // Runs after every bind, type 1 rows included, so the select-all indicator follows each
        // redraw.
        notifySelectAllState();
    }

    /**
     * Only rows with non-null getData count. If any of them is unselected, the listener gets
     * onDeselectAll; otherwise it gets onSelectAll, which is also what an empty list or a list
     * with no data rows reports.
     */
    public void notifySelectAllState() {
        ArrayList<Boolean> states = new ArrayList<>();
        for (RefundItem item : mData) {
            if (item.getData() != null) {
                states.add(item.isSelected());
            }
        }
        if (states.contains(false)) {
            if (selectAllListener != null) {
                selectAllListener.onDeselectAll();
            }
        } else {
            if (selectAllListener != null) {
                selectAllListener.onSelectAll();
            }
        }

    }

    /**
     * 辅助单位数量的ui和点击
     *
     * @param helper
     */
    public void bindAuxiliaryUnit(BaseViewHolder helper, final RefundItem item) {
        //在后台小于1.2.4的版本不展示辅助数量
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0) {
            // A compareVersion result of zero or more means the stored server version is 1.2.4 or
            // later; below that, this whole block is skipped.
            helper.setGone(R.id.ll_auxiliary, item.isSupportAuxiliaryUnit());
            helper.setText(R.id.tv_last_qty2, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getAuxTotal()));

            // At either end, the auxiliary quantity follows the main quantity and its controls are
            // locked: 0 forces 0, and the full total forces auxTotal. For example, quantity 4 of a
            // total of 4 with auxTotal 2 gives a fixed 2. Only a partial quantity keeps the
            // current auxiliary value and allows editing.
            if (item.getQuantity() == 0) {
                item.setAuxQuantity(0);
                setAuxiliaryEnabled(helper, false);
            } else if (item.getQuantity() == item.getTotal()) {
                item.setAuxQuantity(item.getAuxTotal());
                setAuxiliaryEnabled(helper, false);
            } else {
                item.setAuxQuantity(item.getAuxQuantity());
                setAuxiliaryEnabled(helper, true);
            }

            helper.setText(R.id.tv_num2, NumberFormatUtils.formatTwoDecimalsTrimmed(item.getAuxQuantity()));
            helper.getView(R.id.iv_plus2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    double auxTotal = item.getAuxTotal();
                    // Clamped to auxTotal, like the main plus button.
                    if (item.getAuxQuantity() + 1 <= auxTotal) {
                        item.setAuxQuantity(item.getAuxQuantity() + 1);
                    } else {
                        item.setAuxQuantity(auxTotal);
                    }
                    notifyItemChanged(helper.getLayoutPosition());
                }
            });
            helper.getView(R.id.iv_minus2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clamped at zero, like the main minus button.
                    if (item.getAuxQuantity() - 1 < 0) {
                        item.setAuxQuantity(0);

                    } else {
                        item.setAuxQuantity(item.getAuxQuantity() - 1);
                    }
                    notifyItemChanged(helper.getLayoutPosition());
                }
            });
        }
    }

    /**
     * 设置辅助单位按钮的可用状态
     *
     * @param helper
     * @param b
     */
    private void setAuxiliaryEnabled(BaseViewHolder helper, boolean b) {
        helper.getView(R.id.iv_plus2).setEnabled(b);
        helper.getView(R.id.iv_minus2).setEnabled(b);
        helper.getView(R.id.tv_num2).setEnabled(b);
    }

    /**
     * 设置主菜可用状态
     *
     * @param helper
     * @param b
     */
    private void setMainQuantityEnabled(BaseViewHolder helper, boolean b) {
        // The flag is inverted: true disables plus, minus and the number field.
        helper.getView(R.id.iv_plus).setEnabled(!b);
        helper.getView(R.id.iv_minus).setEnabled(!b);
        helper.getView(R.id.tv_num).setEnabled(!b);
    }

}
