/*
 * Holds one size variant of a multi-size product: its ids, price, limits, flags and names, plus
 * auxiliary-unit quantities and a weigh confirmation flag. Fields marked with Room's @Ignore are
 * left out of Room's column mapping. Apart from the min and max add quantity getters, which turn
 * null into 0.0, every member is a plain getter or setter.
 */
package cn.com.pelribex.cy7.bean;

import android.arch.persistence.room.Ignore;

/**
 * 多规格商品规格实体类
 */
public class MultiSizeBean {

    private long id;
    private long itemId;
    /**
     * Boxed Double, so price and limit may be null, and unboxing a null one in arithmetic throws
     * NullPointerException.
     */
    private Double stdPrice;
    private Double limitQty;
    private int selloutFlg;
    private int isDefault;
    private String name;
    @Ignore
    private String itemName;
    @Ignore
    private String unitName;
    /**
     * Starts at 0.0, but the setter can still store null.
     */
    @Ignore
    private Double minAddQty = 0.0;
    @Ignore
    private Double maxAddQty = 0.0;
    private Double costPrice = 0.0;
    @Ignore
    private boolean isConfirmWeigh;
    @Ignore
    private long auxiliaryUnitId;  //  辅助单位id
    @Ignore
    private String auxiliaryUnitName;  // 辅助单位名称
    @Ignore
    private Double auxiliaryUnitQty = 0.0;  //辅助规格数量
    @Ignore
    private Double mainQty = 0.0;  //主单位数量
    private int limitFlg;
    /**
     * Long rather than long, so a point group that was never set stays null.
     */
    private Long pointGroupId;
    private boolean isUrgent;
    @Ignore
    private Long serveWayId; // 服务方式Id

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public Double getStdPrice() {
        return stdPrice;
    }

    public void setStdPrice(Double stdPrice) {
        this.stdPrice = stdPrice;
    }

    public Double getLimitQty() {
        return limitQty;
    }

    public void setLimitQty(Double limitQty) {
        this.limitQty = limitQty;
    }

    public int getSelloutFlg() {
        return selloutFlg;
    }

    public void setSelloutFlg(int selloutFlg) {
        this.selloutFlg = selloutFlg;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Returns 0.0 for a null field: the int 0 and the Double are promoted to double, so a stored
     * null comes back as 0.0 and a stored 2.5 as 2.5.
     */
    public Double getMinAddQty() {
        return minAddQty == null ? 0 : minAddQty;
    }

    public void setMinAddQty(Double minAddQty) {
        this.minAddQty = minAddQty;
    }

    /**
     * Same null-to-0.0 rule as getMinAddQty.
     */
    public Double getMaxAddQty() {
        return maxAddQty == null ? 0 : maxAddQty;
    }

    public void setMaxAddQty(Double maxAddQty) {
        this.maxAddQty = maxAddQty;
    }

    public Double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(Double costPrice) {
        this.costPrice = costPrice;
    }

    public boolean isConfirmWeigh() {
        return isConfirmWeigh;
    }

    public void setConfirmWeigh(boolean confirmWeigh) {
        isConfirmWeigh = confirmWeigh;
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

    /**
     * Unlike the add quantities, this and getMainQty return the field unchanged, so a null stored
     * through the setter comes back null.
     */
    public Double getAuxiliaryUnitQty() {
        return auxiliaryUnitQty;
    }

    public void setAuxiliaryUnitQty(Double auxiliaryUnitQty) {
        this.auxiliaryUnitQty = auxiliaryUnitQty;
    }

    public Double getMainQty() {
        return mainQty;
    }

    public void setMainQty(Double mainQty) {
        this.mainQty = mainQty;
    }

    public int getLimitFlg() {
        return limitFlg;
    }

    public void setLimitFlg(int limitFlg) {
        this.limitFlg = limitFlg;
    }

    public Long getPointGroupId() {
        return pointGroupId;
    }

    public void setPointGroupId(Long pointGroupId) {
        this.pointGroupId = pointGroupId;
    }

    public boolean isUrgent() {
        return isUrgent;
    }

    public void setUrgent(boolean urgent) {
        isUrgent = urgent;
    }

    public Long getServeWayId() {
        return serveWayId;
    }

    public void setServeWayId(Long serveWayId) {
        this.serveWayId = serveWayId;
    }
}
