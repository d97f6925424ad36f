/*
 * Room DAO for tcb_dinner_type: bulk insert, clear, read all, or read up to eight rows. getLimit
 * has no order by, so which eight rows come back is up to SQLite.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbDinnerType;

import java.util.List;

/**
 * 用餐类型
 */
@Dao
public interface DinnerTypeDao {
    @Insert
    void insertAll(List<DbDinnerType> list);

    @Query("delete from tcb_dinner_type")
    void deleteAll();

    @Query("select * from tcb_dinner_type")
    List<DbDinnerType> getAll();

    @Query("select * from tcb_dinner_type limit 8")
    List<DbDinnerType> getLimit();
}
