package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：沽清原因
 */
@Entity(tableName = "tcb_sellout_reason")
public class DbSelloutReason {
    @PrimaryKey
    private long id;
    private String reason;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    // Marks the shop's configured default reason in the sell-out dialog; not a column.
    @android.arch.persistence.room.Ignore
    public boolean defaulReason;
}
