package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

/**
 *  增加 两个字段到 组合支付  到 tcb_pay_way 主要用于 组合支付
 *
 *  isEnableTicketClass   0：未勾选 1：勾选,
 *
 *  isUseAlone  0：未勾选 1：勾选
 *
 */
class Migration10To11 : Migration(10, 11) {
    /**
     * SQLite only allows ADD COLUMN with NOT NULL when a default is given, so existing pay way
     * rows start at 0, meaning unchecked.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE tcb_pay_way ADD COLUMN isEnableTicketClass INTEGER NOT NULL DEFAULT 0")

        database.execSQL("ALTER TABLE tcb_pay_way ADD COLUMN isUseAlone INTEGER NOT NULL DEFAULT 0")


    }
}
