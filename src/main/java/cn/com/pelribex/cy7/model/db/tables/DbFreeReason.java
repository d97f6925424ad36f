/*
 * Room entity for tcb_free_reason with an id, code, name and pinyin. Its fields match DbBillRemark
 * column for column. The id has no autoGenerate, so callers supply it, and a duplicate id
 * conflicts under Room's default abort on insert.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：赠送原因
 */
@Entity(tableName = "tcb_free_reason")
public class DbFreeReason {
    @PrimaryKey
    private long id;
    private String code;
    private String name;
    private String pinyin;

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
}
