/*
 * Declares bulk insert and delete-all for tcb_package_label, and a join that lists one group's
 * labels.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.bean.ItemPkgageBean;
import cn.com.pelribex.cy7.http.bean.response.db.DbPackageLabel;

import java.util.List;

/**
 * 套餐标签
 */
@Dao
public interface PackageLabelDao {
    @Insert
    void insertAll(List<DbPackageLabel> list);

    @Query("delete from tcb_package_label")
    void deleteAll();

    /**
     * Each row carries the label's id and name, a fixed itemType of 2, and the group's id and name
     * as classId and className.
     */
    @Query("select l.id,l.name,2 as itemType,g.id as classId,g.name as className from tcb_package_label l inner join tcb_package_group g on l.groupId=g.id where l.groupId=:groupId order by l.code")
    List<ItemPkgageBean> getRightItemBeans(long groupId);
}
