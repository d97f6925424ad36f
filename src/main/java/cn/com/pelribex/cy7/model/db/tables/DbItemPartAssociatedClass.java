/*
 * Room entity that pairs a small class id with a part class id, one pair per row.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "tcb_itempart_associate_class")
public class DbItemPartAssociatedClass {

    /**
     * 小类ID
     */
    private long smallClassId;

    /**
     * 配菜类别ID
     */
    private long partClassId;

    /**
     * Room fills in id on insert when it is 0. Because this surrogate is the key, the schema does
     * not stop the same class pair from being stored twice.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    public long getSmallClassId() {
        return smallClassId;
    }

    public void setSmallClassId(long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public long getPartClassId() {
        return partClassId;
    }

    public void setPartClassId(long partClassId) {
        this.partClassId = partClassId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
