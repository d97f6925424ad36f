/*
 * Room entity for tcb_item, holding one row per item with its codes and names, unit and price
 * values, many int and boolean flags, picture strings and text intros. Room constructs it with the
 * implicit no-argument constructor, fills every column through the matching setter, and reads
 * values back through the getters. The id is stored as given, not generated. Boxed Long and Double
 * fields map to nullable columns, while primitive fields map to columns that always hold a number,
 * so an unset primitive reads as 0 or false.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：品项
 */
@Entity(tableName = "tcb_item")
public class DbItemBean {
    /**
     * There is no autoGenerate, so 0 is an ordinary key value, and inserting an id that already
     * exists conflicts.
     */
    @PrimaryKey
    private long id;
    private String code;
    private String name;
    private String englishName;
    private String pinyin;
    /**
     * unitId is a boxed Long and may be null. auxiliaryUnitId further down is a primitive long
     * instead and reads 0 when unset.
     */
    private Long unitId;
    private String unitName;
    /**
     * Prices are boxed Doubles, so null (no value) is kept apart from a price of 0.0. Callers that
     * unbox them must check for null first.
     */
    private Double stdPrice;
    private Double memberPrice;
    private Long smallClassId;
    /**
     * These flags are ints, not booleans, and nothing in the class limits them to 0 or 1. Room
     * stores them as integers exactly as they are set.
     */
    private int isTempItem;
    private int isPackage;
    private int pkgType;
    /**
     * The quantity bounds are nullable Doubles stored exactly as set. The class does no range
     * checks between them.
     */
    private Double minAddQty;
    private Double maxAddQty;
    private Double limitQuantity;
    /**
     * limitFlg and selloutFlg sit beside the Double limitQuantity. Setting a flag does not change
     * the quantity or the reverse, because each column is written on its own.
     */
    private int limitFlg;
    private int selloutFlg;
    private int pungencyDegree;
    private int enableMutiSize;
    private int enableHalf;
    private int isSingleMethod;
    /**
     * The picture fields are plain strings stored as set. The class neither loads nor checks them.
     */
    private String picUrlHorizontalSmall;
    private String picUrlHorizontalBig;
    private String picUrlVertical;
    private int isShow;
    /**
     * numberKey and barcode are strings, so codes with leading zeros keep them.
     */
    private String numberKey;
    private String barcode;
    private int isPincai;
    /**
     * costPrice is nullable, like the other prices.
     */
    private Double costPrice;
    /**
     * Room stores boolean flags as integers, 1 for true and 0 for false. A row read back turns any
     * non-zero value into true.
     */
    private boolean isNotFollowAmount;
    private boolean isConfirmWeigh;
    private boolean isCanDiscount;
    private boolean enableEasyDiskModifyQty;
    private long auxiliaryUnitId;
    private String auxiliaryUnitName;
    /**
     * pointGroupId is nullable, while serveWayId below is a primitive long that reads 0 when
     * unset.
     */
    private Long pointGroupId;
    private long serveWayId;
    private boolean isAdvanceWeighing;
    private int zxjType;
    /**
     * Both intro fields are free text and may be null.
     */
    private String itemDetailIntro;
    private String intro;
    /**
     * isUrgent is an int flag like isTempItem, while the fields that follow return to booleans.
     */
    private int isUrgent;
    private boolean saleTypeSingleItemFlg;
    private boolean saleTypePackageDetailFlg;
    private boolean isPeicai;
    private boolean includeMethodPrice;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Returns null when no unit id was set, so the result cannot be assigned straight to a long
     * without a check.
     */
    public Long getUnitId() {
        return unitId;
    }

