/*
 * Runs the ItemGroupDao operations against a RoomDatabase. The constructor builds one insert
 * adapter and one shared delete statement, and these are reused on every call. insertAll and
 * deleteAll each run inside a transaction that commits only when setTransactionSuccessful is
 * reached. Both read methods acquire a pooled RoomSQLiteQuery, bind arguments from index 1, read
 * the single itemId column into a list, and release the cursor and query in finally.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbItemGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ItemGroupDao_Impl implements ItemGroupDao {
  private final RoomDatabase __db;

  /**
   * Binds each DbItemGroup into the insert statement below. It is reused for every insertAll call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbItemGroup;

  /**
   * One compiled delete statement shared across calls. Every acquire must be paired with a
   * release, or the statement is not returned for reuse.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ItemGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbItemGroup = new EntityInsertionAdapter<DbItemGroup>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL in place of an id of 0, so an unset id is not stored as 0. When id is
        // an INTEGER PRIMARY KEY, SQLite then assigns a new rowid. With OR ABORT, any constraint
        // failure throws.
        return "INSERT OR ABORT INTO `tcb_item_group`(`id`,`itemId`,`itemSizeId`,`groupId`,`groupName`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbItemGroup value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getItemSizeId());
        stmt.bindLong(4, value.getGroupId());
        // groupName is the only column checked for null, because bindString does not accept a null
        // value.
        if (value.getGroupName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_item_group";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbItemGroup> list) {
    // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back every
    // row of the list, not just the failing one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbItemGroup.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the pool even when the delete fails.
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
  public List<Long> getContainsItemId(final Long groupId) {
    final String _sql = "select itemId from tcb_item_group where groupId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null groupId binds NULL. Because groupId=NULL is never true in SQL, the result is then an
    // empty list.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // getCount presizes the list. There is one entry per matching row, and duplicate item ids
      // are kept.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL itemId cell becomes a null element rather than 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> getFilterItem(final List<Long> itemIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list gets one placeholder per id, so three ids give "not in (?,?,?)".
    _stringBuilder.append("select itemId from tcb_item_group where itemId not in (");
    // itemIds must not be null, because its size is read directly.
    final int _inputSize = itemIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : itemIds) {
      // A null element binds NULL. With NOT IN, a NULL in the list makes the test NULL for every
      // row, so nothing is returned.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
