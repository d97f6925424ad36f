/*
 * Room migration from schema 35 to 36 that only creates tcb_sellout_reason, holding an id and a
 * nullable reason text.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

class Migration35To36 : Migration(35,36){
    override fun migrate(database:SupportSQLiteDatabase) {
        /**
         * 单品划菜拒绝原因
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS tcb_sellout_reason(`id` INTEGER PRIMARY KEY NOT NULL , `reason` TEXT)")

    }
}
