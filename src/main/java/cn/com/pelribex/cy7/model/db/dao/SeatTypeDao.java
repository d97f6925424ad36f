/*
 * Declares the Room operations for the tcb_seat_type table: inserting a list of DbSeatType rows
 * and removing every row.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbSeatType;

import java.util.List;

/**
 * 台位类型
 */
@Dao
public interface SeatTypeDao {
    @Insert
    void insertAll(List<DbSeatType> list);

    @Query("delete from tcb_seat_type")
    void deleteAll();
}
