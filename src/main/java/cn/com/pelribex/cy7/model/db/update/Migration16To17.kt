/*
 * Upgrades 16 to 17 by giving tcb_item an auxiliaryUnitId defaulting to 0 and a text
 * auxiliaryUnitName column.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

//菜品新增辅助，和辅助单位字段
class Migration16To17 : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table tcb_item add column auxiliaryUnitId INTEGER NOT NULL default 0")
        // This column is nullable with no default, so existing items read NULL here.
        database.execSQL("ALTER TABLE tcb_item ADD COLUMN auxiliaryUnitName TEXT")
    }
}
