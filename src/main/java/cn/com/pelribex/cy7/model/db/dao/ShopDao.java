/*
 * Declares Room access to tcb_shop: inserting DbShop rows in bulk, removing all rows, and fetching
 * a single row or null.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbShop;

import java.util.List;

/**
 * 门店
 */
@Dao
public interface ShopDao {
    @Insert
    void insertAll(List<DbShop> list);

    @Query("delete from tcb_shop")
    void deleteAll();

    @Query("select * from tcb_shop limit 1")
    DbShop queryDbShop();
}
