/*
 * Room entity for tcb_cheque_type, holding just an id and a name.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：支票类型
 */
@Entity(tableName = "tcb_cheque_type")
public class DbChequeType {
    /**
     * With autoGenerate on a long, an id of 0 counts as unset on insert, and SQLite assigns the
     * next rowid.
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
