/*
 * Room entity for tcb_pri_method that holds one method row per tid, tied to an item through
 * itemId, with fee settings alongside.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：品项私有做法
 */
@Entity(tableName = "tcb_pri_method")
public class DbItemMethod {
    /**
     * Because tid is a primitive long with autoGenerate, Room treats 0 as unset on insert. A new
     * object therefore gets a generated tid.
     */
    @PrimaryKey(autoGenerate = true)
    private long tid;
    /**
     * id has no index or uniqueness rule here. The same id may appear in several rows, for example
     * once for each itemId.
     */
    private long id;
    private long itemId;
    private String code;
    private String name;
    private String pinyin;
    /**
     * fee is boxed, so its column can be null. feePercentage is a primitive double, so it is NOT
     * NULL and starts at 0.0.
     */
    private Double fee;
    private int isRelaCount;
    private String boxId;
    /**
     * Room stores this boolean as an INTEGER, with 1 for true and 0 for false.
     */
    private boolean isNeedFee;
    /**
     * The entity keeps feeType as a raw int and gives its values no meaning of its own.
     */
    private int feeType;
    private double feePercentage;

    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public Double getFee() {
        return fee;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public int getIsRelaCount() {
        return isRelaCount;
    }

    public void setIsRelaCount(int isRelaCount) {
        this.isRelaCount = isRelaCount;
    }

    public String getBoxId() {
        return boxId;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }

    public boolean isNeedFee() {
        return isNeedFee;
    }

    public void setNeedFee(boolean isNeedFee) {
        this.isNeedFee = isNeedFee;
    }

    public int getFeeType() {
        return feeType;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public double getFeePercentage() {
        return feePercentage;
    }

    public void setFeePercentage(double feePercentage) {
        this.feePercentage = feePercentage;
    }
}
