package cn.com.pelribex.cy7.model.db.update;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;
import android.util.Log;

/**
 * tcb_seat was rebuilt by version 6 without the VIP flag; existing seats start as not VIP.
 */
public class Migration6To7 extends Migration {
    public Migration6To7() {
        super(6, 7);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        Log.e("MIGRATION_6_7", "migrate: MIGRATION_6_7");
        //给座位表添加 是否VIP
        database.execSQL("ALTER TABLE tcb_seat ADD COLUMN isVIP INTEGER NOT NULL DEFAULT 0");
    }
}
