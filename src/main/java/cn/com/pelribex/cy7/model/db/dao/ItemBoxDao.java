/*
 * Declares two writes on tcb_item_box: a plain bulk insert of DbItemBox rows and a delete of every
 * row.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbItemBox;

import java.util.List;

/**
 * 品项餐盒
 */
@Dao
public interface ItemBoxDao {
    @Insert
    void insertAll(List<DbItemBox> list);

    @Query("delete from tcb_item_box")
    void deleteAll();
}
