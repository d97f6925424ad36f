/*
 * Declares operations on the tcb_free_reason table: bulk insert, delete all, lookup by id, and
 * listing every row ordered by code, either as a one-time list or as LiveData that updates when
 * the table changes.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbFreeReason;

import java.util.List;

/**
 * 赠送原因
 */
@Dao
public interface FreeReasonDao {
    @Insert
    void insertAll(List<DbFreeReason> list);

    @Query("delete from tcb_free_reason")
    void deleteAll();

    @Query("select * from tcb_free_reason order by code")
    List<DbFreeReason> queryAll();

    @Query("select * from tcb_free_reason order by code")
    LiveData<List<DbFreeReason>> queryAllReason();

    @Query("select * from tcb_free_reason where id=:id")
    DbFreeReason queryFreeReasonById(long id);
}
