/*
 * Room entity for table tcb_promote_price, one row per promoteId, itemId, sizeId and eaterTypeId;
 * an id of 0 lets Room generate the key.
 */
package cn.com.pelribex.cy7.http.bean.response.db

import android.arch.persistence.room.Entity
import android.arch.persistence.room.Ignore
import android.arch.persistence.room.PrimaryKey

/**
 * @label  自助规格
 */
@Entity(tableName = "tcb_promote_price")
class DbBmPromoteEaterPriceDTO(
       @PrimaryKey(autoGenerate = true)   val id: Long =0,
        val eaterTypeId: String,
        val itemId: Long,
        val name: String,
        val promoteId: Long,
       val sizeId: Long
) {
    @Ignore var number:Int=0
}
