/*
 * Room entity for tcb_treat_reason that stores a reason's name, code, type and pinyin.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：招待原因
 */
@Entity(tableName = "tcb_treat_reason")
public class DbTreatReason {
    /**
     * An id of 0 is treated as unset and is generated on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;
    private String code;
    /**
     * The SQL column is named type_id, so raw queries must use that name rather than typeId.
     */
    @ColumnInfo(name = "type_id")
    private int typeId;
    private String pinyin;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
