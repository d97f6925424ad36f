/*
 * Room entity for tcb_dinner_type with a caller-supplied id, a name and an int isDefault.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：用餐类型
 */
@Entity(tableName = "tcb_dinner_type")
public class DbDinnerType {
    @PrimaryKey
    private long id;
    private String name;
    /**
     * isDefault is an int, not a boolean. Nothing here keeps it to 0 or 1, or stops more than one
     * row from setting it.
     */
    private int isDefault;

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

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }
}
