/*
 * Room migration from schema version 12 to 13 that adds the enableEasyDiskModifyQty flag column to
 * tcb_item.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

/** 增加  快速修改数量字段 enableEasyDiskModifyQty 0: 未勾选 1: 勾选
 *
 * 表 tcb_item
 */
class Migration12To13 : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration12To13", "migrate: Migration12To13");
        // SQLite needs a default when adding a NOT NULL column, so existing rows get 0, meaning
        // unchecked.
        database.execSQL("ALTER TABLE tcb_item ADD COLUMN enableEasyDiskModifyQty INTEGER NOT NULL DEFAULT 0")

    }
}
