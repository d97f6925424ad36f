/*
 * Declares the Room operations on tcb_package_group: a bulk insert, a delete of every row, and a
 * read of all rows sorted by code.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.http.bean.response.db.DbPackageGroup;

import java.util.List;

/**
 * 套餐组
 */
@Dao
public interface PackageGroupDao {
    @Insert
    void insertAll(List<DbPackageGroup> list);

    @Query("delete from tcb_package_group")
    void deleteAll();

    @Query("select * from tcb_package_group order by code")
    List<DbPackageGroup> getAllPackageGroup();
}
