/*
 * Room queries for tcb_cancel_reason: list all rows ordered by code, fetch one by id, insert in
 * bulk and clear the table.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbCancelReason;

import java.util.List;

@Dao
public interface CancelReasonDao {
    @Query("select * from tcb_cancel_reason order by code")
    public List<DbCancelReason> queryAll();

    @Query("select * from tcb_cancel_reason where id=:id")
    public DbCancelReason queryCancelReasonById(long id);

    /**
     * No conflict strategy is set, so Room's default ABORT applies and a duplicate id fails the
     * insert.
     */
    @Insert
    public void insertAll(List<DbCancelReason> list);

    @Query("delete from tcb_cancel_reason")
    public void deleteAll();
}
