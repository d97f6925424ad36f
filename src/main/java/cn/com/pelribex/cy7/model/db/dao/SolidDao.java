/*
 * Declares Room access to tcb_solid, whose DbSolidMem rows are looked up by tableId and bsId. It
 * offers a bulk insert, a save of one row that replaces on conflict, deletion of all rows or of
 * all rows for one tableId, and a fetch of one row by both ids.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbSolidMem;

import java.util.List;

/**
 * 台位暂存的点单
 */
@Dao
public interface SolidDao {
    @Insert
    void insertAll(List<DbSolidMem> list);

    @Query("delete from tcb_solid")
    void deleteAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void save(DbSolidMem solidMem);

    @Query("delete from tcb_solid where tableId=:tableId")
    void delete(long tableId);

    @Query("select * from tcb_solid where tableId=:tableId and bsId=:bsId")
    DbSolidMem getSollid(long tableId, long bsId);
}
