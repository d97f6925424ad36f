package cn.com.pelribex.cy7.model.db.update;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;
import android.util.Log;

/**
 * Adds the waiter of a seat; existing seats get waiter 0 (none).
 */
public class Migration9To10 extends Migration {
    public Migration9To10() {
        super(9, 10);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        Log.e("MIGRATION_9_10", "migrate: MIGRATION_9_10");
        //给座位表添加 服务员id
        database.execSQL("ALTER TABLE tcb_seat ADD COLUMN waiterID INTEGER NOT NULL DEFAULT 0");
    }
}
