/*
 * Upgrades 28 to 29 by adding a nullable text column intro to tcb_item, so existing items read
 * NULL for it.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration28To29 : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration28To29", "migrate: Migration28To29")
        //  使用场景
        database.execSQL("ALTER TABLE 'tcb_item' ADD COLUMN intro Text")
    }
}
