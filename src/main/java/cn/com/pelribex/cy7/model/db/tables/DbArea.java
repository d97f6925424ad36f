/*
 * Room entity for the tcb_area table, holding one row per area with its code, name, pinyin, an int
 * priceFlag and a boolean flag. The caller supplies the id.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：区域
 */
@Entity(tableName = "tcb_area")
public class DbArea {
    @PrimaryKey
    private long id;
    private String code;
    private String name;
    private String pinyin;
    private int priceFlag;
    private boolean isAddServiceWhenAddorder;

    /**
     * Room builds rows through this constructor, passing id and name, then fills the other columns
     * through their setters. A caller that uses it leaves code and pinyin null, priceFlag at 0 and
     * the flag false.
     */
    public DbArea(long id, String name) {
        this.id = id;
        this.name = name;
    }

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

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getPriceFlag() {
        return priceFlag;
    }

    public void setPriceFlag(int priceFlag) {
        this.priceFlag = priceFlag;
    }

    public boolean isAddServiceWhenAddorder() {
        return isAddServiceWhenAddorder;
    }

    public void setAddServiceWhenAddorder(boolean isAddServiceWhenAddorder) {
        this.isAddServiceWhenAddorder = isAddServiceWhenAddorder;
    }
}
