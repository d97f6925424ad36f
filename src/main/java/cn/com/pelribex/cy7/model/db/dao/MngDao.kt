/*
 * Room access to tcb_mng: clear all rows, bulk insert, and find one row linked to a point.
 */
package cn.com.pelribex.cy7.model.db.dao

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import cn.com.pelribex.cy7.model.db.tables.DbMng

@Dao
interface MngDao {
    @Query("delete from tcb_mng")
    fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(data:List<DbMng>)


    /**
     * Only rows joined to the given pointId pass, serviceChargeType 0 and 4 are excluded, and null
     * means no match.
     */
    @Query("select m.* from tcb_mng m left join tcb_point_mng p on m.id=p.pmId where  p.pointId=:RealPointId and m.serviceChargeType!=4 and m.serviceChargeType!=0 limit 1")
    fun queryMngByPoint(RealPointId: Long): DbMng?
}
