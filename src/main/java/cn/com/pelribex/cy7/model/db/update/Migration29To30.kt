/*
 * Room migration from schema 29 to 30 that adds feeType and feePercentage columns to both
 * tcb_method and tcb_pri_method. Rows already in either table take feeType 1 and feePercentage 0.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration29To30 : Migration(29,30){
    override fun migrate(database:SupportSQLiteDatabase) {
        Log.e("Migration29To30", "migrate: Migration29To30" )
        /**
         * tcb_method 添加 feeType、feePercentage
         */
        database.execSQL("alter table tcb_method add column feeType INTEGER NOT NULL default 1")
        // SQLite adds one column per ALTER statement, and a NOT NULL column needs this default so
        // existing rows can be filled.
        database.execSQL("alter table tcb_method add column feePercentage real not null default 0")
        /**
         * tcb_pri_method添加 数据
         */
        database.execSQL("alter table tcb_pri_method add column feeType INTEGER NOT NULL default 1")
        database.execSQL("alter table tcb_pri_method add column feePercentage real not null default 0")
    }
}
