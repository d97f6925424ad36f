/*
 * Room entity for tcb_skip_reason, where each row holds a single name.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：跳过原因
 */
@Entity(tableName = "tcb_skip_reason")
public class DbSkipReason {
    /**
     * An id of 0 is treated as unset and is generated on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String name;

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
}
