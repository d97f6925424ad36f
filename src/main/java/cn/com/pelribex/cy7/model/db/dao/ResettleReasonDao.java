/*
 * Declares a bulk insert, delete-all and an observable read of every row in tcb_resettle_reason.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbResettleReason;

import java.util.List;

/**
 * 反结账原因
 */
@Dao
public interface ResettleReasonDao {
    @Insert
    void insertAll(List<DbResettleReason> list);

    @Query("delete from tcb_resettle_reason")
    void deleteAll();

    /**
     * The returned LiveData is recomputed when tcb_resettle_reason changes.
     */
    @Query("select * from tcb_resettle_reason")
    LiveData<List<DbResettleReason>> getAll();
}
