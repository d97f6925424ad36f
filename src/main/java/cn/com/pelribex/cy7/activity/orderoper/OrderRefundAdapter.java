/*
 * Binds refund rows in a RecyclerView and lets the user choose how much of each to refund. Type-0
 * rows carry a QueryOrderItem and get minus, plus, row-toggle and quantity-field handlers, while
 * type-1 rows only show a name and total. Rows linked through mergeScId to another row's scId move
 * together: filling or clearing a parent fills or clears those children, and a child cannot be
 * lowered or cleared while its parent is fully chosen. After each bind the select-all listener is
 * told whether every row with data is selected, and an optional auxiliary-unit section tracks a
 * second quantity.
 */
package cn.com.pelribex.cy7.activity.orderoper;

import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderItem;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.StringUtils2;
import cn.com.pelribex.cy7.utils.ClickUtils;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.NumberFormatUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderRefundAdapter extends BaseMultiItemQuickAdapter<RefundItem, BaseViewHolder> {

    /**
     * Told after each row bind whether all rows are selected; when null, nothing is reported.
     */
    private CheckStateListener selectAllListener;

    public void setSelectAllListener(CheckStateListener selectAllListener) {
        this.selectAllListener = selectAllListener;
    }

    /**
     * Receives taps on the main and auxiliary quantity fields; when null, those taps do nothing.
     */
    private QuantityClickListener quantityListener;

    public void setQuantityListener(QuantityClickListener quantityListener) {
        this.quantityListener = quantityListener;
    }

    public OrderRefundAdapter(List<RefundItem> data) {
        super(data);
        // Type 0 comes from RefundItem rows with child false, and type 1 from child rows.
        addItemType(0, R.layout.item_gift_order);
        addItemType(1, R.layout.item_gift_order_sub);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final RefundItem result) {
        bindRefundItem(helper, result);
    }

    /**
     * Type-1 rows return right after their name and total are set, so they get no handlers.
     */
    protected void bindRefundItem(final BaseViewHolder holder, final RefundItem item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_last_qty, NumberFormatUtils.formatAuto(item.getTotal()));
        if (holder.getItemViewType() == 1) {
            updateSelectAllState();
            return;
        }
        // Captured at bind time as the upper bound for the buttons; each notify rebinds the row
        // and captures it again.
        final double lastQuantity = item.getTotal();
        // Main rows must carry a QueryOrderItem payload, or this cast throws ClassCastException.
        final QueryOrderItem queryOrderItem = (QueryOrderItem) item.getData();
        holder.getView(R.id.iv_minus).setOnClickListener(v -> {

            // Taps that isFastClick flags are dropped.
            if (ClickUtils.isFastClick(1000L)) {
                return;
            }
            // A merged child (mergeScId set, busiType not 4) looks up its parent, the main row
            // whose scId parses to that id. While that parent's quantity equals its total, the tap
            // is ignored. The first matching row decides.
            if (queryOrderItem.getMergeScId() != null) {
                if (queryOrderItem.getBusiType() != 4) {
                    for (RefundItem i : mData) {
                        if (i.getItemType() != 0) {
                            continue;
                        }
                        QueryOrderItem order = (QueryOrderItem) i.getData();
                        Long mergeScId = queryOrderItem.getMergeScId();
                        if (mergeScId != null && mergeScId.equals(Long.parseLong(order.getScId()))) {
                            if (i.getQuantity() != i.getTotal()) {
                                break;
                            }
                            return;
                        }
                    }
                }
            }
            //勾选状态与数量相关
            if (item.getQuantity() - 1 < 0) {
                // Clamps at zero, so a quantity of 0.5 drops to 0 rather than -0.5.
                item.setQuantity(0);
            } else {
                item.setQuantity(item.getQuantity() - 1);
            }
            // True when the row was at its total before this tap. With total 3, going from 3 to 2
            // gives 2+1>=3, so merged children are cleared and the whole list is redrawn. Going
            // from 2 to 1 gives 1+1<3, so only this row is refreshed.
            if (item.getQuantity() + 1 >= lastQuantity) {
                syncMergedChildren(item, false);
                notifyDataSetChanged();
            } else {
                notifyItemChanged(holder.getLayoutPosition());
            }
        });
        holder.getView(R.id.iv_plus).setOnClickListener(v -> {
            if (ClickUtils.isFastClick(1000L)) {
                return;
            }
            // Clamped to the total: with total 2.5 and quantity 2, the tap sets 2.5, not 3.
            if (item.getQuantity() + 1 <= lastQuantity) {
                item.setQuantity(item.getQuantity() + 1);
            } else {
                item.setQuantity(lastQuantity);
            }
            // Reaching the total fills every merged child to its own total; other rows may change,
            // hence the full refresh.
            if (item.getQuantity() == lastQuantity) {
                syncMergedChildren(item, true);
                notifyDataSetChanged();
            } else {
                notifyItemChanged(holder.getLayoutPosition());
            }
        });
        holder.getView(R.id.group_item).setOnClickListener(v -> {
            // Selected means the quantity is nonzero. The same parent check as on the minus button
            // keeps a merged child from being cleared while its parent is fully chosen.
            if (item.isSelected()) {
                if (queryOrderItem.getMergeScId() != null) {
                    if (queryOrderItem.getBusiType() != 4) {
                        for (RefundItem i : mData) {
                            if (i.getItemType() != 0) {
                                continue;
                            }
                            QueryOrderItem order = (QueryOrderItem) i.getData();
                            Long mergeScId = queryOrderItem.getMergeScId();
                            if (mergeScId != null && mergeScId.equals(Long.parseLong(order.getScId()))) {
                                if (i.getQuantity() == i.getTotal()) {
                                    return;
                                } else {
                                    break;
                                }
                            }
                        }
                    }
                }
                // Clearing a row also clears its merged children.
                item.setQuantity(0);
                syncMergedChildren(item, false);
            } else {
                // Selecting a row fills it and its merged children to their totals.
                item.setQuantity(item.getTotal());
                syncMergedChildren(item, true);
            }
            // A full refresh is needed because merged children elsewhere in the list may have
            // changed.
            notifyDataSetChanged();
        });
        holder.getView(R.id.tv_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quantityListener != null) {
                    // Sends the current layout position, not the one from bind time, so the
                    // position is still right after rows move.
                    quantityListener.onQuantityClick(holder.getLayoutPosition());
                }
            }
        });
        holder.getView(R.id.iv_check).setSelected(item.isSelected());
        holder.setText(R.id.tv_num, NumberFormatUtils.formatAuto(item.getQuantity()));

        // 辅助单位设置
        bindAuxiliaryUnit(holder, item);

        // && binds tighter than ||, so the main controls are locked when advance weighing and the
        // preset-weighing setting are both on, or when the item does not follow the amount.
        setMainEnabled(holder,
                ((QueryOrderItem) item.getData()).isAdvanceWeighing()
                        && ConfigStore.INSTANCE.supportPresetWeighingEnabled()
                        || queryOrderItem.isNotFollowAmount());

        // Runs on every bind, so the listener fires once per bound row.
        updateSelectAllState();
    }

    /**
     * 同步合并子项
     *
     * @param item    当前操作的菜品项
     * @param plus    true=子项数量置满，false=子项数量清零
     */
    private void syncMergedChildren(RefundItem item, boolean plus) {
        // Children are main rows whose own mergeScId equals the scId of item parsed as a long,
        // skipping busiType 4. That scId must parse as a long, or NumberFormatException is thrown.
        for (RefundItem i : mData) {
            if (i.getItemType() != 0) {
                continue;
            }
            QueryOrderItem order = (QueryOrderItem) i.getData();
            Long mergeScId = order.getMergeScId();
            if (mergeScId != null) {
                if (order.getBusiType() != 4) {
                    if (mergeScId.equals(Long.parseLong(((QueryOrderItem) item.getData()).getScId()))) {
                        if (plus) {
                            i.setQuantity(i.getTotal());
                        } else {
                            i.setQuantity(0);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rows with null data are skipped. With no counted rows nothing is false, so onSelectAll
     * fires. Quantities 2, 0 and 1 give one false, so onDeselectAll fires.
     */
    public void updateSelectAllState() {
        ArrayList<Boolean> slectStatus = new ArrayList<>();
        for (RefundItem item : mData) {
            if (item.getData() != null) {
                slectStatus.add(item.isSelected());
            }
        }
        if (slectStatus.contains(false)) {
            //反选,全选状态取消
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
     * 辅助单位设置
     *
     * @param holder
     * @param result
     */
    public void bindAuxiliaryUnit(BaseViewHolder holder, RefundItem result) {
        // The auxiliary unit section is bound only from server version 1.2.4 on.
        if (StringUtils2.compareVersion(AppPrefs.getServerVersion(), "1.2.4") >= 0) {
            // The section's visibility follows isSupportAuxiliaryUnit, that is, a nonzero
            // auxUnitId outside quick model.
            holder.setGone(
                    R.id.ll_auxiliary,
                    result.isSupportAuxiliaryUnit()
            );
            holder.setText(R.id.tv_last_qty2, NumberFormatUtils.formatTwoDecimalsTrimmed(result.getAuxTotal()));
            // 退菜辅助单位规则：
            // 1. 退菜数量为0 → 辅助单位数量为0，禁用所有按钮
            // 2. 总数量 == 退菜数量 → 辅助单位数量默认最大值，禁用所有按钮
            // 3. 其他情况 → 默认保持上次数量，启用增减按钮
            if (result.getQuantity() == 0) {
                // These rules run on every bind, so any main quantity change resets the aux
                // quantity unless the main quantity ends strictly between 0 and its total.
                result.setAuxQuantity(0);
                setAuxiliaryEnabled(holder, false);
            } else if (result.getQuantity() == result.getTotal()) {
                result.setAuxQuantity(result.getAuxTotal());
                setAuxiliaryEnabled(holder, false);
            } else {
                result.setAuxQuantity(result.getAuxQuantity());
                setAuxiliaryEnabled(holder, true);
            }
            holder.setText(R.id.tv_num2, NumberFormatUtils.formatTwoDecimalsTrimmed(result.getAuxQuantity()));
            holder.getView(R.id.iv_plus2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    double auxTotal = result.getAuxTotal();
                    // Clamped to auxTotal: with auxTotal 2.5 and aux quantity 2, the tap gives
                    // 2.5.
                    if (result.getAuxQuantity() + 1 <= auxTotal) {
                        result.setAuxQuantity(result.getAuxQuantity() + 1);
                    } else {
                        result.setAuxQuantity(auxTotal);
                    }
                    // Rebinding redraws tv_num2 and reapplies the enable rules above.
                    notifyItemChanged(holder.getLayoutPosition());
                }
            });
            holder.getView(R.id.iv_minus2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clamps at zero, so an aux quantity of 0.5 becomes 0.
                    if (result.getAuxQuantity() - 1 < 0) {
                        result.setAuxQuantity(0);
                    } else {
                        result.setAuxQuantity(result.getAuxQuantity() - 1);
                    }
                    notifyItemChanged(holder.getLayoutPosition());
                }
            });
            holder.getView(R.id.tv_num2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (quantityListener != null) {
                        quantityListener.onAuxQuantityClick(holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * 设置辅助单位操作按钮的可用状态
     *
     * @param holder
     * @param enabled true启用，false禁用
     */
    private void setAuxiliaryEnabled(BaseViewHolder holder, boolean enabled) {
        holder.getView(R.id.iv_plus2).setEnabled(enabled);
        holder.getView(R.id.iv_minus2).setEnabled(enabled);
        holder.getView(R.id.tv_num2).setEnabled(enabled);
    }

    /**
     * Inverted: true disables plus, minus and the quantity field, and false enables them.
     */
    private void setMainEnabled(BaseViewHolder holder, boolean enabled) {
        holder.getView(R.id.iv_plus).setEnabled(!enabled);
        holder.getView(R.id.iv_minus).setEnabled(!enabled);
        holder.getView(R.id.tv_num).setEnabled(!enabled);
    }
}
