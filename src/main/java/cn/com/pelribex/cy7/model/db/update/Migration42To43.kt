/*
 * Room migration from schema 42 to 43 that adds cancelBillPointFlg to both tcb_seat and
 * tcb_virtual_seat.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration42To43 : Migration(42,43) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration42To43", "migrate: Migration42To43")
        database.execSQL("alter table tcb_seat add column cancelBillPointFlg INTEGER NOT NULL default 0")
        // Both seat tables get the same column and default 0, keeping them in step.
        database.execSQL("alter table tcb_virtual_seat add column cancelBillPointFlg INTEGER NOT NULL default 0")
    }
}
