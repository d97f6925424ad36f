/*
 * Declares Room access to tcb_method_group_method, the links from a method group to its methods
 * with a sort order, offering only bulk insert and clearing the table.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbMethodGroupMethod;

import java.util.List;

/**
 * 做法组的做法
 */
@Dao
public interface MethodGroupMethodDao {
    @Insert
    void insertAll(List<DbMethodGroupMethod> list);

    @Query("delete from tcb_method_group_method")
    void deleteAll();
}
