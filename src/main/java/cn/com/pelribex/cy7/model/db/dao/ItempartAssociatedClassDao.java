/*
 * Declares Room access to tcb_itempart_associate_class: clearing the table, bulk inserting rows (a
 * key clash replaces the stored row), and reading every row back; Room supplies the implementation
 * at build time.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbItemPartAssociatedClass;

import java.util.List;

@Dao
public interface ItempartAssociatedClassDao {

    /**
     * 清空全部数据
     */
    @Query("delete from tcb_itempart_associate_class")
    void deleteAll();

    /**
     * 插入数据
     * 重复覆盖
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DbItemPartAssociatedClass> list);

    /**
     * 查询全部数据
     */
    @Query("select * from tcb_itempart_associate_class")
    List<DbItemPartAssociatedClass> getAll();

}
