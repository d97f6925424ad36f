/*
 * Declares the Room bulk insert and delete-all for tcb_reco_custom_item; no read method is
 * declared here.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbRecoCustomItemBean;

import java.util.List;

/**
 * 推荐自定义分类的品项
 */
@Dao
public interface RecoCustomItemDao {
    @Insert
    void insertAll(List<DbRecoCustomItemBean> list);

    @Query("delete from tcb_reco_custom_item")
    void deleteAll();
}
