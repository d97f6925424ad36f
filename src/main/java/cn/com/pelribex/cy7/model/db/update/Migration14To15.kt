/*
 * Upgrades version 14 to 15: adds upFoodCount and upFoodQty to both tcb_seat and tcb_virtual_seat,
 * a dutyId to tcb_employee, and creates the tcb_duty table.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

/**
 * 迁移
 */
class Migration14To15 : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table tcb_seat add column upFoodCount real not null default 0")
        database.execSQL("alter table tcb_seat add column upFoodQty real not null default 0")
        database.execSQL("alter table tcb_virtual_seat add column upFoodCount real not null default 0")
        database.execSQL("alter table tcb_virtual_seat add column upFoodQty real not null default 0")
        database.execSQL("alter table tcb_employee add column dutyId INTEGER NOT NULL default 0")
        // There is no IF NOT EXISTS here, so this step expects tcb_duty to be absent at version
        // 14.
        database.execSQL("create table `tcb_duty` (`id` INTEGER PRIMARY KEY NOT NULL, `code` TEXT, `name` TEXT)")
    }
}
