package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbPkgClazz;

import java.util.List;

/**
 * 餐包内某大分类
 */

@Dao
public interface PkgClazzDao {
    /**
     * 查找明细
     */
    @Query("select * from tcb_pkg_clazz where pkgId=:itemId")
    List<DbPkgClazz> findByItemId(Long itemId);

    /**
     * 批量插入
     * @param itemClasses
     */
    @Insert
    void insertAll(List<DbPkgClazz> itemClasses);

    /**
     * 删除所有
     */
    @Query("delete from tcb_pkg_clazz ")
    void deleteAll();

}
