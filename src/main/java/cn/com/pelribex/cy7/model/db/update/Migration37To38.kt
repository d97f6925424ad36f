/*
 * Room migration from schema 37 to 38 that creates tcb_cooking_item. It also adds an
 * isAddServiceWhenAddorder flag with default 0 to tcb_seat, tcb_area and tcb_virtual_seat.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration37To38 : Migration(37,38){
    override fun migrate(database:SupportSQLiteDatabase) {
        Log.e("Migration37To38", "migrate: Migration35To36" )
        // id is a plain primary key without AUTOINCREMENT, so callers choose it.
        database.execSQL("CREATE TABLE IF NOT EXISTS tcb_cooking_item(`id` INTEGER PRIMARY KEY NOT NULL,`itemId` INTEGER NOT NULL ,`itemSizeId` INTEGER NOT NULL)")
        // The same column goes to three tables with one ALTER each, because SQLite adds a single
        // column per statement.
        database.execSQL("alter table tcb_seat add column isAddServiceWhenAddorder INTEGER NOT NULL default 0")
        //区域单品添加
        database.execSQL("alter table tcb_area add column isAddServiceWhenAddorder INTEGER NOT NULL default 0")
        //台位单品添加
        database.execSQL("alter table tcb_virtual_seat add column isAddServiceWhenAddorder INTEGER NOT NULL default 0")
    }
}
