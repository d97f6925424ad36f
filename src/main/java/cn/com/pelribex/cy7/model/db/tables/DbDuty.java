/*
 * Room entity for tcb_duty with an id, code and name. The id is stored as given, so 0 is a valid
 * key and not a request for a new one.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：职务
 */
@Entity(tableName = "tcb_duty")
public class DbDuty {
    @PrimaryKey
    private long id;
    private String code;
    private String name;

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
}
