/*
 * Upgrades version 15 to 16 by adding the isNeedFee integer column, default 0, to both
 * tcb_pri_method and tcb_method, so existing rows start with it cleared.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

/**
 * tcb_pri_method、tcb_method 新增 isNeedFee 字段
 */
class Migration15To16 : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("alter table tcb_pri_method add column isNeedFee INTEGER NOT NULL default 0")
        database.execSQL("alter table tcb_method add column isNeedFee INTEGER NOT NULL default 0")
    }
}
