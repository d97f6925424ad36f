/*
 * Declares Room access to tcb_serve_way: inserting DbServeWay rows in bulk, removing all rows,
 * reading every row as a ServeWay bean, and looking up one name by id.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.bean.ServeWay;
import cn.com.pelribex.cy7.model.db.tables.DbServeWay;

import java.util.List;

/**
 * 上菜方式
 */
@Dao
public interface ServeWayDao {
    @Insert
    void insertAll(List<DbServeWay> list);

    @Query("delete from tcb_serve_way")
    void deleteAll();

    @Query("select * from tcb_serve_way")
    List<ServeWay> getAll();

    @Query("select name from tcb_serve_way where id=:id")
    String getServeWayNameById(long id);
}
