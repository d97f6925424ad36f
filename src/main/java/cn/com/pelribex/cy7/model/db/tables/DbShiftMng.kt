package cn.com.pelribex.cy7.model.db.tables

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * 允许收银的班次
 */
@Entity(tableName = "tcb_shift_mng")
class DbShiftMng (
        @PrimaryKey(autoGenerate = true)
        val id: Long,                           //自增主键
        val pmId: Long,                         //收银员Id
        val shiftId: Long                       //班次Id
)
