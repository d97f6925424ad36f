/*
 * Declares Room access to tcb_shift: inserting in bulk, removing all rows, and reading every
 * DbShift ordered by its startTime column.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbShift;

import java.util.List;

/**
 * 班次
 */
@Dao
public interface ShiftDao {
    @Insert
    void insertAll(List<DbShift> list);

    @Query("delete from tcb_shift")
    void deleteAll();

    @Query("select * from tcb_shift order by startTime")
    List<DbShift> queryAll();
}
