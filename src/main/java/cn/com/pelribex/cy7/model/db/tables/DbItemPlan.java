/*
 * Room entity for tcb_item_plan that stores one price plan per generated tid, keyed to an item and
 * a size. It holds several price columns, and the entity itself never chooses between them.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：价格方案
 */
@Entity(tableName = "tcb_item_plan")
public class DbItemPlan {
    /**
     * Room treats a tid of 0 as unset on insert and generates a new value in its place.
     */
    @PrimaryKey(autoGenerate = true)
    private long tid;
    private long itemId;
    /**
     * The pair itemId and itemSizeId has no unique index. Several plans can therefore exist for
     * the same item and size.
     */
    private long itemSizeId;
    /**
     * price, priceOne, priceTwo and priceThree are boxed, so their columns allow null. A missing
     * price stays null rather than becoming 0.
     */
    private Double price;
    private Double priceOne;
    private Double priceTwo;
    private Double priceThree;
    /**
     * salePrice and promotePrice are primitive doubles, so their columns are NOT NULL and default
     * to 0.0.
     */
    private double salePrice;
    private double promotePrice;
    private int priceType;
    /**
     * priceType and isTimePrice are plain ints. No mapping from values to meanings is defined in
     * this class.
     */
    private int isTimePrice;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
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

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public int getIsTimePrice() {
        return isTimePrice;
    }

    public void setIsTimePrice(int isTimePrice) {
        this.isTimePrice = isTimePrice;
    }
}
