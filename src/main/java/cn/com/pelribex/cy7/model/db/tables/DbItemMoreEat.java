/*
 * Room entity for tcb_item_more_eat whose rows pair an itemId with a moreEatId.
 */
package cn.com.pelribex.cy7.model.db.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * 描述：多吃品项
 */
@Entity(tableName = "tcb_item_more_eat")
public class DbItemMoreEat {
    /**
     * There is no autoGenerate, so the caller must set id. Inserting a second row with the same id
     * conflicts on the primary key.
     */
    @PrimaryKey
    private long id;
    private long itemId;
    private long moreEatId;
    /**
     * This is kept as plain text and is never parsed or compared here.
     */
    private String modifyTime;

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

    public long getMoreEatId() {
        return moreEatId;
    }

    public void setMoreEatId(long moreEatId) {
        this.moreEatId = moreEatId;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }
}
