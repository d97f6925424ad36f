/*
 * Declares Room access to tcb_method_group_item, the links from an item and size to a method
 * group, offering only bulk insert and clearing the table.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbMethodGroupItem;

import java.util.List;

/**
 * 做法组的品项
 */
@Dao
public interface MethodGroupItemDao {
    @Insert
    void insertAll(List<DbMethodGroupItem> list);

    @Query("delete from tcb_method_group_item")
    void deleteAll();
}
