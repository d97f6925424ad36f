/*
 * Declares a bulk insert of DbCustomItemBean rows and a delete of every row in tcb_custom_item.
 * This is the table the class lookup joins on classCustomId.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbCustomItemBean;

import java.util.List;

@Dao
public interface CustomItemDao {
    @Insert
    void insertAll(List<DbCustomItemBean> customItemBeanList);

    @Query("delete from tcb_custom_item")
    void deleteAll();
}
