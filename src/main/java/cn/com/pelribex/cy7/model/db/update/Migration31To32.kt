/*
 * Room migration from schema 31 to 32. It adds isUrgent flags to tcb_item and tcb_item_size,
 * openSxqhxt to both seat tables and sxqId to tcb_pay_way. It also creates tcb_reason and the
 * three package tables tcb_item_package, tcb_package_group and tcb_package_label. Every added
 * integer flag defaults to 0, so existing rows start with it off.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration31To32 : Migration(31,32){
    override fun migrate(database:SupportSQLiteDatabase) {
        Log.e("Migration31To32", "migrate: Migration31To32" )
        /**
         * tcb_item 添加 urgent
         */
        database.execSQL("alter table tcb_item add column isUrgent INTEGER NOT NULL default 0")
        // tcb_item_size gets the same isUrgent column and default as tcb_item, keeping item and
        // size rows aligned.
        database.execSQL("alter table tcb_item_size add column isUrgent INTEGER NOT NULL default 0")
        /**
         * tcb_seat 添加 openSxqhxt
         */
        database.execSQL("alter table tcb_seat add column openSxqhxt INTEGER NOT NULL default 0")
        // tcb_virtual_seat receives the same openSxqhxt column as tcb_seat.
        database.execSQL("alter table tcb_virtual_seat add column openSxqhxt INTEGER NOT NULL default 0")
        /**
         * 表tcb_reason
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS `tcb_reason` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `pinyin` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))")
        /**
         * tcb_pay_way 添加 sxqId
         */
        database.execSQL("alter table tcb_pay_way add column sxqId TEXT")
        /**
         * 表tcb_item_package、tcb_package_group、tcb_package_label
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS `tcb_item_package` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,  `itemId` INTEGER NOT NULL, `labelId` INTEGER NOT NULL)")
        // tcb_package_group uses caller-supplied ids, unlike tcb_item_package above whose id is
        // AUTOINCREMENT; code, name and pinyin may be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tcb_package_group` (`id` INTEGER PRIMARY KEY NOT NULL, `code` TEXT , `name` TEXT , `pinyin` TEXT )")
        // groupId ties a label to a group only by value, since no foreign key is declared.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tcb_package_label` (`id` INTEGER PRIMARY KEY NOT NULL, `code` TEXT , `name` TEXT , `pinyin` TEXT ,`groupId` INTEGER NOT NULL)")
    }
}
