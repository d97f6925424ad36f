/*
 * Upgrades 26 to 27 by adding itemDetailIntro text to tcb_item, creating tcb_function_more, and
 * adding isPayActivity to tcb_real_pay_way_group, which must already exist from the 25 to 26 step.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

/**
 *    @说明  26到 27的数据库迁移
 **/
class Migration26To27 : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration26To27", "migrate: Migration26To27")

        // itemDetailIntro为菜品详细介绍json的数据
        database.execSQL("ALTER TABLE 'tcb_item' ADD COLUMN itemDetailIntro Text")
        // 增加更多功能表
        database.execSQL("CREATE TABLE IF NOT EXISTS " +
                "`tcb_function_more` (`id` " +
                "INTEGER  NOT NULL , `name` TEXT, `secondName` TEXT," +
                "`state` INTEGER NOT NULL," +
                "`orderId` INTEGER NOT NULL, `type` TEXT NOT NULL," +
                "`used` INTEGER NOT NULL NOT NULL, " +
                "primary key (id,type))")

        //  isPayActivity
        database.execSQL("ALTER TABLE tcb_real_pay_way_group ADD COLUMN isPayActivity INTEGER" +
                " NOT NULL default 0")

    }
}