    public void setUnitId(Long unitId) {
        this.unitId = unitId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * May return null. The getter does not fall back to 0.
     */
    public Double getStdPrice() {
        return stdPrice;
    }

    public void setStdPrice(Double stdPrice) {
        this.stdPrice = stdPrice;
    }

    /**
     * Like getStdPrice, this returns null when no member price was set.
     */
    public Double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(Double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public Long getSmallClassId() {
        return smallClassId;
    }

    public void setSmallClassId(Long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public int getIsTempItem() {
        return isTempItem;
    }

    public void setIsTempItem(int isTempItem) {
        this.isTempItem = isTempItem;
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

    /**
     * Returns the stored bound or null. The class applies no default.
     */
    public Double getMinAddQty() {
        return minAddQty;
    }

    public void setMinAddQty(Double minAddQty) {
        this.minAddQty = minAddQty;
    }

    public Double getMaxAddQty() {
        return maxAddQty;
    }

    public void setMaxAddQty(Double maxAddQty) {
        this.maxAddQty = maxAddQty;
    }

    public Double getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(Double limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public int getLimitFlg() {
        return limitFlg;
    }

    public void setLimitFlg(int limitFlg) {
        this.limitFlg = limitFlg;
    }

    public int getSelloutFlg() {
        return selloutFlg;
    }

    public void setSelloutFlg(int selloutFlg) {
        this.selloutFlg = selloutFlg;
    }

    public int getPungencyDegree() {
        return pungencyDegree;
    }

    public void setPungencyDegree(int pungencyDegree) {
        this.pungencyDegree = pungencyDegree;
    }

    public int getEnableMutiSize() {
        return enableMutiSize;
    }

    public void setEnableMutiSize(int enableMutiSize) {
        this.enableMutiSize = enableMutiSize;
    }

    public int getEnableHalf() {
        return enableHalf;
    }

    public void setEnableHalf(int enableHalf) {
        this.enableHalf = enableHalf;
    }

    public int getIsSingleMethod() {
        return isSingleMethod;
    }

    public void setIsSingleMethod(int isSingleMethod) {
        this.isSingleMethod = isSingleMethod;
    }

    public String getPicUrlHorizontalSmall() {
        return picUrlHorizontalSmall;
    }

    public void setPicUrlHorizontalSmall(String picUrlHorizontalSmall) {
        this.picUrlHorizontalSmall = picUrlHorizontalSmall;
    }

    public String getPicUrlHorizontalBig() {
        return picUrlHorizontalBig;
    }

    public void setPicUrlHorizontalBig(String picUrlHorizontalBig) {
        this.picUrlHorizontalBig = picUrlHorizontalBig;
    }

    public String getPicUrlVertical() {
        return picUrlVertical;
    }

    public void setPicUrlVertical(String picUrlVertical) {
        this.picUrlVertical = picUrlVertical;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public String getNumberKey() {
        return numberKey;
    }

    public void setNumberKey(String numberKey) {
        this.numberKey = numberKey;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public int getIsPincai() {
        return isPincai;
    }

    public void setIsPincai(int isPincai) {
        this.isPincai = isPincai;
    }

    /**
     * Null when unset, as with the other prices.
     */
    public Double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(Double costPrice) {
        this.costPrice = costPrice;
    }

    public boolean isNotFollowAmount() {
        return isNotFollowAmount;
    }

    public void setNotFollowAmount(boolean isNotFollowAmount) {
        this.isNotFollowAmount = isNotFollowAmount;
    }

    public boolean isConfirmWeigh() {
        return isConfirmWeigh;
    }

    public void setConfirmWeigh(boolean isConfirmWeigh) {
        this.isConfirmWeigh = isConfirmWeigh;
    }

    public boolean isCanDiscount() {
        return isCanDiscount;
    }

    public void setCanDiscount(boolean isCanDiscount) {
        this.isCanDiscount = isCanDiscount;
    }

    public boolean isEnableEasyDiskModifyQty() {
        return enableEasyDiskModifyQty;
    }

    public void setEnableEasyDiskModifyQty(boolean enableEasyDiskModifyQty) {
        this.enableEasyDiskModifyQty = enableEasyDiskModifyQty;
    }

    /**
     * Returns 0, not null, for an item with no auxiliary unit.
     */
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
     * Returns null when no group id was set.
     */
    public Long getPointGroupId() {
        return pointGroupId;
    }

    public void setPointGroupId(Long pointGroupId) {
        this.pointGroupId = pointGroupId;
    }

    /**
     * Returns 0 when no serve way id was set.
     */
    public long getServeWayId() {
        return serveWayId;
    }

    public void setServeWayId(long serveWayId) {
        this.serveWayId = serveWayId;
    }

    public boolean isAdvanceWeighing() {
        return isAdvanceWeighing;
    }

    public void setAdvanceWeighing(boolean isAdvanceWeighing) {
        this.isAdvanceWeighing = isAdvanceWeighing;
    }

    public int getZxjType() {
        return zxjType;
    }

    public void setZxjType(int zxjType) {
        this.zxjType = zxjType;
    }

    public String getItemDetailIntro() {
        return itemDetailIntro;
    }

    public void setItemDetailIntro(String itemDetailIntro) {
        this.itemDetailIntro = itemDetailIntro;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIsUrgent() {
        return isUrgent;
    }

    public void setIsUrgent(int isUrgent) {
        this.isUrgent = isUrgent;
    }

    public boolean isSaleTypeSingleItemFlg() {
        return saleTypeSingleItemFlg;
    }

    public void setSaleTypeSingleItemFlg(boolean saleTypeSingleItemFlg) {
        this.saleTypeSingleItemFlg = saleTypeSingleItemFlg;
    }

    public boolean isSaleTypePackageDetailFlg() {
        return saleTypePackageDetailFlg;
    }

    public void setSaleTypePackageDetailFlg(boolean saleTypePackageDetailFlg) {
        this.saleTypePackageDetailFlg = saleTypePackageDetailFlg;
    }

    /**
     * isPeicai and isPincai are separate columns of different types, a boolean and an int.
     */
    public boolean isPeicai() {
        return isPeicai;
    }

    public void setPeicai(boolean isPeicai) {
        this.isPeicai = isPeicai;
    }

    public boolean isIncludeMethodPrice() {
        return includeMethodPrice;
    }

    public void setIncludeMethodPrice(boolean includeMethodPrice) {
        this.includeMethodPrice = includeMethodPrice;
    }
}
