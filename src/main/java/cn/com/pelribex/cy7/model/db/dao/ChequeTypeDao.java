/*
 * Declares a bulk insert, a delete of every row and a full read for the tcb_cheque_type table. The
 * SQL is given in the annotations and run by ChequeTypeDao_Impl.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbChequeType;

import java.util.List;

@Dao
public interface ChequeTypeDao {
    @Insert
    void insertAll(List<DbChequeType> list);
    @Query("delete from tcb_cheque_type")
    void deleteAll();
    @Query("select * from tcb_cheque_type")
    List<DbChequeType>queryAll();
}
