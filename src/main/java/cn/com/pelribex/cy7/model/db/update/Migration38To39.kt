/*
 * Room migration from schema 38 to 39. It creates tcb_item_group, tcb_menu_item_methodgroup and
 * tcb_menu_item_method. It adds two sale-type flags to tcb_item, creates
 * tcb_itempart_associate_class, and adds two part flags to tcb_item_class.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration38To39 : Migration(38,39){
    override fun migrate(database:SupportSQLiteDatabase) {
        Log.e("Migration38To39", "migrate: Migration38To39" )
        database.execSQL("CREATE TABLE IF NOT EXISTS tcb_item_group(`id` INTEGER PRIMARY KEY NOT NULL,`itemId` INTEGER NOT NULL ,`itemSizeId` INTEGER NOT NULL,`groupId` INTEGER NOT NULL,`groupName` TEXT)")
        // isNeed, selectModel and limitedQty fall back to 0 when an insert omits them; groupName
        // is the only nullable column.
        database.execSQL("CREATE TABLE IF NOT EXISTS tcb_menu_item_methodgroup(`id` INTEGER PRIMARY KEY NOT NULL,`itemId` INTEGER NOT NULL ,`itemSizeId` INTEGER NOT NULL,`groupId` INTEGER NOT NULL,`groupName` TEXT,`isNeed`INTEGER NOT NULL DEFAULT 0,`selectModel`INTEGER NOT NULL DEFAULT 0,`limitedQty`INTEGER NOT NULL DEFAULT 0)")
        // isDefaultSelect defaults to 0, but sortOrder has no default and must be supplied.
        database.execSQL("CREATE TABLE IF NOT EXISTS tcb_menu_item_method(`id` INTEGER PRIMARY KEY NOT NULL,`itemId` INTEGER NOT NULL ,`groupId` INTEGER NOT NULL,`methodId` INTEGER NOT NULL,`isDefaultSelect`INTEGER NOT NULL DEFAULT 0,`sortOrder` INTEGER NOT NULL)")
        // These two flags default to 1, unlike the other added flags, so every existing item
        // starts with both set.
        database.execSQL("alter table tcb_item add column saleTypeSingleItemFlg INTEGER NOT NULL default 1")
        database.execSQL("alter table tcb_item add column saleTypePackageDetailFlg INTEGER NOT NULL default 1")

        // smallClassId and partClassId are plain integers with no uniqueness rule, so the same
        // pair can be stored under different ids.
        database.execSQL("CREATE TABLE IF NOT EXISTS tcb_itempart_associate_class (`id` INTEGER PRIMARY KEY NOT NULL,`smallClassId` INTEGER NOT NULL ,`partClassId` INTEGER NOT NULL)")
        // isPartClass and isAssociatedPart both start at 0 for existing classes.
        database.execSQL("alter table tcb_item_class add column `isPartClass` INTEGER NOT NULL default 0")
        database.execSQL("alter table tcb_item_class add column `isAssociatedPart` INTEGER NOT NULL default 0")
    }
}
