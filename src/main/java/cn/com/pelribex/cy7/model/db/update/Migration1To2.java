/*
 * Room migration from schema 1 to 2: creates the tcb_unit table keyed by a NOT NULL integer id and
 * adds a nullable tempItemID column to tcb_item_class, which existing rows receive as NULL.
 */
package cn.com.pelribex.cy7.model.db.update;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;
import android.util.Log;

public class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1, 2);
    }

    @Override
    public void migrate( @NonNull SupportSQLiteDatabase database) {
        Log.e("MIGRATION_1_2","migrate: MIGRATION_1_2");
        //创建单位表
        database.execSQL("CREATE TABLE `tcb_unit` (`id` INTEGER NOT NULL, " +
                "`code` TEXT, `name` TEXT, PRIMARY KEY(`id`));");
        //给商品分类表添加临时变量tempItemID
        database.execSQL("ALTER TABLE tcb_item_class ADD COLUMN tempItemID Integer");
    }
}
