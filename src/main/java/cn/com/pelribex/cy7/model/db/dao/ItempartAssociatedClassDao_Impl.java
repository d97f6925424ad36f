/*
 * Stores and reads rows of tcb_itempart_associate_class, each linking an id to a smallClassId and
 * a partClassId, through the RoomDatabase given to the constructor. The constructor builds an
 * insert adapter and a reusable delete statement once. insertAll and deleteAll each run their
 * statement inside its own transaction, and getAll maps each row back into a new
 * DbItemPartAssociatedClass.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbItemPartAssociatedClass;

import java.util.ArrayList;
import java.util.List;

public class ItempartAssociatedClassDao_Impl implements ItempartAssociatedClassDao {
  private final RoomDatabase __db;

  /**
   * Binds each entity into the INSERT OR REPLACE statement below, so an incoming row whose key
   * clashes with a stored one replaces that row instead of failing the batch.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbItemPartAssociatedClass;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ItempartAssociatedClassDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbItemPartAssociatedClass = new EntityInsertionAdapter<DbItemPartAssociatedClass>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is inserted with NULL in
        // that column rather than a literal 0.
        return "INSERT OR REPLACE INTO `tcb_itempart_associate_class`(`id`,`smallClassId`,`partClassId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbItemPartAssociatedClass value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSmallClassId());
        stmt.bindLong(3, value.getPartClassId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_itempart_associate_class";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbItemPartAssociatedClass> dbItemPartAssociatedClazzList) {
    // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back the whole list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbItemPartAssociatedClass.insert(dbItemPartAssociatedClazzList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The compiled delete is borrowed from the shared statement and handed back in finally, after
    // the transaction has ended, so it is returned even when the delete throws.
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

  @Override
  public List<DbItemPartAssociatedClass> getAll() {
    final String _sql = "select * from tcb_itempart_associate_class";
    // The 0 is the count of bind arguments. The pooled query is released in finally together with
    // the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfPartClassId = _cursor.getColumnIndexOrThrow("partClassId");
      // getColumnIndexOrThrow throws if a column is missing. On an empty table the loop never runs
      // and an empty list, not null, is returned.
      final List<DbItemPartAssociatedClass> _result = new ArrayList<DbItemPartAssociatedClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbItemPartAssociatedClass _item;
        _item = new DbItemPartAssociatedClass();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpSmallClassId;
        _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        _item.setSmallClassId(_tmpSmallClassId);
        final long _tmpPartClassId;
        _tmpPartClassId = _cursor.getLong(_cursorIndexOfPartClassId);
        _item.setPartClassId(_tmpPartClassId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
