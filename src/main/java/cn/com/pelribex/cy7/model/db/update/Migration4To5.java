package cn.com.pelribex.cy7.model.db.update;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;
import android.util.Log;

/**
 * Existing seats start with addDuration 0, meaning the occupied time is not accumulated.
 */
public class Migration4To5 extends Migration {
    public Migration4To5() {
        super(4, 5);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        Log.e("MIGRATION_4_5", "migrate: MIGRATION_4_5");
        //给座位表添加 累计占用时间
        database.execSQL("ALTER TABLE tcb_seat ADD COLUMN addDuration INTEGER NOT NULL DEFAULT 0");
    }
}
