/*
 * Room migration from schema 40 to 41 that adds isPeicai to tcb_item; items already stored get 0.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration40To41 : Migration(40, 41) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Each migration logs its own tag before changing the schema.
        Log.e("Migration40To41", "migrate: Migration40To41")
        /**
         * 配菜新添数据
         */
        database.execSQL("ALTER TABLE tcb_item ADD COLUMN isPeicai Integer NOT NULL DEFAULT 0")
    }
}
