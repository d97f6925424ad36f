/*
 * Room migration from schema 33 to 34 that creates tcb_skip_reason and tcb_cheque_type. Each table
 * holds a caller-supplied integer id and a name that may be null.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration33To34 : Migration(33,34){
    override fun migrate(database:SupportSQLiteDatabase) {
        Log.e("Migration33To34", "migrate: Migration33To34" )
        /**
         * 弃税原因
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS tcb_skip_reason(`id` INTEGER PRIMARY KEY NOT NULL , `name` TEXT)")
        /**
         * 支票类型
         */
        database.execSQL("CREATE TABLE IF NOT EXISTS tcb_cheque_type(`id` INTEGER PRIMARY KEY NOT NULL , `name` TEXT)")
    }
}
