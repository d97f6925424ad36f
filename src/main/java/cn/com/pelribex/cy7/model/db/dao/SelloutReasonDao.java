/*
 * Declares Room access to tcb_sellout_reason: inserting a list of DbSelloutReason rows, removing
 * all of them at once, and reading them back as a full list.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbSelloutReason;

import java.util.List;

/**
 * 沽清原因
 */
@Dao
public interface SelloutReasonDao {
    @Insert
    void insertAll(List<DbSelloutReason> list);

    @Query("delete from tcb_sellout_reason")
    void deleteAll();

    @Query("select * from tcb_sellout_reason")
    List<DbSelloutReason> queryAll();
}
