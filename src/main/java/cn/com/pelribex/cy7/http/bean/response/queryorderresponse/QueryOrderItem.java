/*
 * Holds one bill line as plain fields: identity, size and unit, quantity, prices and discounts,
 * weighing and serving flags, timing, CRM and refund fields, and for package lines the list of
 * package contents. There is no logic, and each getter returns its field unchanged. Only some
 * fields have setters, such as the ids, names, quantity, price, discount flag, merge id and
 * auxiliary unit. The rest keep whatever value they were filled with when the object was built.
 */
package cn.com.pelribex.cy7.http.bean.response.queryorderresponse;

import cn.com.pelribex.cy7.http.bean.response.MakeMethodResponse;
import java.util.List;

/**
 * One line of a bill, as the bill query returns it; package lines carry their contents in pkgList.
 */
public class QueryOrderItem {
    private String scId;
    private long itemId;
    private String itemName;
    private String tempItemName;
    private long itemSizeId;
    private String itemSizeName;
    private long unitId;
    private String unitName;
    /**
     * itemType, pkgType and busiType are plain int codes with no constants here, and an unfilled
     * one reads 0.
     */
    private int itemType;
    private int busiType;
    /**
     * The primitive fields read 0 or false when never filled. The boxed ones (Long, Integer,
     * Double) read null, so callers null-check getters such as getMergeScId, getHastenTimes,
     * getServingTime, getStandardTime and getClassId before unboxing.
     */
    private Long mergeScId;
    private int discFlg;
    /**
     * Quantity is a double, while price and the totals below are float, which keeps about seven
     * significant digits. So 0.1 is held as about 0.100000001, and 123456.78 becomes 123456.78125.
     */
    private double quantity;
    private float price;
    private float stdPrice;
    private float subTotal;
    private float origSubtotal;
    private float discMoney;
    private String methodText;
    private String materialText;
    private List<MakeMethodResponse> methodList;
    private boolean confirmWeigh;
    /**
     * Kept apart from confirmWeigh, with its own getter getHasConfirmWeigh, and neither flag is
     * derived from the other.
     */
    private boolean hasConfirmWeigh;
    private boolean changePrice;
    private long serveWayId;
    private String serveWayName;
    private Integer hastenTimes;
    private int pkgType;
    private String orderTime;
    private Long servingTime;
    private Integer standardTime;
    private long auxiliaryUnitId;
    private String auxiliaryUnitName;
    private double auxiliaryUnitQty;
    private long fullGiftId;
    private boolean scaleFlg;
    private Long classId;
    private String className;
    private boolean advanceWeighing;
    private boolean notFollowAmount;
    private List<PkgDetail> pkgList;

    public String getScId() {
        return scId;
    }

    public void setScId(String scId) {
        this.scId = scId;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getTempItemName() {
        return tempItemName;
    }

    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }

    public String getItemSizeName() {
        return itemSizeName;
    }

    public void setItemSizeName(String itemSizeName) {
        this.itemSizeName = itemSizeName;
    }

    public long getUnitId() {
        return unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getItemType() {
        return itemType;
    }

    public int getBusiType() {
        return busiType;
    }

    public void setBusiType(int busiType) {
        this.busiType = busiType;
    }

    public Long getMergeScId() {
        return mergeScId;
    }

    public void setMergeScId(Long mergeScId) {
        this.mergeScId = mergeScId;
    }

    public int getDiscFlg() {
        return discFlg;
    }

    public void setDiscFlg(int discFlg) {
        this.discFlg = discFlg;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getStdPrice() {
        return stdPrice;
    }

    public float getSubTotal() {
        return subTotal;
    }

    public float getOrigSubtotal() {
        return origSubtotal;
    }

    public float getDiscMoney() {
        return discMoney;
    }

    public String getMethodText() {
        return methodText;
    }

    public String getMaterialText() {
        return materialText;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's changes show in this item. It is
     * null when never filled.
     */
    public List<MakeMethodResponse> getMethodList() {
        return methodList;
    }

    public boolean isConfirmWeigh() {
        return confirmWeigh;
    }

    public boolean getHasConfirmWeigh() {
        return hasConfirmWeigh;
    }

    public boolean isChangePrice() {
        return changePrice;
    }

    public long getServeWayId() {
        return serveWayId;
    }

    public String getServeWayName() {
        return serveWayName;
    }

    public Integer getHastenTimes() {
        return hastenTimes;
    }

    public int getPkgType() {
        return pkgType;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public Long getServingTime() {
        return servingTime;
    }

    public Integer getStandardTime() {
        return standardTime;
    }

    public long getAuxiliaryUnitId() {
        return auxiliaryUnitId;
    }

    public void setAuxiliaryUnitId(long auxiliaryUnitId) {
        this.auxiliaryUnitId = auxiliaryUnitId;
    }

    public String getAuxiliaryUnitName() {
        return auxiliaryUnitName;
    }

    public void setAuxiliaryUnitName(String auxiliaryUnitName) {
        this.auxiliaryUnitName = auxiliaryUnitName;
    }

    public double getAuxiliaryUnitQty() {
        return auxiliaryUnitQty;
    }

    public long getFullGiftId() {
        return fullGiftId;
    }

    public boolean getScaleFlg() {
        return scaleFlg;
    }

    public Long getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public boolean isAdvanceWeighing() {
        return advanceWeighing;
    }

    public void setAdvanceWeighing(boolean advanceWeighing) {
        this.advanceWeighing = advanceWeighing;
    }

    public boolean isNotFollowAmount() {
        return notFollowAmount;
    }

    /**
     * Like getMethodList, this returns the live list, or null when never filled.
     */
    public List<PkgDetail> getPkgList() {
        return pkgList;
    }

    // The item fields the CRM member card page (Crm7ViewModelKt) reads from the bill.
    private String itemCode;
    private String classCode;
    private Integer fixedPkg;
    /**
     * A boxed Double, unlike the float price, so it can be null and keeps about fifteen
     * significant digits.
     */
    private Double priceForCRM;

    public String getItemCode() {
        return itemCode;
    }

    public String getClassCode() {
        return classCode;
    }

    public Integer getFixedPkg() {
        return fixedPkg;
    }

    public Double getPriceForCRM() {
        return priceForCRM;
    }

    // Discount and free-reason fields of the order line, read when a refund is built.
    private Long rzFreeId;
    private int discountType;
    private String discountPlanName;
    private int isCupFlg;

    /**
     * A boxed Long, null when no free reason was filled, unlike discountType, which reads 0 when
     * absent.
     */
    public Long getRzFreeId() { return rzFreeId; }

    public int getDiscountType() { return discountType; }

    public String getDiscountPlanName() { return discountPlanName; }

    /**
     * Returns the raw int despite the is prefix, so a caller compares it with a number rather than
     * using it as a condition.
     */
    public int isCupFlg() { return isCupFlg; }
}
