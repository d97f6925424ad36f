/*
 * Room access to tcb_point_mng, the table MngDao.queryMngByPoint joins on pmId: delete every row,
 * or insert a list while skipping conflicting rows.
 */
package cn.com.pelribex.cy7.model.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import cn.com.pelribex.cy7.model.db.tables.DbPointMng

@Dao
interface MngPointDao {
    @Query("delete from tcb_point_mng")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data:List<DbPointMng>)
}
