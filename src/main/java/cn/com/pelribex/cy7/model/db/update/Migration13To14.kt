/*
 * Moves the schema from version 13 to 14 by adding columns to tcb_item, tcb_item_plan and
 * tcb_pk_item; each is NOT NULL with a default, so existing rows take that default.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

/**
 * 增加菜品是否可打折字段
 * isCanDiscount INTEGER NOT NULL DEFAULT 1
 */
class Migration13To14 : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration13To14", "migrate: Migration13To14")
        // Unlike the other flags, this one defaults to 1, so items stored before the upgrade count
        // as discountable.
        database.execSQL("ALTER TABLE tcb_item ADD COLUMN isCanDiscount INTEGER NOT NULL DEFAULT 1")
        database.execSQL("ALTER TABLE tcb_item_plan ADD COLUMN salePrice REAL NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE tcb_item_plan ADD COLUMN promotePrice REAL NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE tcb_pk_item ADD COLUMN apportionFlg INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE tcb_item_plan ADD COLUMN priceType INTEGER NOT NULL DEFAULT 1")
    }

}
