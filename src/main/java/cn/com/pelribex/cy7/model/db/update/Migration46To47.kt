/*
 * Room migration from schema 46 to 47 that adds paywayGroupId to tcb_pay_way; existing pay ways
 * get 0.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

class Migration46To47 : Migration(46,47){
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration46To47", "migrate: Migration46To47")
        //支付方式的 支付分组id
        database.execSQL("ALTER TABLE tcb_pay_way add column paywayGroupId INTEGER NOT NULL default 0")

    }
}
