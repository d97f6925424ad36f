package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述:商品规格
 */
@SuppressWarnings("unused")
@Entity(tableName = "tcb_item_size")
public class DbItemSize {

    /**
     * 规格ID
     */
    private long id;

    /**
     * 所属商品ID
     */
    private long itemId;

    /**
     * 是否默认
     */
    private int isDefault;

    /**
     * 价格
     */
    private Double stdPrice;

    /**
     * 限量
     */
    private Double limitQuantity;

    /**
     * 沽清状态
     * 0-未沽清;2=今日沽清,3=自动今日沽清,5=临时沽清 ；1=永久沽清
     */
    private int selloutFlg;

    /**
     * 主键ID
     */
    @PrimaryKey(autoGenerate = true)
    private long tid;

    /**
     * 成本价
     */
    private Double costPrice;

    /**
     * 是否计算限量
     * 1=计算，0=不计算
     */
    private int limitFlg;

    /**
     * 积点分组ID
     */
    private Long pointGroupId;

    /**
     * 是否急菜 0非急菜 1急菜
     */
    private int isUrgent;


    /**
     * id is stored but is not the key, so a lookup by id may return more than one row.
     */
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

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Boxed Double with no default: it is null until set and is stored as NULL, so unboxing it
     * without a check throws NullPointerException.
     */
    public Double getStdPrice() {
        return stdPrice;
    }

    public void setStdPrice(Double stdPrice) {
        this.stdPrice = stdPrice;
    }

    public Double getLimitQuantity() {
        return limitQuantity;
    }

    public void setLimitQuantity(Double limitQuantity) {
        this.limitQuantity = limitQuantity;
    }

    public int getSelloutFlg() {
        return selloutFlg;
    }

    public void setSelloutFlg(int selloutFlg) {
        this.selloutFlg = selloutFlg;
    }

    /**
     * tid is the generated key; leave it at 0 on a new object so Room assigns one on insert.
     */
    public long getTid() {
        return tid;
    }

    public void setTid(long tid) {
        this.tid = tid;
    }

    public Double getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(Double costPrice) {
        this.costPrice = costPrice;
    }

    /**
     * limitFlg decides whether limitQuantity is counted at all. The two are separate columns, and
     * nothing in this class keeps them in step.
     */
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

    public int getIsUrgent() {
        return isUrgent;
    }

    public void setIsUrgent(int isUrgent) {
        this.isUrgent = isUrgent;
    }
}
