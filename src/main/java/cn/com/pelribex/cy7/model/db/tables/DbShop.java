/*
 * Room entity for tcb_shop that stores one shop per id, the caller supplies that id, and all
 * descriptive fields are kept as nullable text. Every column is read and written through the plain
 * get/set pairs with no derived values.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：门店
 */
@Entity(tableName = "tcb_shop")
public class DbShop {
    /**
     * The id is not generated, so a second shop with the same id conflicts on the primary key.
     */
    @PrimaryKey
    private long id;
    private String code;
    private String name;
    private String pinyin;
    private String address;
    /**
     * dogNumber, contactTel and fax are stored as strings, not numbers, so leading zeros and other
     * characters are kept.
     */
    private String dogNumber;
    private String contactTel;
    private String fax;
    private String remark;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDogNumber() {
        return dogNumber;
    }

    public void setDogNumber(String dogNumber) {
        this.dogNumber = dogNumber;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
