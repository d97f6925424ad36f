/*
 * Room migration from schema 43 to 44 that adds bsId to tcb_solid, defaulting to 0 for existing
 * rows.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration43To44 : Migration(43,44) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration43To44", "migrate: Migration43To44")
        database.execSQL("alter table tcb_solid add column bsId INTEGER NOT NULL default 0")
    }
}
