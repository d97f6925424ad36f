/*
 * Room queries over tcb_promote_item, whose rows are keyed by promoteId, itemId and itemSizeId.
 * Lookups filter on these ids and on two flags: isBuffetHide separates rows with value 0 from rows
 * with value 1, and isSingleHide selects another set of rows, split between those whose itemSizeId
 * is -1 and those with any other size id. Bulk insert replaces on conflict, and deleteAll clears
 * the table.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteDetail;

import java.util.List;

@Dao
public interface BmPromoteDetailDao {
    /**
     * get all
     */
    @Query("select * from tcb_promote_item")
    public List<DbBmPromoteDetail> getAll();
    @Query("select * from tcb_promote_item where promoteId=:promoteId")
    public List<DbBmPromoteDetail> getItemByPromoteId(Long promoteId);

    /**
     * Same as getItemByPromoteId but keeps only rows whose isBuffetHide is 0.
     */
    @Query("select * from tcb_promote_item where promoteId=:promoteId and isBuffetHide=0")
    public List<DbBmPromoteDetail> getItemByPromoteIdHideBuffer(Long promoteId);

    @Query("select * from tcb_promote_item where isBuffetHide=1 and  promoteId=:promoteId ")
    public List<DbBmPromoteDetail> getBuffetHideItem(Long promoteId);

    @Query("select * from tcb_promote_item where promoteId=:promoteId and itemId=:itemId  and isBuffetHide=0")
    public List<DbBmPromoteDetail> getItems(Long promoteId, Long itemId);
    /**
     * Unlike the three-argument overload below, this one has no isBuffetHide filter.
     */
    @Query("select * from tcb_promote_item where promoteId=:promoteId and itemId=:itemId")
    public DbBmPromoteDetail getItem(Long promoteId, Long itemId);

    @Query("select * from tcb_promote_item where promoteId=:promoteId and itemId=:itemId and itemSizeId=:itemSizeId and isBuffetHide=0")
    public DbBmPromoteDetail getItem(Long promoteId, Long itemId, Long itemSizeId);

    @Query("select * from tcb_promote_item where isSingleHide=1 and itemSizeId = -1")
    public List<DbBmPromoteDetail> getSingleHideItem();

    @Query("select * from tcb_promote_item where isSingleHide=1 and itemSizeId != -1 ")
    public List<DbBmPromoteDetail> getSingleHideSizes();

    /**
     * Returns every row, of any promotion or size, for items whose sizes in tcb_item_size are all
     * single-hidden: the innermost query collects an item's size ids with isSingleHide=1, the
     * middle finds items with any size outside that set, and the outer keeps the rest. Example:
     * item 7 with sizes 1 and 2 and only size 1 hidden is left out; hide size 2 too and item 7's
     * rows return.
     */
    @Query("select * from tcb_promote_item where itemId IN (SELECT DISTINCT i_s.itemId FROM tcb_item_size AS i_s WHERE i_s.itemId  NOT IN(SELECT DISTINCT t_i_s_1.itemId FROM tcb_item_size AS t_i_s_1 WHERE t_i_s_1.id  NOT IN (SELECT bpd.itemSizeId FROM tcb_item_size AS t_i_s_2 LEFT JOIN tcb_promote_item AS bpd ON t_i_s_2.id = bpd.itemSizeId AND t_i_s_2.itemId = bpd.itemId WHERE bpd.isSingleHide = 1 and itemSizeId != -1 AND t_i_s_1.itemId = t_i_s_2.itemId)) ) ")
    public List<DbBmPromoteDetail> getSingleHideSizeItems();

    /**
     * REPLACE overwrites a row whose key already exists instead of failing, so loading the same
     * data twice does not abort.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<DbBmPromoteDetail> dbBmPromoteDetail);

    @Query("delete from tcb_promote_item")
    public void deleteAll();
}
