/*
 * Upgrades 22 to 23 by creating tcb_mng and the three link tables mapped by DbPointMng, DbShiftMng
 * and DbMngLimit, then adding a nullable startTime to tcb_shift.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

// 增加4 个水吧台管理相关的表
class Migration22To23 : Migration(22, 23) {
    /**
     * The three AUTOINCREMENT tables match the autoGenerate primary keys of those entities, and IF
     * NOT EXISTS lets each CREATE be skipped when its table exists; the tcb_shift ALTER has no
     * such guard and runs last.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        //水吧台
        database.execSQL("CREATE TABLE IF NOT EXISTS `tcb_mng` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL," +
                " `freeServiceCharge` REAL NOT NULL, `isShiftLimit` INTEGER NOT NULL, `minimumCharge` REAL NOT NULL, `minimumChargeType` TEXT NOT NULL," +
                " `serviceCharge` REAL NOT NULL, `serviceChargeToplimit` REAL NOT NULL, `serviceChargeType` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        //禁选台位
        database.execSQL("CREATE TABLE IF NOT EXISTS `tcb_point_mng` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                "NOT NULL, `pmId` INTEGER NOT NULL, `pointId` INTEGER NOT NULL)")
        //班次
        database.execSQL("CREATE TABLE IF NOT EXISTS `tcb_shift_mng` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT " +
                "NULL, `pmId` INTEGER NOT NULL, `shiftId` INTEGER NOT NULL)")
        //区域
        database.execSQL("CREATE TABLE IF NOT EXISTS `tcb_mng_limit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                "NOT NULL, `smallClassId` INTEGER NOT NULL)")
        //班次新增开始时间字段
        database.execSQL("ALTER TABLE tcb_shift ADD COLUMN startTime TEXT")
    }
}
