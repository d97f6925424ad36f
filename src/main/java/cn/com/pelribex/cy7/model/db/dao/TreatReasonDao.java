/*
 * Declares the Room access methods for the tcb_treat_reason table: a bulk insert, a delete of
 * every row, and a read of every row sorted by code. TreatReasonDao_Impl in this package carries
 * them out.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbTreatReason;

import java.util.List;

/**
 * 招待原因
 */
@Dao
public interface TreatReasonDao {
    @Insert
    void insertAll(List<DbTreatReason> list);

    @Query("delete from tcb_treat_reason")
    void deleteAll();

    @Query("select * from tcb_treat_reason order by code")
    List<DbTreatReason> queryAll();
}
