/*
 * Upgrades 27 to 28 by adding isTimePrice to tcb_item_plan as an integer defaulting to 0, so
 * existing plans are not marked as time-priced.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

/**
 * tcb_item_plan 添加 是否是时价菜 字段 isTimePrice
 */
class Migration27To28 : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration27To28", "migrate: Migration27To28")

        database.execSQL("alter table tcb_item_plan add column isTimePrice INTEGER NOT NULL default 0")

    }
}
