/*
 * Room DAO for tcb_duty: bulk insert, clear, and read every duty sorted ascending by its code
 * column.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbDuty;

import java.util.List;

/**
 * 职务
 */
@Dao
public interface DutyDao {
    @Insert
    void insertAll(List<DbDuty> list);

    @Query("delete from tcb_duty")
    void deleteAll();

    @Query("select * from tcb_duty order by code")
    List<DbDuty> getAllDuty();
}
