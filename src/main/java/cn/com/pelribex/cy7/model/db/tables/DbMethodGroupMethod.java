/*
 * Room entity for tcb_method_group_method whose rows link a methodId to a groupId with a sort
 * position.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：做法组的做法
 */
@Entity(tableName = "tcb_method_group_method")
public class DbMethodGroupMethod {
    /**
     * A row id of 0 is treated as unset, so Room generates one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long methodId;
    private long groupId;
    /**
     * This value is only stored. Nothing in the entity orders rows by it, so any ordering has to
     * come from the query.
     */
    private int sortOrder;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMethodId() {
        return methodId;
    }

    public void setMethodId(long methodId) {
        this.methodId = methodId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
