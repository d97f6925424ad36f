/*
 * Room DAO that clears tcb_pay_way_group and bulk-inserts DbPayWayGroup rows into it.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbPayWayGroup;

import java.util.List;

/**
 * 付款方式分组
 */

@Dao
public interface PayWayGroupDao {
    /**
     * 删除
     */
    @Query("delete from tcb_pay_way_group")
    void deleteAll();

    @Insert
    void insertAll(List<DbPayWayGroup> payWayGroups);





}
