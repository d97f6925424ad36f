/*
 * Room queries over tcb_item_size read size details with a price chosen by a price-level flag,
 * record sold-out, limit and urgent states, and count sizes. Price lookups left-join tcb_item_plan
 * on item id and size id. They pick priceOne, priceTwo or priceThree for priceFlg 1, 2 or 3, and
 * price for any other flag. They fall back to the size's own stdPrice when there is no plan row or
 * the chosen column is NULL. Size names come from a left join to tcb_size.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.bean.MultiSizeBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemSize;

import java.util.List;

@Dao
public interface ItemSizeDao {
    /**
     * Example: with priceFlg 2 and a plan row whose priceTwo is 12.5, stdPrice comes back as 12.5.
     * If priceTwo is NULL or no plan row exists, the size's own stdPrice is returned. priceFlg 0
     * uses p.price.
     */
    @Query("select t.id,t.itemId,ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] " +
            "when 3 then p.[priceThree] else p.[price] end ,stdPrice) as stdPrice,t.[limitQuantity] as limitQty," +
            "t.[limitFlg],t.[selloutFlg],t.[isDefault],s.[name],t.[costPrice],t.pointGroupId,t.isUrgent from tcb_item_size t " +
            "left join tcb_item_plan p on t.[itemId]=p. itemId and t.id=p.itemSizeId left join tcb_size s on t.[id]=s.id " +
            "where t.itemId=:itemId ")
    List<MultiSizeBean> getSizeInfoById(Long itemId, int priceFlg);

    /**
     * limit 1 keeps the single-object result even if the joins produce several rows for the same
     * size.
     */
    @Query("select t.id,t.itemId,ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] " +
            "when 3 then p.[priceThree] else p.[price] end ,stdPrice) as stdPrice,t.[limitQuantity] as limitQty," +
            "t.[limitFlg],t.[selloutFlg],t.[isDefault],s.[name],t.[costPrice],t.pointGroupId,t.isUrgent from tcb_item_size t " +
            "left join tcb_item_plan p on t.[itemId]=p. itemId and t.id=p.itemSizeId left join tcb_size s on t.[id]=s.id " +
            "where t.itemId=:itemId and t.id = :itemSizeId limit 1")
    MultiSizeBean getSizeInfoById(Long itemId, Long itemSizeId,int priceFlg);

    /**
     * With a null groupId, every size of the item is returned. Otherwise, sizes with no
     * pointGroupId are returned together with those whose pointGroupId equals groupId.
     */
    @Query("select t.id,t.itemId,ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] " +
            "when 3 then p.[priceThree] else p.[price] end ,stdPrice) as stdPrice,t.[limitQuantity] as limitQty," +
            "t.[limitFlg],t.[selloutFlg],t.[isDefault],s.[name],t.[costPrice],t.pointGroupId,t.isUrgent from tcb_item_size t " +
            "left join tcb_item_plan p on t.[itemId]=p. itemId and t.id=p.itemSizeId left join tcb_size s on t.[id]=s.id " +
            "where t.itemId=:itemId and  (:groupId is null or pointGroupId is null or pointGroupId=:groupId) ")
    List<MultiSizeBean> getSizeInfoById(Long itemId, int priceFlg, Long groupId);

    /**
     * Selects only the resolved price for one item and size pair, using the same flag and fallback
     * rule as the size queries above.
     */
    @Query("select ifnull(case :priceFlg when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] " +
            "else p.[price] end ,t.stdPrice) as stdPrice from tcb_item_size t  left join tcb_item_plan p " +
            "on t.[itemId]=p.itemId  and t.id = p.itemSizeId where t.itemId=:id and t.id =:sizeId ")
    double getMulitItemPrice(int priceFlg, long id, long sizeId);


    @Insert
    void insertAll(List<DbItemSize> dbItemSizes);

    //--------sell out and limit -----------------------------------//

    @Query("update tcb_item_size set selloutFlg=1 where id=:itemSizeId and itemId=:itemId")
    void updateSellOut(long itemSizeId,long itemId);

    /**
     * Turns the limit on and stores qty as the remaining limit quantity for that one size.
     */
    @Query("update tcb_item_size set  limitFlg=1,limitQuantity=:qty where id=:itemSizeId and itemId=:itemId")
    void updateLimit(long itemSizeId,long itemId ,double qty);

    /**
     * Has no where clause, so every size row is reset. A limitQuantity of -1 is the cleared value.
     */
    @Query("update tcb_item_size set limitQuantity=-1,selloutFlg=0,limitFlg=0,isUrgent=0")
    void clearSellOutAndLimit();

    @Query("select limitQuantity from tcb_item_size where id=:sizeId and itemId=:id limit 1")
    double getLimitQtyById(long sizeId,long id);

    @Query("select limitFlg from tcb_item_size where id=:sizeId and itemId=:id limit 1")
    int getLimitFlg(long sizeId,long id);

    @Query("select selloutFlg from tcb_item_size where id=:itemSizeId and itemId=:itemId")
    int getSelloutFlg(long itemSizeId,long itemId);

    /**
     * Counts the item's sizes that are not sold out. The where clause already requires selloutFlg
     * to be 0.
     */
    @Query("select count(selloutFlg) from tcb_item_size where selloutFlg=0 and itemId=:itemId")
    int getCount(long itemId);

    @Query("delete from tcb_item_size")
    void deleteAll();

    /**
     * The boxed Double result lets a missing row or a NULL costPrice come back as null.
     */
    @Query("select costPrice from tcb_item_size where id=:itemSizeId and itemId=:itemId")
    Double getCost(long itemSizeId,long itemId);

    @Query("update tcb_item_size set  isUrgent=1 where id=:itemSizeId and itemId=:itemId")
    void updateUrgent(long itemSizeId,long itemId);

    @Query("select count(id) from tcb_item_size  where itemId=:itemId")
    int getSizeCountById(Long itemId);

    @Query("select count(id) from tcb_item_size  where itemId=:itemId and id =:itemSizeId")
    int getSizeCountById(Long itemId,Long itemSizeId);

    /**
     * Applies the same group rule as the grouped size query, but returns only how many sizes
     * match.
     */
    @Query("select count(id) from tcb_item_size where itemId=:id and (:groupId is null or pointGroupId is null or pointGroupId=:groupId)")
    int getByItemAndGroupId(Long id, Long groupId);


}
