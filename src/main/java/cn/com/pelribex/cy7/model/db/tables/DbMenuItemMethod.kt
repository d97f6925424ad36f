/*
 * Room row in tcb_menu_item_method linking an item to a method within a group, with sort order and
 * a default-selected flag.
 */
package cn.com.pelribex.cy7.model.db.tables

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "tcb_menu_item_method")
data class DbMenuItemMethod (
    @PrimaryKey(autoGenerate = true)
    var id:Long=0,
    var itemId:Long=0,
    var methodId:Long=0,
    var groupId:Long=0,//分组ID
    var sortOrder:Int=0,
    var isDefaultSelect:Boolean=false
)
