/*
 * Upgrades 23 to 24 by adding serveWayId to both tcb_item and tcb_item_class, plus
 * isAdvanceWeighing and zxjType to tcb_item, all integers defaulting to 0.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

//增加 出品方式id ，增加 isAdvanceWeighing ，增加  zxjType
class Migration23To24 : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Every column here is NOT NULL, so each needs its default to fill existing rows.
        database.execSQL("alter table tcb_item add column serveWayId INTEGER NOT NULL default 0")
        database.execSQL("alter table tcb_item_class add column serveWayId INTEGER NOT NULL default 0")

        database.execSQL("alter table tcb_item add column isAdvanceWeighing INTEGER NOT NULL default 0")
        database.execSQL("alter table tcb_item add column zxjType INTEGER NOT NULL default 0")


    }
}
