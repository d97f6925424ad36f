/*
 * Describes one row of a sell-out and limit list: either a title row for a class or a normal item
 * row with its code, size, price, package flags, quantities, urgency data and time-limit text. It
 * implements MultiItemEntity so that a BaseRecyclerViewAdapterHelper multi-type adapter can read
 * each row's kind from getItemType, and Serializable so the whole object can be passed along.
 * Room's @Ignore marks fields that are not mapped as columns. Only the unmarked fields, such as
 * id, code, name, sizeId, price and package data, can be filled from a query; the rest start at
 * their defaults until their setters are called.
 */
package cn.com.pelribex.cy7.bean;

import android.arch.persistence.room.Ignore;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class SelloutLimitBean implements MultiItemEntity,Serializable{

    /**
     * Values returned by getItemType. Title rows are made through the three-argument constructor,
     * and every other instance starts as NORMAL.
     */
    public static final int TITLE  = 1;
    public static final int NORMAL = 2;

    @Ignore
    private int itemType=NORMAL, selloutFlg,urgentFlg;
    private String code;
    private Long id;
    private String name,clazzName,sizeName;
    /**
     * Starts at -1 while no size is set, not at null.
     */
    private Long sizeId=-1L;
    private Double stdPrice;
    private String unitName;
    private Long smallClassId;
    private int isPackage,pkgType;
    @Ignore
    private Double limitQuantity=0D,restQuantity=0D,salesQuantity=0D;//限量，余量

    /**
     * Starts at -1 until setUrgentType is called.
     */
    @Ignore
    private int urgentType=-1;

    private int enableMutiSize;
    private String numberKey,pinyin;
    /**
     * Text flag that starts as "0", not null.
     */
    @Ignore
    private String type="0";
    @Ignore
    private boolean isLimit=false;
    @Ignore
    private boolean isLimitTime=false;
    @Ignore
    private boolean isAutoRestore;//是否自动恢复
    @Ignore
    private boolean isSellout=false;
    @Ignore
    private String limitTimeString="";
    /**
     * Starts at 1; this class stores it and returns it unchanged.
     */
    @Ignore
    private int spanSize=1;


    public SelloutLimitBean() {
    }

    /**
     * Builds a title-style row by reusing the id as smallClassId and the name as clazzName. For
     * example, id 12 with name "Drinks" gives id 12, smallClassId 12, name and clazzName "Drinks",
     * and every other field keeps its default.
     */
    @Ignore
    public SelloutLimitBean(long id, String name,int itemType) {
        this.id = id;
        this.name = name;
        this.itemType=itemType;
        this.clazzName = name;
        this.smallClassId=id;
    }

    public Long getSizeId() {
        return sizeId;
    }

    public void setSizeId(Long sizeId) {
        this.sizeId = sizeId;
    }
    /**
     * Required by MultiItemEntity. The adapter uses the returned TITLE or NORMAL value to choose
     * how the row is shown.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getStdPrice() {
        return stdPrice;
    }

    public void setStdPrice(Double stdPrice) {
        this.stdPrice = stdPrice;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Long getSmallClassId() {
        return smallClassId;
    }

    public void setSmallClassId(Long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public int getIsPackage() {
        return isPackage;
    }

    public void setIsPackage(int isPackage) {
        this.isPackage = isPackage;
    }

    public int getPkgType() {
        return pkgType;
    }

    public void setPkgType(int pkgType) {
        this.pkgType = pkgType;
    }

    public Double getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(Double limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public Double getRestQuantity() {
        return restQuantity;
    }

    public void setRestQuantity(Double restQuantity) {
        this.restQuantity = restQuantity;
    }

    public int getSelloutFlg() {
        return selloutFlg;
    }

    public void setSelloutFlg(int selloutFlg) {
        this.selloutFlg = selloutFlg;
    }

    public int getEnableMutiSize() {
        return enableMutiSize;
    }

    public void setEnableMutiSize(int enableMutiSize) {
        this.enableMutiSize = enableMutiSize;
    }

    public String getClazzName() {
        return clazzName;
    }

    public void setClazzName(String clazzName) {
        this.clazzName = clazzName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isAutoRestore() {
        return isAutoRestore;
    }

    public void setAutoRestore(boolean autoRestore) {
        isAutoRestore = autoRestore;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public Double getSalesQuantity() {
        return salesQuantity;
    }

    public void setSalesQuantity(Double salesQuantity) {
        this.salesQuantity = salesQuantity;
    }

    public String getNumberKey() {
        return numberKey;
    }

    public void setNumberKey(String numberKey) {
        this.numberKey = numberKey;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getSizeName() {
        return sizeName;
    }

    public void setSizeName(String sizeName) {
        this.sizeName = sizeName;
    }

    public boolean isLimit() {
        return isLimit;
    }

    public void setLimit(boolean limit) {
        isLimit = limit;
    }

    public boolean isLimitTime() {
        return isLimitTime;
    }

    public void setLimitTime(boolean limitTime) {
        isLimitTime = limitTime;
    }

    public String getLimitTimeString() {
        return limitTimeString;
    }

    public void setLimitTimeString(String limitTimeString) {
        this.limitTimeString = limitTimeString;
    }

    public boolean isSellout() {
        return isSellout;
    }

    public void setSellout(boolean sellout) {
        isSellout = sellout;
    }

    public int getUrgentFlg() {
        return urgentFlg;
    }

    public void setUrgentFlg(int urgentFlg) {
        this.urgentFlg = urgentFlg;
    }

    public int getUrgentType() {
        return urgentType;
    }

    public void setUrgentType(int urgentType) {
        this.urgentType = urgentType;
    }

    /**
     * Prints under the label SelloutItemBean. restQuantity, salesQuantity, urgentFlg, urgentType,
     * type, isAutoRestore, isSellout and spanSize are not included.
     */
    @Override
    public String toString() {
        return "SelloutItemBean{" +
                "itemType=" + itemType +
                ", code='" + code + '\'' +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", sizeId='" + sizeId + '\'' +
                ", clazzName='" + clazzName + '\'' +
                ", stdPrice=" + stdPrice +
                ", unitName='" + unitName + '\'' +
                ", smallClassId=" + smallClassId +
                ", isPackage=" + isPackage +
                ", pkgType=" + pkgType +
                ", limitQuantity=" + limitQuantity +
                ", selloutFlg=" + selloutFlg +
                ", enableMutiSize='" + enableMutiSize +
                ", sizeName='" + sizeName +
                ", pinyin='" + pinyin +
                ", numberKey='" + numberKey +
                ", isLimit='" + isLimit +
                ", isLimitTime='" + isLimitTime +
                ", limitTimeString='" + limitTimeString +
                '}';
    }
}
