/*
 * Room migration from schema 34 to 35 that adds isBuffetHide and isSingleHide flags to
 * tcb_promote_item. Both default to 0, so existing rows start with the flags off.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration34To35 : Migration(34,35){
    override fun migrate(database:SupportSQLiteDatabase) {
        Log.e("Migration34To35", "migrate: Migration34To35" )
        /**
         * 堂食不展示
         */
        database.execSQL("alter table tcb_promote_item add column `isBuffetHide` INTEGER NOT NULL default 0")
        /**
         * 外卖不展示
         */
        database.execSQL("alter table tcb_promote_item add column `isSingleHide` INTEGER NOT NULL default 0")
    }
}
