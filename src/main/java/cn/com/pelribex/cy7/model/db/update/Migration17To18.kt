/*
 * Upgrades 17 to 18 by adding six REAL price columns to tcb_pk_item.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration

//套餐字段中增加 加价 及各价格字段
class Migration17To18 : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // None of these columns has NOT NULL or a DEFAULT, so rows present before the upgrade hold
        // NULL in all six.
        database.execSQL("alter table tcb_pk_item add column raiseMemberPrice REAL ")
        database.execSQL("alter table tcb_pk_item add column price REAL ")
        database.execSQL("alter table tcb_pk_item add column priceOne REAL ")
        database.execSQL("alter table tcb_pk_item add column priceTwo REAL ")
        database.execSQL("alter table tcb_pk_item add column priceThree REAL ")
        database.execSQL("alter table tcb_pk_item add column memberPrice REAL ")

    }
}
