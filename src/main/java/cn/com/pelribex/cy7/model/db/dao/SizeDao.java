/*
 * Declares Room access to tcb_size with only two operations: inserting a list of DbSize rows and
 * deleting every row.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbSize;

import java.util.List;

/**
 * 规格
 */
@Dao
public interface SizeDao {
    @Insert
    void insertAll(List<DbSize> list);

    @Query("delete from tcb_size")
    void deleteAll();
}
