/*
 * Room queries for tcb_promote_price: read all rows or those of one promotion, insert rows in bulk
 * with replacement, and clear the table.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteEaterPriceDTO;

import java.util.List;

@Dao
public interface BmPromoteEaterPriceDTODao {
    /**
     * get all
     */
    @Query("select * from tcb_promote_price")
    public List<DbBmPromoteEaterPriceDTO> getAll();

    @Query("select * from tcb_promote_price where promoteId =:promoteId")
    public List<DbBmPromoteEaterPriceDTO> getPromoteEaterByPromoteId(Long promoteId);

    /**
     * REPLACE lets a repeated load overwrite rows that clash on a key instead of aborting the
     * batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(List<DbBmPromoteEaterPriceDTO> dbBmPromoteEaterPriceDTOS);

    @Query("delete from tcb_promote_price")
    public void deleteAll();
}
