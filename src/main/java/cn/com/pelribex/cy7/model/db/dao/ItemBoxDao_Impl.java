/*
 * Implements ItemBoxDao: inserts go through an adapter that binds six numeric values for each
 * DbItemBox, and deleteAll reuses one compiled delete statement. Both writes run inside a
 * transaction that rolls back on any exception.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import cn.com.pelribex.cy7.model.db.tables.DbItemBox;

import java.util.List;

@SuppressWarnings("unchecked")
public class ItemBoxDao_Impl implements ItemBoxDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbItemBox;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ItemBoxDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbItemBox = new EntityInsertionAdapter<DbItemBox>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the value for an integer
        // primary key, while an id of 7 stays 7; OR ABORT makes a duplicate key throw instead of
        // overwriting.
        return "INSERT OR ABORT INTO `tcb_item_box`(`id`,`itemId`,`sizeId`,`itemBoxId`,`itemSizeBoxId`,`boxQty`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbItemBox value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getSizeId());
        stmt.bindLong(4, value.getItemBoxId());
        stmt.bindLong(5, value.getItemSizeBoxId());
        stmt.bindLong(6, value.getBoxQty());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_item_box";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbItemBox> list) {
    // A conflict on any row aborts the insert and skips setTransactionSuccessful, so
    // endTransaction undoes the rows written before it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbItemBox.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Clears the table with no filter; calling it before insertAll replaces the stored set instead
    // of adding to it.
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
