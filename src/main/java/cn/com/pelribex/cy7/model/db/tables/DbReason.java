/*
 * Room entity for tcb_reason, where reasons of different kinds share one table and are told apart
 * by type.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;

/**
 * 描述：原因（按 type 区分）
 */
@Entity(tableName = "tcb_reason", primaryKeys = {"id", "type"})
public class DbReason {
    // The primary key spans both id and type. For example, id 5 with type 1 and id 5 with type 2
    // are two separate rows, while a second copy of id 5 with type 1 conflicts.
    private long id;
    private String code;
    private String name;
    private String pinyin;
    private int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
