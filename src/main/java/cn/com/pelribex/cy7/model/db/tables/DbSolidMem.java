/*
 * Room entity for tcb_solid that keys each held order by tableId, so there is at most one row per
 * table. The order's content and extra data are kept as opaque strings, and the entity never
 * parses them.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：台位暂存的点单
 */
@Entity(tableName = "tcb_solid")
public class DbSolidMem {
    /**
     * tableId is the primary key and is not generated. Saving a second row for the same table
     * conflicts, and whether the old row is replaced depends on the DAO's conflict strategy.
     */
    @PrimaryKey
    private long tableId;
    /**
     * info and fullGiftInfo are stored as opaque text. Whatever encodes them must also decode
     * them.
     */
    private String info;
    private String remark;
    private String fullGiftInfo;
    /**
     * fullGiftId and bsId are primitive longs, so their columns are NOT NULL and default to 0 when
     * unset.
     */
    private long fullGiftId;
    private long bsId;

    public long getTableId() {
        return tableId;
    }

    public void setTableId(long tableId) {
        this.tableId = tableId;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFullGiftInfo() {
        return fullGiftInfo;
    }

    public void setFullGiftInfo(String fullGiftInfo) {
        this.fullGiftInfo = fullGiftInfo;
    }

    public long getFullGiftId() {
        return fullGiftId;
    }

    public void setFullGiftId(long fullGiftId) {
        this.fullGiftId = fullGiftId;
    }

    public long getBsId() {
        return bsId;
    }

    public void setBsId(long bsId) {
        this.bsId = bsId;
    }
}
