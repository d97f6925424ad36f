/*
 * Declares Room access to method groups. It can bulk insert and clear tcb_method_group. It can
 * look up the groups, or the methods inside them, that tcb_method_group_item links to one item and
 * size.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbMethodGroup;

import java.util.List;

/**
 * 做法组
 */
@Dao
public interface MethodGroupDao {
    @Insert
    void insertAll(List<DbMethodGroup> list);

    @Query("delete from tcb_method_group")
    void deleteAll();

    /**
     * A group linked to the same item and size by several link rows comes back once per link row.
     */
    @Query("select tmg.* from tcb_method_group tmg inner join tcb_method_group_item tmgi on tmg.groupId=tmgi.groupId where tmgi.itemId=:itemId and tmgi.itemSizeId=:itemSizeId")
    List<DbMethodGroup> getMethodGroupById(long itemId, long itemSizeId);

    /**
     * Counts the methods reachable from the item and size through group links whose name or pinyin
     * contains search. methodGroupById returns the ids of the same rows.
     */
    @Query("select count(*) from tcb_method tm inner join tcb_method_group_method tmgm on tm.id=tmgm.methodId inner join tcb_method_group_item tmgi on tmgm.groupId=tmgi.groupId where tmgi.itemId=:itemId and tmgi.itemSizeId=:itemSizeId and (tm.name Like '%' || (:search)|| '%' or tm.pinyin Like '%' || (:search)|| '%')")
    int countMethodGroupById(long itemId, long itemSizeId, String search);

    @Query("select tm.id from tcb_method tm inner join tcb_method_group_method tmgm on tm.id=tmgm.methodId inner join tcb_method_group_item tmgi on tmgm.groupId=tmgi.groupId where tmgi.itemId=:itemId and tmgi.itemSizeId=:itemSizeId and (tm.name Like '%' || (:search)|| '%' or tm.pinyin Like '%' || (:search)|| '%')")
    List<Long> methodGroupById(long itemId, long itemSizeId, String search);
}
