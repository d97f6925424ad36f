/*
 * Declares operations on the tcb_function table: single inserts that either keep or overwrite a
 * clashing row, a bulk overwrite, deletion by id, and five LiveData listings. The listings differ
 * only in filtering, by the selected flag and by leaving out id 15, and in ordering.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbFunction;

import java.util.List;

/**
 * 功能模块（常用功能 selected=1，验证会员 id=15 需会员查询权限）
 */
@Dao
public interface FunctionDao {
    /**
     * IGNORE skips a new row that clashes with a stored one and leaves the stored one unchanged.
     * The REPLACE methods below remove the clashing row and write the new values instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(DbFunction function);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void replace(DbFunction function);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DbFunction> list);

    @Query("delete from tcb_function where id=:id")
    void deleteById(int id);

    /**
     * selected desc puts selected=1 rows ahead of selected=0 rows, and within each group rows are
     * sorted by ascending orderId.
     */
    @Query("select * from tcb_function order by selected desc,orderId")
    LiveData<List<DbFunction>> getAllFunctions();

    @Query("select * from tcb_function where id!=15 order by selected desc,orderId")
    LiveData<List<DbFunction>> getAllFunctionsNoVerifyCrm();

    @Query("select * from tcb_function where selected=1 order by orderId")
    LiveData<List<DbFunction>> getCommonFunc();

    @Query("select * from tcb_function where selected=1 and id!=15 order by orderId")
    LiveData<List<DbFunction>> getCommonFuncNoVerifyCrm();

    @Query("select * from tcb_function where selected=0 order by orderId")
    LiveData<List<DbFunction>> getOtherFunc();
}
