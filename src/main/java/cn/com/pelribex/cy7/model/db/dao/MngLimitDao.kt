/*
 * Room access to tcb_mng_limit, keyed by small class: clear, bulk insert, count per class, and
 * list every class id.
 */
package cn.com.pelribex.cy7.model.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import cn.com.pelribex.cy7.model.db.tables.DbMngLimit

@Dao
interface MngLimitDao {
    @Query("delete from tcb_mng_limit")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data:List<DbMngLimit>)

    /**
     * Counts matching rows, so 0 means the class has no limit row.
     */
    @Query("select count(id) from tcb_mng_limit where smallClassId=:SmallClassId")
    fun queryById(SmallClassId: Long):Int

    @Query("select smallClassId from tcb_mng_limit")
    fun queryAll():List<Long>
}
