/*
 * Room row in tcb_menu_item_methodgroup describing one method group for an item size: its name,
 * whether a choice is required, the selection mode and a cap on choices.
 */
package cn.com.pelribex.cy7.model.db.tables

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

@Entity(tableName = "tcb_menu_item_methodgroup")
class DbMenuItemMethodGroup (
        @PrimaryKey(autoGenerate = true)
        var id:Long=0,
        var itemId:Long=0,//商品id
        var itemSizeId:Long=0,//商品规格id
        var groupId:Long=0,//分组id
        var groupName: String?=null,
        var isNeed:Boolean=false, //必选/非必选
        var selectModel:Int=1, //多选,单选
        var limitedQty: Int=0   //设置组能选择数量 0为不限制
)
