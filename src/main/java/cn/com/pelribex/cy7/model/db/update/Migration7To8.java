/*
 * Room migration from schema 7 to 8 that rebuilds tcb_custom_item_clazz and tcb_item_class using
 * the same steps: create, add a unique index, drop, rename. An autoincrement classId becomes the
 * primary key and id becomes a nullable but unique column. It then stores "1" through
 * AppPrefs.setArchCode, as Migration5To6 does.
 */
package cn.com.pelribex.cy7.model.db.update;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;
import android.support.annotation.NonNull;
import android.util.Log;

import cn.com.pelribex.cy7.utils.AppPrefs;

public class Migration7To8 extends Migration {
    public Migration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate( @NonNull SupportSQLiteDatabase database) {
        Log.e("Migration7To8","migrate: Migration7To8");

        //创建临时商品子分类表
        String itemClazzSql = " CREATE TABLE `tcb_custom_item_clazz1` (`classId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` " +
                "INTEGER , `code` TEXT, `name` TEXT)";
        database.execSQL(itemClazzSql);
        String itemClazzIndex = "CREATE UNIQUE INDEX `index_tcb_custom_item_id` ON `tcb_custom_item_clazz1` (`id`)";
        // The unique index on id rejects a second row with the same id, though SQLite still allows
        // several rows whose id is NULL.
        database.execSQL(itemClazzIndex);

        //删除原始商品子分类表
        String dropSmallItemClassSql="drop table tcb_custom_item_clazz";
        // No rows are copied from the dropped table, so both rebuilt tables start empty.
        database.execSQL(dropSmallItemClassSql);
        String altSmallItemTableName="alter table tcb_custom_item_clazz1 rename to tcb_custom_item_clazz" ;
        database.execSQL(altSmallItemTableName);

        //创建临时商品大分类表
        String itemClassSql = " CREATE TABLE `tcb_item_class1` (`classId` INTEGER PRIMARY KEY AUTOINCREMENT," +
                "`id` INTEGER , `name` TEXT, `code` TEXT, `pinyin` TEXT, " +
                "`pid` INTEGER NOT NULL, `level` INTEGER NOT NULL, `tempItemID` INTEGER)";
        // tempItemID from the 1 to 2 migration is kept; pid and level are NOT NULL with no
        // default, so every insert must supply them.
        database.execSQL(itemClassSql);
        String indexItemClazzSql = "CREATE UNIQUE INDEX `index_tcb_item_clazz_id` ON `tcb_item_class1` (`id`)";
        database.execSQL(indexItemClazzSql);

        //删除原始商品大分类表
        String dropBigItemClassSql="drop table tcb_item_class";
        database.execSQL(dropBigItemClassSql);
        String altBigItemTableName="alter table tcb_item_class1 rename to tcb_item_class" ;
        database.execSQL(altBigItemTableName);
        AppPrefs.setArchCode("1");

    }
}
