package cn.com.pelribex.cy7.model.db.tables

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * 口味需要库存
 */
@Entity(tableName = "tcb_cooking_item")
data class DbCookingItem (
        @PrimaryKey(autoGenerate = true)
        val id:Long=0,
        val itemId:Long,
        val itemSizeId:Long
)
