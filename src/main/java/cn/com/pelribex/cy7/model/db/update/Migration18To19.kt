/*
 * Upgrades 18 to 19 by creating tcb_item_more_eat, which links a moreEatId to an itemId with a
 * text modifyTime.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

/**
 *    新增表 tcb_item_more_eat
 */
class Migration18To19  : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration18To19", "migrate: Migration18To19");
        // Without IF NOT EXISTS, this statement expects the table to be absent.
        database.execSQL("create table `tcb_item_more_eat` (`id` INTEGER PRIMARY KEY NOT NULL, `moreEatId` INTEGER NOT NULL,"+
                "`itemId` INTEGER NOT NULL,"+
                "`modifyTime` TEXT) ")

    }
}
