/*
 * Upgrades 25 to 26 by adding sortOrderPX and groupId, both defaulting to 0, to tcb_pay_way and
 * creating the tcb_real_pay_way_group table.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

/**
 * 支付方式 增加 sortOrderPX (顺序排序)，  groupId (组id)， 新增 tcb_real_pay_way_group 表
 */
class Migration25To26 : Migration(25, 26) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration25To26", "migrate: Migration25To26");
        database.execSQL("ALTER TABLE tcb_pay_way add column sortOrderPX INTEGER NOT NULL default 0");
        database.execSQL("ALTER TABLE tcb_pay_way add column groupId INTEGER NOT NULL default 0");
        // type_id and sort_order are NOT NULL with no default, so every insert must supply them;
        // IF NOT EXISTS skips creation if the table is present.
        database.execSQL("CREATE TABLE IF NOT EXISTS `tcb_real_pay_way_group` (`id` INTEGER NOT NULL," +
                " `code` TEXT, `name` TEXT, `type_id` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, PRIMARY KEY(`id`))")
    }
}
