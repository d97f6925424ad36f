/*
 * Room migration from schema 3 to 4 that adds columns in place with ALTER TABLE, so existing rows
 * are kept. It adds a nullable cardNo to tcb_seat, three nullable REAL prices to tcb_item_plan,
 * and priceFlag to tcb_area. priceFlag needs its DEFAULT 0 because SQLite cannot add a NOT NULL
 * column without a default.
 */
package cn.com.pelribex.cy7.model.db.update;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;
import android.util.Log;

public class Migration3To4 extends Migration {
    public Migration3To4() {
        super(3, 4);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        Log.e("MIGRATION_3_4","migrate: MIGRATION_3_4");
        //1.给座位表添加 储值卡字段
        database.execSQL("ALTER TABLE tcb_seat ADD COLUMN cardNo TEXT");
        //2.给区域表添加 价格策略（价格方案）
        database.execSQL("ALTER TABLE tcb_area ADD COLUMN priceFlag Integer NOT NULL DEFAULT 0");
        //3.给价格表添加 3个字段
        database.execSQL("ALTER TABLE tcb_item_plan ADD COLUMN priceOne REAL");
        database.execSQL("ALTER TABLE tcb_item_plan ADD COLUMN priceTwo REAL");
        database.execSQL("ALTER TABLE tcb_item_plan ADD COLUMN priceThree REAL");

    }
}
