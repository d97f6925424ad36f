/*
 * Room entity for one item option inside a package class. It names the package, the package class,
 * the item and its size id, and holds quantity rules, raise-price settings, limits and several
 * price variants. Rows are keyed by a generated id, so pkgId, pkgClassId and itemId combinations
 * are not unique by schema. Primitive quantity and flag fields read 0 or false when unset, while
 * the price fields are boxed Doubles that may be null.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "tcb_pk_item")
public class DbPkgItem {

    /**
     * 商品作为最小的单元存在
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    /**
     * No foreign key is declared, so nothing in the schema ties pkgId and pkgClassId to a
     * DbPkgClazz row.
     */
    private long pkgId;//套餐ID

    private long pkgClassId;//类别ID

    private long itemId;//商品ID

    private long itemSizeId;//单位ID

    private int isRequired;//是否必选

    /**
     * defaultQty and minQty are separate doubles, and nothing in this class keeps defaultQty at or
     * above minQty.
     */
    private double defaultQty;//数量

    private double minQty;//点菜数量（可点菜的最小数量）

    private double raisePrice;//加价金额

    /**
     * An int mode, not a boolean, that only tells how raisePrice is applied. This class does no
     * calculation, and values other than 0, 1 and 2 are stored unchecked.
     */
    private int isRaiseByQty;//最被按数量算加价  1	按数量算加价；0	按商品总份数算加价；2    按比例加价

    private double limitedQty;//商品限量设置

    /**
     * apportionFlg and multiplyFlg are booleans that Room stores as integers 0 or 1; they read
     * false when unset.
     */
    private boolean apportionFlg;//是否分摊(可售份数)

    private boolean multiplyFlg;//是否可多份

    /**
     * The price fields are boxed Doubles with no default, so each may be null and must be checked
     * before unboxing.
     */
    private Double price;//商品价格

    private Double memberPrice;//商品会员价

    private Double priceOne;

    private Double priceTwo;

    private Double priceThree;

    /**
     * Unlike raisePrice, a primitive that reads 0, this member raise price can be null.
     */
    private Double raiseMemberPrice;//加价商品会员价

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPkgId() {
        return pkgId;
    }

    public void setPkgId(long pkgId) {
        this.pkgId = pkgId;
    }

    public long getPkgClassId() {
        return pkgClassId;
    }

    public void setPkgClassId(long pkgClassId) {
        this.pkgClassId = pkgClassId;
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

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public double getDefaultQty() {
        return defaultQty;
    }

    public void setDefaultQty(double defaultQty) {
        this.defaultQty = defaultQty;
    }

    public double getRaisePrice() {
        return raisePrice;
    }

    public void setRaisePrice(double raisePrice) {
        this.raisePrice = raisePrice;
    }

    public int getIsRaiseByQty() {
        return isRaiseByQty;
    }

    public void setIsRaiseByQty(int isRaiseByQty) {
        this.isRaiseByQty = isRaiseByQty;
    }

    public double getLimitedQty() {
        return limitedQty;
    }

    public void setLimitedQty(double limitedQty) {
        this.limitedQty = limitedQty;
    }

    public boolean isApportionFlg() {
        return apportionFlg;
    }

    public void setApportionFlg(boolean apportionFlg) {
        this.apportionFlg = apportionFlg;
    }

    public Double getRaiseMemberPrice() {
        return raiseMemberPrice;
    }

    public void setRaiseMemberPrice(Double raiseMemberPrice) {
        this.raiseMemberPrice = raiseMemberPrice;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public Double getPriceOne() {
        return priceOne;
    }

    public void setPriceOne(Double priceOne) {
        this.priceOne = priceOne;
    }

    public Double getPriceTwo() {
        return priceTwo;
    }

    public void setPriceTwo(Double priceTwo) {
        this.priceTwo = priceTwo;
    }

    public Double getPriceThree() {
        return priceThree;
    }

    public void setPriceThree(Double priceThree) {
        this.priceThree = priceThree;
    }

    public Double getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(Double memberPrice) {
        this.memberPrice = memberPrice;
    }

    public boolean isMultiplyFlg() {
        return multiplyFlg;
    }

    public void setMultiplyFlg(boolean multiplyFlg) {
        this.multiplyFlg = multiplyFlg;
    }

    public double getMinQty() {
        return minQty;
    }

    public void setMinQty(double minQty) {
        this.minQty = minQty;
    }
}
