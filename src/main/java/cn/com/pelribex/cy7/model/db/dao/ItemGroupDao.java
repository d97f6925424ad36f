/*
 * Declares the Room data access for tcb_item_group rows, which link items to groups: bulk insert,
 * clearing the table, and reading item ids by group or outside a given set of ids.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbItemGroup;

import java.util.List;

/**
 * 台位分组的品项
 */
@Dao
public interface ItemGroupDao {
    @Insert
    void insertAll(List<DbItemGroup> list);

    @Query("delete from tcb_item_group")
    void deleteAll();

    @Query("select itemId from tcb_item_group where groupId=:groupId")
    List<Long> getContainsItemId(Long groupId);

    @Query("select itemId from tcb_item_group where itemId not in (:itemIds)")
    List<Long> getFilterItem(List<Long> itemIds);
}
