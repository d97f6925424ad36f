/*
 * Room row in tcb_item_box tying an item and size to a box item, box size and boxQty; an id of 0
 * lets Room generate one.
 */
package cn.com.pelribex.cy7.model.db.tables

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "tcb_item_box")
data class DbItemBox(
        @PrimaryKey(autoGenerate = true)
        val id:Long = 0,
        val itemId:Long,
        val sizeId:Long,
        val itemBoxId:Long,
        val itemSizeBoxId:Long,
        val boxQty:Int
)
