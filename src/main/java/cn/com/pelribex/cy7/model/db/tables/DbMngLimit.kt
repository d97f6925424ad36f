package cn.com.pelribex.cy7.model.db.tables

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 *  和水吧台管理的区域 绑定，smallClassId指向跟水吧台相关的区域ID
 */
@Entity(tableName = "tcb_mng_limit")
class DbMngLimit (
        @PrimaryKey(autoGenerate = true)
        val id: Long,                                           //自增主键
        val smallClassId: Long = 0                              //区域ID
)
