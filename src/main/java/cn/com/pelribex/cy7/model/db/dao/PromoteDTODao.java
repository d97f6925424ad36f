/*
 * Declares the Room data access methods for the tcb_promote table.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import cn.com.pelribex.cy7.http.bean.response.db.DbPromoteDTO;

import java.util.List;

@Dao
public interface PromoteDTODao {
    /**
     * REPLACE overwrites a stored row with a conflicting key instead of failing the batch.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DbPromoteDTO> dbPromoteDTOS);

    @Query("delete from tcb_promote")
    void deleteAll();

    @Query("select * from tcb_promote")
    List<DbPromoteDTO> getAll();

}
