/*
 * Upgrades 21 to 22 by creating tcb_treat_reason, if it is not already present, with id, name,
 * code, pinyin and type_id columns.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

/**
 *
 *增加 tcb_treat_reason
 */
class Migration21To22 : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration21To22", "migrate: Migration21To22");
        database.execSQL("CREATE TABLE IF NOT EXISTS tcb_treat_reason(`id` INTEGER PRIMARY KEY NOT NULL ," +
                " `name` TEXT,'code' TEXT,'pinyin' TEXT,`type_id` INTEGER NOT NULL DEFAULT 0)")
    }
}
