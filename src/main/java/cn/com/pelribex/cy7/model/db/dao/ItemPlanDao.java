/*
 * Room access to tcb_item_plan, the price rows keyed by itemId and itemSizeId that ItemPartDao's
 * item queries join on to read price, priceType and isTimePrice.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.model.db.tables.DbItemPlan;

import java.util.List;

@Dao
public interface ItemPlanDao {
    @Query("select * from tcb_item_plan where itemId=:id and itemSizeId=:sizeId")
    DbItemPlan getInfoById(long id,long sizeId);
    @Query("select tip.priceType from tcb_item_plan tip where itemId=:id and itemSizeId=:sizeId")
    int getPriceType(long id,long sizeId);
    /**
     * Sets isTimePrice to 1 only on the row matching both the given id and sizeId.
     */
    @Query("update tcb_item_plan set isTimePrice = 1  where itemId=:id and itemSizeId=:sizeId")
    void updateIsTimePrice(long id,long sizeId);
    @Insert
    void insertAll(List<DbItemPlan> plans);
    @Query("delete from tcb_item_plan")
    void deleteAll();
}
