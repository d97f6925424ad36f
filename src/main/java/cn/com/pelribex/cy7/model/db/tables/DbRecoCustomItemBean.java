/*
 * Room entity with the same shape as DbCustomItemBean, but stored in its own table,
 * tcb_reco_custom_item, so its entries are kept apart from that table.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity(tableName = "tcb_reco_custom_item")
public class DbRecoCustomItemBean {
    private long classCustomId;

    /**
     * itemId alone is the key, so each item appears at most once here.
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
