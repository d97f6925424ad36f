/*
 * Room migration from schema 44 to 45 that adds multiplyFlg and minQty to tcb_pk_item.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration44To45 : Migration(44,45) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration44To45", "migrate: Migration44To45")
        database.execSQL("ALTER TABLE tcb_pk_item add column multiplyFlg INTEGER NOT NULL DEFAULT 0")
        // minQty is REAL, not INTEGER, so it can hold fractional quantities; existing rows start
        // at 0.
        database.execSQL("alter table tcb_pk_item add column minQty REAL NOT NULL DEFAULT 0 ")
    }
}
