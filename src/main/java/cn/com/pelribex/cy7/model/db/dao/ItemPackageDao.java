/*
 * Declares the insert, delete-all and read-all operations on tcb_item_package, moving
 * DbItemPackage rows into and out of the table.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.http.bean.response.db.DbItemPackage;

import java.util.List;

@Dao
public interface ItemPackageDao {

    @Insert
    void insertAll(List<DbItemPackage> list);

    @Query("delete from tcb_item_package")
    void deleteAll();

    @Query("select  * from tcb_item_package")
    List<DbItemPackage> getAllItemPackage();
}
