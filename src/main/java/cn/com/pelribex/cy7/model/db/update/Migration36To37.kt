/*
 * Room migration from schema 36 to 37 that adds isRecommend to tcb_custom_item_clazz and creates
 * tcb_reco_custom_item.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration36To37 : Migration(36,37){
    override fun migrate(database:SupportSQLiteDatabase) {
        Log.e("Migration35To36", "migrate: Migration35To36" )
        database.execSQL("alter table tcb_custom_item_clazz add column isRecommend INTEGER NOT NULL default 0")
        // itemId is the primary key, so each item appears at most once here; sortOrder has no
        // default and must be given on every insert.
        database.execSQL("CREATE TABLE IF NOT EXISTS tcb_reco_custom_item(`itemId` INTEGER PRIMARY KEY NOT NULL ,`classCustomId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)")
    }
}
