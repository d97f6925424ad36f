/*
 * Holds one line of a bill (item, size, quantities, timing values, a discount flag and a package
 * id) as a plain bean for a list adapter that lays out rows by type. getItemType fulfils
 * MultiItemEntity, so the adapter reads the stored itemType to choose the row layout. The ids are
 * boxed Longs and can stay null, while the primitive fields read 0 when never set.
 */
package cn.com.pelribex.cy7.http.bean.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * No notifications and no Parcel support; values change only through the setters.
 */
public class QueryBillServingItem implements MultiItemEntity {
    /**
     * Boxed, so null means no id was supplied, unlike the primitive counts and times, which fall
     * back to 0.
     */
    private Long scId;

    private Long itemId;
    private String itemCode;
    private String itemName;
    private Long itemSizeId;
    private String itemSizeName;
    /**
     * lastQty and qty are doubles, so fractional quantities are kept as they are.
     */
    private double lastQty;
    private int servingType;
    private double qty;
    private int times;
    private String servingTime;
    private double servingDuration;
    private double addDuration;
    private int discFlg;
    private String methodText;
    private int warnTime;
    private int standardTime;
    private Long pkgId;
    private int itemType;

    public Long getScId() {
        return scId;
    }

    public void setScId(Long scId) {
        this.scId = scId;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(Long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public String getItemSizeName() {
        return itemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        this.itemSizeName = itemSizeName;
    }

    public double getLastQty() {
        return lastQty;
    }

    public void setLastQty(double lastQty) {
        this.lastQty = lastQty;
    }

    public int getServingType() {
        return servingType;
    }

    public void setServingType(int servingType) {
        this.servingType = servingType;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public String getServingTime() {
        return servingTime;
    }

    public void setServingTime(String servingTime) {
        this.servingTime = servingTime;
    }

    public double getServingDuration() {
        return servingDuration;
    }

    public void setServingDuration(double servingDuration) {
        this.servingDuration = servingDuration;
    }

    public double getAddDuration() {
        return addDuration;
    }

    public void setAddDuration(double addDuration) {
        this.addDuration = addDuration;
    }

    public int getDiscFlg() {
        return discFlg;
    }

    public void setDiscFlg(int discFlg) {
        this.discFlg = discFlg;
    }

    public String getMethodText() {
        return methodText;
    }

    public void setMethodText(String methodText) {
        this.methodText = methodText;
    }

    public int getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(int warnTime) {
        this.warnTime = warnTime;
    }

    public int getStandardTime() {
        return standardTime;
    }

    public void setStandardTime(int standardTime) {
        this.standardTime = standardTime;
    }

    public Long getPkgId() {
        return pkgId;
    }

    public void setPkgId(Long pkgId) {
        this.pkgId = pkgId;
    }

    /**
     * Returns whatever setItemType stored, so that value decides which row layout the item gets.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Defaults to 0 until this is called, and items left at 0 all share the adapter's type-0
     * layout.
     */
    public void setItemType(int itemType) {
        this.itemType =itemType;
    }

}
