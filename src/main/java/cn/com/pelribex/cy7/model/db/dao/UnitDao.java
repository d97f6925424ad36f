/*
 * Declares Room access for the tcb_unit table: a bulk insert, a delete of all rows, and a read of
 * every row sorted by its text code. UnitDao_Impl carries these out.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbUnit;

import java.util.List;

/**
 * 单位
 */
@Dao
public interface UnitDao {
    @Insert
    void insertAll(List<DbUnit> list);

    @Query("delete from tcb_unit")
    void deleteAll();

    @Query("select * from tcb_unit order by code")
    List<DbUnit> getAll();
}
