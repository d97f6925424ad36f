/*
 * Declares Room access to tcb_real_pay_way_group: bulk insert, clearing the table, and lookups by
 * activity flag or by id.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbRealPayWayGroup;

import java.util.List;

@Dao
public interface RealPayWayGroupDao {

    /**
     * No conflict strategy is given, so Room's default ABORT applies and a duplicate key fails the
     * insert.
     */
    @Insert
    void insertAll(List<DbRealPayWayGroup> groups);

    @Query("delete from tcb_real_pay_way_group")
    void deleteAll();

    @Query("select * from tcb_real_pay_way_group where isPayActivity=1")
    List<DbRealPayWayGroup> getPayActivityGroups();

    /**
     * Returns null when no group has this id.
     */
    @Query("select * from tcb_real_pay_way_group where id=:groupId")
    DbRealPayWayGroup getGroup(long groupId);

}
