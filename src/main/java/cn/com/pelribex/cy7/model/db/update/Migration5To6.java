/*
 * Room migration from schema 5 to 6 that rebuilds tcb_seat with a new column layout, because ALTER
 * TABLE in SQLite cannot change existing columns. It then adds a nullable costPrice to tcb_item
 * and tcb_item_size and stores "1" through AppPrefs.setArchCode. The rebuild must run in order:
 * create the copy, index it, drop the old table, then rename.
 */
package cn.com.pelribex.cy7.model.db.update;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.com.pelribex.cy7.utils.AppPrefs;

public class Migration5To6 extends Migration {
    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public void migrate( @NonNull SupportSQLiteDatabase database) {
        Log.e("Migration5To6","migrate: Migration5To6");

        //创建临时桌位表-----------------
        String creatSql = " CREATE TABLE `tcb_seat1` (`seatId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, " +
                "`code` TEXT, `name` TEXT, `pinyin` TEXT, `displayName` TEXT, `defCapacity` INTEGER NOT NULL," +
                " `minCapacity` INTEGER NOT NULL, `maxCapacity` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, " +
                "`typeId` INTEGER NOT NULL, `labels` TEXT, `pointState` INTEGER NOT NULL, `peopleQty` INTEGER, " +
                "`lastTotal` REAL, `cardNo` TEXT, `addDuration` INTEGER NOT NULL)";
        database.execSQL(creatSql);


        //创建索引--------------------
        String indexSql = "CREATE UNIQUE INDEX `index_tcb_seat_id` ON `tcb_seat1` (`id`)";
        database.execSQL(indexSql);

        //删除原来的桌位表，并将改后的桌位表重命名
        database.execSQL("drop table tcb_seat");

        // No rows are copied across before the drop, so tcb_seat is empty after the rename; the
        // unique index moves with the table through the rename.
        database.execSQL("alter table tcb_seat1 rename to tcb_seat");

        //商品表和规格表中加入成本价
        String itemSql="alter table tcb_item ADD COLUMN costPrice REAL";
        database.execSQL(itemSql);
        String sizeSql="alter table tcb_item_size ADD COLUMN costPrice REAL";
        database.execSQL(sizeSql);
        AppPrefs.setArchCode("1");

    }
}
