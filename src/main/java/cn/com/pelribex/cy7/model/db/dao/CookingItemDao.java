/*
 * Declares the queries for tcb_cooking_item: a bulk insert that replaces clashing rows, a delete
 * of all rows, a full read, and a read of every row whose itemId equals the argument.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbCookingItem;

import java.util.List;

@Dao
public interface CookingItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DbCookingItem> list);

    @Query("delete from tcb_cooking_item")
    void deleteAll();

    @Query("select * from tcb_cooking_item")
    List<DbCookingItem> getAll();

    @Query("select * from tcb_cooking_item where itemId=:id")
    List<DbCookingItem> getCookingItemsById(Long id);
}
