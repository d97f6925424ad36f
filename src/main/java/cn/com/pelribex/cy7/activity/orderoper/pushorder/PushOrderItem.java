/*
 * Holds one row of the hasten-order list: a dish or a package component, with its ids, display
 * name, quantity, reminder counters, serving way and a selection flag. Package components keep a
 * reference to their parent row, and the parent lists them in children, so the same objects form
 * both a flat list and a two-level tree. getItemType reports 1 for components and 0 for other
 * rows, so a multi-type list adapter can pick a layout.
 */
package cn.com.pelribex.cy7.activity.orderoper.pushorder;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PushOrderItem implements MultiItemEntity {

    private long itemId;
    private long itemSizeId;
    private long scId;
    private String itemName;
    /**
     * Set only on package components, pointing at the dish row they were read under; null on
     * top-level rows.
     */
    private PushOrderItem parent;
    /**
     * Filled by the view model only for rows that have package components, otherwise null;
     * getSubItems returns this same list.
     */
    private List<PushOrderItem> children;
    /**
     * Toggled by select-all and read when a per-item hasten request is built; only rows with this
     * flag set are sent.
     */
    private boolean selected;

    private boolean pkg;


    private long lastReminderDuration;
    private int reminderNumber;
    /**
     * 做法名称
     */
    private String methodText;

    private double qty;
    private long serveWayId;

    private long addDuration;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getPkg() {
        return pkg;
    }

    public void setPkg(boolean pkg) {
        this.pkg = pkg;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public long getScId() {
        return scId;
    }

    public void setScId(long scId) {
        this.scId = scId;
    }

    public PushOrderItem getParent() {
        return parent;
    }

    public void setParent(PushOrderItem parent) {
        this.parent = parent;
    }

    public List<PushOrderItem> getChildren() {
        return children;
    }

    public void setChildren(List<PushOrderItem> children) {
        this.children = children;
    }

    public long getServeWayId() {
        return serveWayId;
    }

    public void setServeWayId(long serveWayId) {
        this.serveWayId = serveWayId;
    }


    /**
     * Driven only by pkg: a component row with pkg true yields type 1, and a plain dish yields 0.
     */
    @Override
    public int getItemType() {
        if (pkg) {
            return 1;
        } else {
            return 0;
        }
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public long getAddDuration() {
        return addDuration;
    }

    public void setAddDuration(long addDuration) {
        this.addDuration = addDuration;
    }

    public int getReminderNumber() {
        return reminderNumber;
    }

    public void setReminderNumber(int reminderNumber) {
        this.reminderNumber = reminderNumber;
    }

    public long getLastReminderDuration() {
        return lastReminderDuration;
    }

    public void setLastReminderDuration(long lastReminderDuration) {
        this.lastReminderDuration = lastReminderDuration;
    }



    // The names NewPushOrderAdapter and NewPushOrderActivity read.
    public boolean isSelected() { return selected; }

    public boolean isPkg() { return pkg; }

    public List<PushOrderItem> getSubItems() { return children; }
}
