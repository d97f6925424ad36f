package cn.com.pelribex.cy7.model.db.tables

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * 禁选台位(与水吧台相关)
 */
@Entity(tableName = "tcb_point_mng")
class DbPointMng (
        @PrimaryKey(autoGenerate = true)
        val id: Long = 0,               //自增主键
        val pmId: Long,                               //服务员，收银员id
        val pointId: Long                           //台位id
)
