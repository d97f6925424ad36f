/*
 * Room migration from schema 39 to 40 that only creates tcb_item_box.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration39To40 : Migration(39,40){
    override fun migrate(database:SupportSQLiteDatabase) {
        Log.e("Migration39To40", "migrate: Migration39To40" )
        // Every column is NOT NULL with no default, so each insert must supply all six values,
        // including boxQty.
        database.execSQL("CREATE TABLE IF NOT EXISTS tcb_item_box(`id` INTEGER PRIMARY KEY NOT NULL,`itemId` INTEGER NOT NULL ,`sizeId` INTEGER NOT NULL,`itemBoxId` INTEGER NOT NULL,`itemSizeBoxId` INTEGER NOT NULL,`boxQty` INTEGER NOT NULL)")
    }
}
