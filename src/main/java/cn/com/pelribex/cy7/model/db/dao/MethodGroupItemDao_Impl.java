/*
 * Inserts and clears tcb_method_group_item rows through a RoomDatabase, each call in its own
 * transaction. These rows are the links that MethodGroupDao's lookups join on itemId, itemSizeId
 * and groupId. Clearing or refilling them changes what those lookups return.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import cn.com.pelribex.cy7.model.db.tables.DbMethodGroupItem;

import java.util.List;

@SuppressWarnings("unchecked")
public class MethodGroupItemDao_Impl implements MethodGroupItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbMethodGroupItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MethodGroupItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbMethodGroupItem = new EntityInsertionAdapter<DbMethodGroupItem>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL in place of an id of 0, so an unset id is not stored as 0. OR ABORT
        // makes any constraint failure throw.
        return "INSERT OR ABORT INTO `tcb_method_group_item`(`id`,`itemId`,`groupId`,`itemSizeId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbMethodGroupItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getItemSizeId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_method_group_item";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbMethodGroupItem> list) {
    // A row that throws prevents setTransactionSuccessful, so endTransaction discards the whole
    // batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbMethodGroupItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released in finally after endTransaction, pairing every acquire with
    // a release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
