/*
 * Room migration from schema 41 to 42 that adds includeMethodPrice to tcb_item, giving 0 to rows
 * already present.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration41To42 : Migration(41, 42) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration41To42", "migrate: Migration41To42")
        /**
         * 配菜是否包含做法价格
         */
        database.execSQL("ALTER TABLE tcb_item ADD COLUMN includeMethodPrice Integer NOT NULL DEFAULT 0")
        
    }
}
