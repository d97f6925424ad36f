/*
 * Room migration from schema 45 to 46 that adds paymentStatus to tcb_virtual_seat and tcb_seat.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration45To46 : Migration(45,46){
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration45To46", "migrate: Migration45To46")
        // 显示台位是否已经收银
        database.execSQL("ALTER TABLE tcb_virtual_seat ADD COLUMN  paymentStatus INTEGER NOT NULL default -1")
        // The default is -1 rather than 0, so migrated rows hold a value distinct from a 0 written
        // later.
        database.execSQL("ALTER TABLE tcb_seat ADD COLUMN  paymentStatus INTEGER NOT NULL default -1")
    }
}
