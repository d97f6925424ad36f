/*
 * Declares queries on tcb_menu_item_methodgroup, which assigns method groups to an item and item
 * size, and searches the methods reachable through those groups by name or pinyin.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbMenuItemMethodGroup;
import cn.com.pelribex.cy7.model.db.tables.DbMethodGroup;

import java.util.List;

@Dao
public interface MenuItemMethodGroupDao {

    @Insert
    void insertAll(List<DbMenuItemMethodGroup> dbMenuItemMethodGroups);

    @Query("delete from tcb_menu_item_methodgroup")
    void deleteAll();

    @Query("select * from tcb_menu_item_methodgroup tmg where itemId=:itemId and itemSizeId=:itemSizeId")
    List<DbMethodGroup> getMenuItemMethodGroupById(long itemId, long itemSizeId);

    /**
     * Works like the two-argument form but spans every size of the item.
     */
    @Query("select * from tcb_menu_item_methodgroup tmg where itemId=:itemId")
    List<DbMethodGroup> getMenuItemMethodGroupById(long itemId);

    /**
     * The subquery joins group links to method links, and its result is matched to tcb_method. The
     * not-null groupId check keeps only methods reached through the item's groups. A null search
     * matches nothing, because the LIKE pattern then becomes NULL.
     */
    @Query("select count(*) from tcb_method tm left join (select *from tcb_menu_item_methodgroup tmimg left join tcb_menu_item_method tmim on tmimg.groupId=tmim.groupId where tmimg.itemId=:itemId and tmimg.itemSizeId=:itemSizeId ) tmg on tmg.methodId = tm.id where  tmg.groupId is not null and (tm.name Like '%' || (:search)|| '%' or tm.pinyin Like '%' || (:search)|| '%') ")
    int countMenuItemMethodGroupById(long itemId, long itemSizeId, String search);

    @Query("select tm.id from tcb_method tm left join (select *from tcb_menu_item_methodgroup tmimg left join tcb_menu_item_method tmim on tmimg.groupId=tmim.groupId where tmimg.itemId=:itemId and tmimg.itemSizeId=:itemSizeId ) tmg on tmg.methodId = tm.id where tmg.groupId is not null and (tm.name Like '%' || (:search)|| '%' or tm.pinyin Like '%' || (:search)|| '%') ")
    List<Long> menuItemMethodGroupById(long itemId, long itemSizeId, String search);
}
