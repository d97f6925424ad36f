/*
 * Declares access to tcb_custom_item_clazz: a bulk insert, a delete of all rows, and reads that
 * project id, name, code and isRecommend into OrderOption. The reads cover every class, a given
 * set of class ids, or the class joined to one item through tcb_custom_item.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.activity.addorder.OrderOption;
import cn.com.pelribex.cy7.model.db.tables.DbCustomItemClassBean;

import java.util.List;

@Dao
public interface CustomItemClazzDao {
    @Insert
    void insertAll(List<DbCustomItemClassBean> customItemClassBeanList);

    @Query("delete from tcb_custom_item_clazz")
    void deleteAll();

    @Query("select id,name,code,isRecommend from tcb_custom_item_clazz")
    List<OrderOption> getclazzItems();

    @Query("select id,name,code,isRecommend from tcb_custom_item_clazz where id in (:items)")
    List<OrderOption> getclazzItems(List<Long> items);

    @Query("select tcic.id,tcic.name,tcic.code,isRecommend from tcb_custom_item_clazz tcic left join tcb_custom_item tci on tcic.id=tci.classCustomId where tci.[itemId]=:id ")
    OrderOption getClazzItemBeanById(long id);
}
