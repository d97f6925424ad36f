/*
 * Upgrades 24 to 25 by adding a nullable text advanceBalance to tcb_virtual_seat and tcb_seat, and
 * fullGiftInfo text plus fullGiftId integer to tcb_solid.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

/**
 *  预结 增加余额
 *
 *  tcb_solid 增加字段  fullGiftInfo ， fullGiftId
 */
class Migration24To25 : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration24To25", "migrate: Migration24To25");

        //预结余额
        database.execSQL("ALTER TABLE tcb_virtual_seat ADD COLUMN  advanceBalance TEXT")
        // advanceBalance is TEXT with no default, so existing seats hold NULL rather than a
        // number.
        database.execSQL("ALTER TABLE tcb_seat ADD COLUMN  advanceBalance TEXT")


        database.execSQL("ALTER TABLE tcb_solid add column `fullGiftInfo`" +
                " TEXT")
        database.execSQL("ALTER TABLE tcb_solid add column fullGiftId INTEGER " +
                "NOT NULL default 0")
    }
}
