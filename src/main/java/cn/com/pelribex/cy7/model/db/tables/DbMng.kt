package cn.com.pelribex.cy7.model.db.tables

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * The id is not auto generated, so the server's id is kept; types 0 and 4 are excluded by
 * queryMngByPoint.
 */
@Entity(tableName = "tcb_mng")
class DbMng(
        @PrimaryKey
        val id: Long=0,
        val code: String,
        val name: String,
        val freeServiceCharge: Double,
        val isShiftLimit: Boolean,
        val minimumCharge: Double,
        val minimumChargeType: String,
        val serviceCharge: Double,
        val serviceChargeToplimit: Double=0.0,
        val serviceChargeType: Int
)
