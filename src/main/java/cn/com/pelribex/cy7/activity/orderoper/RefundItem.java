/*
 * Row model for the refund list. It holds a name, the refundable total, the chosen quantity, a
 * payload of any type and auxiliary-unit amounts. Selection is not stored but derived from
 * quantity, and the view type from the child flag, so setting the quantity to 0 deselects the row.
 */
package cn.com.pelribex.cy7.activity.orderoper;

import cn.com.pelribex.cy7.bean.SupportAuxiliaryUnit;
import cn.com.pelribex.cy7.utils.AppPrefs;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RefundItem<T> implements SupportAuxiliaryUnit, MultiItemEntity {
    private String name;
    private double total;
    private double quantity;
    private boolean child;
    /**
     * OrderRefundAdapter casts this to QueryOrderItem for main rows.
     */
    private T data;
    private boolean expanded;
    private double extraQty = 0;

    /**
     * Zero means the row has no auxiliary unit; see isSupportAuxiliaryUnit.
     */
    private long auxUnitId = 0;
    // 辅助单位
    private double auxTotal;
    private String auxUnit;
    // 退菜辅助量
    private double auxQuantity;

    /**
     * Any nonzero quantity, even 0.5, counts as selected; only exactly 0 is unselected.
     */
    public boolean isSelected() {
        return quantity != 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    /**
     * Returns 1 for child rows and 0 otherwise, and OrderRefundAdapter maps these to its sub and
     * main layouts.
     */
    @Override
    public int getItemType() {
        return child ? 1 : 0;
    }

    public void setChild(boolean child) {
        this.child = child;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setExtraQty(double qty) {
        this.extraQty = qty;
    }

    public long getAuxUnitId() {
        return auxUnitId;
    }

    public void setAuxUnitId(long auxUnitId) {
        this.auxUnitId = auxUnitId;
    }

    public double getAuxTotal() {
        return auxTotal;
    }

    public void setAuxTotal(double auxTotal) {
        this.auxTotal = auxTotal;
    }

    public String getAuxUnit() {
        return this.auxUnit;
    }

    public void setAuxUnit(String auxUnit) {
        this.auxUnit = auxUnit;
    }

    public double getAuxQuantity() {
        return auxQuantity;
    }

    public void setAuxQuantity(double auxQuantity) {
        this.auxQuantity = auxQuantity;
    }

    @Override
    public boolean isSupportAuxiliaryUnit() {
        // Applies only when a unit id is set and AppPrefs does not report quick model.
        return this.auxUnitId != 0 && !AppPrefs.isQuickModel();
    }

    // Read by the refund list: an item with a minimum add quantity (extraQty) counts as fixed-quantity.
    public boolean isFixedQuantity() { return extraQty != 0; }
}
