/*
 * Room migration from schema 32 to 33 that adds archClassMt to tcb_item_class and creates the link
 * table tcb_class_method_class.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration32To33 : Migration(32,33){
    override fun migrate(database:SupportSQLiteDatabase) {
        Log.e("Migration32To33", "migrate: Migration32To33" )
        database.execSQL("alter table tcb_item_class add column `archClassMt` INTEGER NOT NULL default 0")
        // The composite primary key on smallClassId and imClassId rejects inserting the same pair
        // twice.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tcb_class_method_class` (`smallClassId` INTEGER NOT NULL, `imClassId` INTEGER NOT NULL, PRIMARY KEY(`smallClassId`, `imClassId`))")
    }
}
