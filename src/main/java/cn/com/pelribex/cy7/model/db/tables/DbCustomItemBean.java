/*
 * Room entity that places an item under a custom class at a sort position; it only holds data set
 * and read through its getters and setters.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "tcb_custom_item")
public class DbCustomItemBean {

    private long classCustomId;

    /**
     * itemId alone is the key, so each item has at most one row in this table and therefore at
     * most one classCustomId.
     */
    @PrimaryKey
    private long itemId;

    private int sortOrder;

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getClassCustomId() {
        return classCustomId;
    }

    public void setClassCustomId(long classCustomId) {
        this.classCustomId = classCustomId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }
}
