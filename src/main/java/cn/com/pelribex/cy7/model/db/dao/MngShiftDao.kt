/*
 * Room access to tcb_shift_mng, which pairs pmId with shiftId: clear, bulk insert, and a pair
 * lookup.
 */
package cn.com.pelribex.cy7.model.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import cn.com.pelribex.cy7.model.db.tables.DbShiftMng

@Dao
interface MngShiftDao {

    @Query("delete from tcb_shift_mng")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data:MutableList<DbShiftMng>)

    /**
     * Limit 1 applies to the single result row, so the count may exceed 1; 0 means no link.
     */
    @Query("select count(id) from tcb_shift_mng where pmId=:id and shiftId=:shiftId limit 1")
    fun queryByShiftId(id:Long,shiftId:Long):Int
}
