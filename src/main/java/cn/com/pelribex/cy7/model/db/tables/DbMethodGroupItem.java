/*
 * Room entity for tcb_method_group_item whose rows link an item and item size to a group by
 * groupId.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：做法组的品项
 */
@Entity(tableName = "tcb_method_group_item")
public class DbMethodGroupItem {
    /**
     * A row id of 0 is treated as unset on insert and gets a generated value.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private long itemId;
    /**
     * The combination of groupId, itemId and itemSizeId has no uniqueness rule, so the same link
     * can be stored more than once.
     */
    private long groupId;
    private long itemSizeId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getItemSizeId() {
        return itemSizeId;
    }

    public void setItemSizeId(long itemSizeId) {
        this.itemSizeId = itemSizeId;
    }
}
