/*
 * Room migration from schema 30 to 31 that creates three promotion tables, tcb_promote_price,
 * tcb_promote and tcb_promote_item, and copies no data into them.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration30To31 : Migration(30,31){
    override fun migrate(database:SupportSQLiteDatabase) {
        Log.e("Migration30To31", "migrate: Migration30To31" )
        // IF NOT EXISTS leaves an existing table untouched even if its columns differ, so
        // rerunning this statement cannot fail.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tcb_promote_price` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eaterTypeId` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `name` TEXT NOT NULL, `promoteId` INTEGER NOT NULL, `sizeId` INTEGER NOT NULL)")
        // id has no AUTOINCREMENT, so each row must bring its own id; isDefault falls back to 0
        // when an insert omits it.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tcb_promote` (`id` INTEGER PRIMARY KEY NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `saleTypeId` INTEGER NOT NULL,`isDefault` INTEGER NOT NULL DEFAULT 0)")
        // limitQty and limitType are the only nullable columns of this table.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tcb_promote_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `itemSizeId` INTEGER NOT NULL,`limitQty` INTEGER,`limitType` INTEGER,`price` REAL NOT NULL,`promoteId` INTEGER NOT NULL)")
    }
}
