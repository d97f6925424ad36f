/*
 * Declares Room access to tcb_item_class and tcb_class_method_class: bulk inserts and full deletes
 * for both tables, plus reads that return whole DbItemClassBean rows, link rows, a count, or id,
 * name and code projected into OrderOption.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.activity.addorder.OrderOption;
import cn.com.pelribex.cy7.model.db.tables.DbClassMethodClass;
import cn.com.pelribex.cy7.model.db.tables.DbItemClassBean;

import java.util.List;

/**
 * 品项分类（tcb_item_class）及分类关联的做法类
 */
@Dao
public interface ItemClazzDao {
    @Insert
    void insertAll(List<DbItemClassBean> list);

    @Query("delete from tcb_item_class")
    void deleteAll();

    @Insert
    void insertAllClassMethods(List<DbClassMethodClass> list);

    @Query("delete from tcb_class_method_class")
    void deleteAllClassMethods();

    /**
     * Lists only classes that at least one tcb_item row with isShow=1 names as its smallClassId,
     * sorted by code.
     */
    @Query("select id,name,code from tcb_item_class where id in (select smallClassId from tcb_item where isShow=1) order by code")
    List<OrderOption> getClazzItems();

    /**
     * Applies the same filter and also limits it to the given ids; Room expands :ids into one
     * placeholder for each element.
     */
    @Query("select id,name,code from tcb_item_class where id in (select smallClassId from tcb_item where isShow=1) and id in (:ids) order by code")
    List<OrderOption> getClazzItems(List<Long> ids);

    @Query("select c.id,c.name,c.code from tcb_item_class c inner join tcb_item i on i.smallClassId=c.id where i.id=:itemId")
    OrderOption getClazzItemBeanById(long itemId);

    /**
     * Follows tcb_itempart_associate_class from one small class to the part classes linked to it.
     */
    @Query("select c.id,c.name,c.code from tcb_item_class c inner join tcb_itempart_associate_class a on c.id=a.partClassId where a.smallClassId=:smallClassId order by c.code")
    List<OrderOption> getClazzBySmallClassId(long smallClassId);

    @Query("select * from tcb_item_class where id=:id")
    DbItemClassBean getClazzById(long id);

    @Query("select * from tcb_class_method_class where smallClassId=:smallClassId")
    List<DbClassMethodClass> getClazzMethods(long smallClassId);

    /**
     * NULL, zero and negative tempItemID values are left out, since NULL>0 is not true in SQL.
     */
    @Query("select * from tcb_item_class where tempItemID>0 order by code")
    List<DbItemClassBean> getAlltmepClazz();

    @Query("select count(*) from tcb_item_class where tempItemID>0")
    int getTempCount();
}
