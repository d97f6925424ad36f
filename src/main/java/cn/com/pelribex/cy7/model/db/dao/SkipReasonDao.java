/*
 * Declares Room access to tcb_skip_reason: inserting a list of DbSkipReason rows, deleting all of
 * them, and reading all of them back.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbSkipReason;

import java.util.List;

/**
 * 跳过原因
 */
@Dao
public interface SkipReasonDao {
    @Insert
    void insertAll(List<DbSkipReason> list);

    @Query("delete from tcb_skip_reason")
    void deleteAll();

    @Query("select * from tcb_skip_reason")
    List<DbSkipReason> queryAll();
}
