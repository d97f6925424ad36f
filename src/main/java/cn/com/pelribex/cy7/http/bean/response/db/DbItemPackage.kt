package cn.com.pelribex.cy7.http.bean.response.db

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

//商品labelId
@Entity(tableName = "tcb_item_package")
data class DbItemPackage(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val itemId: Long,   //菜品id
    val labelId: Long    //标签id
)
