/*
 * Upgrades 19 to 20 in four groups: a nullable pointGroupId on tcb_item, tcb_item_size, tcb_seat
 * and tcb_virtual_seat; a new tcb_resettle_reason table; the same seven booking and state columns
 * on both tcb_seat and tcb_virtual_seat; and a limitFlg on tcb_item and tcb_item_size.
 */
package cn.com.pelribex.cy7.model.db.update

import android.arch.persistence.db.SupportSQLiteDatabase
import android.arch.persistence.room.migration.Migration
import android.util.Log

//增加台位组id  最低消费
class Migration19To20 : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.e("Migration19To20", "migrate: Migration19To20");
        //台位组id
        database.execSQL("ALTER TABLE tcb_item ADD COLUMN pointGroupId INTEGER")
        // pointGroupId is added with no default on every table, so each existing row reads NULL in
        // it.
        database.execSQL("ALTER TABLE tcb_virtual_seat ADD COLUMN pointGroupId INTEGER")

        database.execSQL("ALTER TABLE tcb_item_size ADD COLUMN pointGroupId INTEGER")
        database.execSQL("ALTER TABLE tcb_seat ADD COLUMN pointGroupId INTEGER")
        // IF NOT EXISTS turns this step into a no-op when the table is already there, unlike the
        // plain ALTERs around it.
        database.execSQL("CREATE TABLE IF NOT EXISTS tcb_resettle_reason(`id` INTEGER PRIMARY KEY NOT NULL , `name` TEXT)")


        // In these seven columns, the NOT NULL ones get DEFAULT 0 and the text ones stay nullable.
        database.execSQL("ALTER TABLE tcb_virtual_seat ADD COLUMN  deposit REAL NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE tcb_virtual_seat ADD COLUMN  bookingName TEXT")
        database.execSQL("ALTER TABLE tcb_virtual_seat ADD COLUMN  continuedBill INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE tcb_virtual_seat ADD COLUMN  callState TEXT")
        database.execSQL("ALTER TABLE tcb_virtual_seat ADD COLUMN  teamName TEXT")
        database.execSQL("ALTER TABLE tcb_virtual_seat ADD COLUMN  startTime TEXT")
        database.execSQL("ALTER TABLE tcb_virtual_seat ADD COLUMN  haveItems INTEGER NOT NULL DEFAULT 0")


        // Same seven columns, types and defaults as the tcb_virtual_seat block above.
        database.execSQL("ALTER TABLE tcb_seat ADD COLUMN  deposit REAL NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE tcb_seat ADD COLUMN  bookingName TEXT")
        database.execSQL("ALTER TABLE tcb_seat ADD COLUMN  continuedBill INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE tcb_seat ADD COLUMN  callState TEXT")
        database.execSQL("ALTER TABLE tcb_seat ADD COLUMN  teamName TEXT")
        database.execSQL("ALTER TABLE tcb_seat ADD COLUMN  startTime TEXT")
        database.execSQL("ALTER TABLE tcb_seat ADD COLUMN  haveItems INTEGER NOT NULL DEFAULT 0")

        //新增 不计入消费
        database.execSQL("ALTER TABLE tcb_item ADD COLUMN limitFlg INTEGER  NOT NULL default 0")
        // Both limitFlg columns default to 0, so existing items and sizes start with the flag
        // cleared.
        database.execSQL("ALTER TABLE tcb_item_size ADD COLUMN limitFlg INTEGER  NOT NULL default 0")

    }
}
