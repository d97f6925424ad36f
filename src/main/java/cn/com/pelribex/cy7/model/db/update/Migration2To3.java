package cn.com.pelribex.cy7.model.db.update;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;
import android.util.Log;

/**
 * Links items to the unit table created by version 2; both columns stay nullable.
 */
public class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2, 3);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        Log.e("MIGRATION_2_3", "migrate: MIGRATION_2_3");
        //给商品表添加单位id和单位名称
        database.execSQL("ALTER TABLE tcb_item ADD COLUMN unitId INTEGER");
        database.execSQL("ALTER TABLE tcb_item ADD COLUMN unitName TEXT");
    }
}
