/*
 * Declares the Room operations on tcb_reason: a bulk insert, a delete of every row, and a read of
 * the rows of one type sorted by code.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbReason;

import java.util.List;

/**
 * 原因（按 type 区分：修改、折扣、反结账）
 */
@Dao
public interface ReasonDao {
    @Insert
    void insertAll(List<DbReason> list);

    @Query("delete from tcb_reason")
    void deleteAll();

    @Query("select * from tcb_reason where type=:type order by code")
    List<DbReason> queryAll(int type);
}
