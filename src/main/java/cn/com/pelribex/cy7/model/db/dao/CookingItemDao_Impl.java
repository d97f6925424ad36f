/*
 * Persists DbCookingItem records of id, itemId and itemSizeId in tcb_cooking_item through the
 * RoomDatabase passed to the constructor. Inserts replace rows that clash on a key, and both
 * inserts and the delete run inside one transaction per call. Reads build each DbCookingItem
 * through its three-argument constructor rather than setters. The itemId lookup returns every
 * matching row as a list.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbCookingItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CookingItemDao_Impl implements CookingItemDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter __insertionAdapterOfDbCookingItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CookingItemDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDbCookingItem = new EntityInsertionAdapter<DbCookingItem>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that clashes on a unique key is deleted and the new one
        // written, so re-sending an existing id overwrites it instead of aborting. nullif writes
        // an id of 0 as NULL.
        return "INSERT OR REPLACE INTO `tcb_cooking_item`(`id`,`itemId`,`itemSizeId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbCookingItem value) {
        // All three values are primitive longs, so none is bound as NULL here. NULL only reaches
        // the id through nullif when the id is 0.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getItemSizeId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_cooking_item";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbCookingItem> list) {
    // The whole list is written in one transaction, so the replacements apply together or, if one
    // throws, not at all.
    this.db.beginTransaction();
    try {
      __insertionAdapterOfDbCookingItem.insert(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after it ends, even
    // if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DbCookingItem> getAll() {
    final String _sql = "select * from tcb_cooking_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfItemSizeId = _cursor.getColumnIndexOrThrow("itemSizeId");
      // The list is sized from the row count, and an empty table gives an empty list.
      final List<DbCookingItem> _result = new ArrayList<DbCookingItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbCookingItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final long _tmpItemSizeId;
        _tmpItemSizeId = _cursor.getLong(_cursorIndexOfItemSizeId);
        // The three columns are read into locals first, because DbCookingItem takes id, itemId and
        // itemSizeId in one constructor call, in that order.
        _item = new DbCookingItem(_tmpId,_tmpItemId,_tmpItemSizeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DbCookingItem> getCookingItemsById(Long id) {
    final String _sql = "select * from tcb_cooking_item where itemId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. Since itemId=NULL is never true in SQL, a null argument returns an
    // empty list, not the rows whose itemId is NULL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfItemSizeId = _cursor.getColumnIndexOrThrow("itemSizeId");
      // If no row has that itemId, the result is an empty list, never null.
      final List<DbCookingItem> _result = new ArrayList<DbCookingItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbCookingItem _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final long _tmpItemSizeId;
        _tmpItemSizeId = _cursor.getLong(_cursorIndexOfItemSizeId);
        _item = new DbCookingItem(_tmpId,_tmpItemId,_tmpItemSizeId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
