package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

/**
 *  增加 是否跟随起单 菜品表 : isNotFollowAmount  确认称重 isConfirmWeigh
 *
 *  isNotFollowAmount  是否跟随起单：  0：跟随起单 1：不跟随
 *
 *  isConfirmWeigh  确认称重  0: 未勾选 1：勾选
 */
class Migration11To12 : Migration(11, 12) {
    /**
     * Both new columns default to 0, so existing items follow the order and are not marked for
     * weighing confirmation.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration11To12", "migrate: Migration11To12");
        // Each ALTER adds exactly one column, so adding two columns takes two statements.
        database.execSQL("ALTER TABLE tcb_item ADD COLUMN isNotFollowAmount INTEGER NOT NULL DEFAULT 0")


        database.execSQL("ALTER TABLE tcb_item ADD COLUMN isConfirmWeigh INTEGER NOT NULL DEFAULT 0")


    }
}
