/*
 * Room entity for the tcb_class_method_class link table. Each row pairs a smallClassId with an
 * imClassId, and that pair is the composite primary key, so one small class may link to many
 * imClassId values but each pair is stored only once.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;

@Entity(tableName = "tcb_class_method_class",primaryKeys = {"smallClassId","imClassId"})
public class DbClassMethodClass {

    private long smallClassId;

    /**
     * 制作方法id
     */
    private long imClassId;

    public long getSmallClassId() {
        return smallClassId;
    }

    public void setSmallClassId(long smallClassId) {
        this.smallClassId = smallClassId;
    }

    public long getImClassId() {
        return imClassId;
    }

    public void setImClassId(long imClassId) {
        this.imClassId = imClassId;
    }
}
