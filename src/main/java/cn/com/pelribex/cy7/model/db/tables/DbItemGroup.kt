/*
 * Room row in tcb_item_group linking an item size to a group id and optional name; an id of 0 lets
 * Room generate one.
 */
package cn.com.pelribex.cy7.model.db.tables

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "tcb_item_group")
data class DbItemGroup(
        @PrimaryKey(autoGenerate = true)
        var id: Long = 0,
        var itemId: Long = 0,//商品id
        var itemSizeId: Long = 0,//商品规格id
        var groupId: Long = 0,
        var groupName:String ?=null
)
