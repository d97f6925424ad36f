/*
 * Upgrades 20 to 21 by creating three tables: tcb_method_group holds a group's settings, while
 * tcb_method_group_item ties a groupId to an item and size and tcb_method_group_method ties one to
 * a method with a sort order.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

/**
 *
 *增加  新增3张表 tcb_method_group 功能分组 tcb_method_group_item 分组菜品
 * tcb_method_group_method 分组功能
 */
class Migration20To21 : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration20To21", "migrate: Migration20To21");
        // selectModel defaults to 1, while isNeed and limitedQty default to 0; the plain CREATE
        // TABLE expects the table to be absent.
        database.execSQL("create table `tcb_method_group` (`groupId` INTEGER PRIMARY KEY NOT NULL, `groupCode` TEXT," +
                "`groupName`TEXT,`isNeed`INTEGER NOT NULL DEFAULT 0, `selectModel` INTEGER NOT NULL DEFAULT 1," +
                "`limitedQty` INTEGER NOT NULL DEFAULT 0) ")

        database.execSQL("create table `tcb_method_group_item` (`id` INTEGER PRIMARY KEY NOT NULL ," +
                "`groupId`INTEGER NOT NULL DEFAULT 0, `itemId`INTEGER NOT NULL DEFAULT 0," +
                "`itemSizeId`INTEGER NOT NULL DEFAULT 0) ")

        database.execSQL("create table `tcb_method_group_method` (`id` INTEGER PRIMARY KEY NOT NULL ," +
                "`groupId` INTEGER NOT NULL DEFAULT 0,`methodId` INTEGER NOT NULL DEFAULT 0," +
                "`sortOrder` INTEGER NOT NULL DEFAULT 0) ")
    }
}
