/*
 * Implements ItemPackageDao over a RoomDatabase with an insertion adapter for three long columns,
 * a reusable delete statement, and a query that rebuilds each row through the DbItemPackage
 * constructor. Writes run in a transaction that is committed only when the statement completes,
 * and the read closes its cursor and releases its query in finally.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.http.bean.response.db.DbItemPackage;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ItemPackageDao_Impl implements ItemPackageDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter __insertionAdapterOfDbItemPackage;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ItemPackageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDbItemPackage = new EntityInsertionAdapter<DbItemPackage>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL, and other ids are inserted as given. OR ABORT turns a
        // conflict into an exception.
        return "INSERT OR ABORT INTO `tcb_item_package`(`id`,`itemId`,`labelId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbItemPackage value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getLabelId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_item_package";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbItemPackage> list) {
    // A failure on any element skips setTransactionSuccessful, so endTransaction rolls back the
    // whole list.
    db.beginTransaction();
    try {
      __insertionAdapterOfDbItemPackage.insert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is returned to its owner in finally, even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DbItemPackage> getAllItemPackage() {
    final String _sql = "select  * from tcb_item_package";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfLabelId = _cursor.getColumnIndexOrThrow("labelId");
      final List<DbItemPackage> _result = new ArrayList<DbItemPackage>(_cursor.getCount());
      // Each row is built through the three-argument constructor, so the values are read first and
      // passed in the order id, itemId, labelId; reordering them would swap fields. An empty table
      // gives an empty list.
      while(_cursor.moveToNext()) {
        final DbItemPackage _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final long _tmpLabelId;
        _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
        _item = new DbItemPackage(_tmpId,_tmpItemId,_tmpLabelId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
