/*
 * Room migration from schema 8 to 9 that only creates two new tables and leaves existing data
 * alone: tcb_virtual_seat, with columns named after DbVirtualSeat's fields, and tcb_dinner_type.
 */
package cn.com.pelribex.cy7.model.db.update;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;

public class Migration8To9 extends Migration {
    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void migrate( @NonNull SupportSQLiteDatabase database) {

        //创建虚拟桌位表-----------------
        String creatSql = "CREATE TABLE `tcb_virtual_seat` (`seatId` INTEGER PRIMARY KEY AUTOINCREMENT, `pointId` INTEGER, " +
                "`pointCode` TEXT, `pointName` TEXT, " +
                "`defCapacity` INTEGER NOT NULL," +
                " `minCapacity` INTEGER NOT NULL, `maxCapacity` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, " +
                "  `pointState` INTEGER NOT NULL, `peopleQty` INTEGER, " +
                "`lastTotal` REAL, `cardNo` TEXT, `addDuration` INTEGER NOT NULL, " +
                "`isVIP` INTEGER NOT NULL,`pid` INTEGER NOT NULL)";
        // Columns for primitive fields are NOT NULL, as Room requires for int and long, while
        // pointId, peopleQty and lastTotal stay nullable like their boxed fields.
        database.execSQL(creatSql);

        // A duplicate id fails the insert unless the caller's conflict strategy replaces the
        // existing row.
        String sql =" CREATE TABLE `tcb_dinner_type` (`id` INTEGER PRIMARY KEY NOT NULL , `name` TEXT, `isDefault` INTEGER NOT NULL)";
        database.execSQL(sql);
    }
}
