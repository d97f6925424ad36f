/*
 * Room implementation of DinnerTypeDao. insertAll binds id, name and isDefault per row in one
 * transaction with INSERT OR ABORT, so one conflicting row undoes the whole list. deleteAll clears
 * the table through a reused shared statement. getAll and getLimit map each cursor row by column
 * name into a new DbDinnerType, and they close the cursor and release the query in finally, even
 * on error.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbDinnerType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class DinnerTypeDao_Impl implements DinnerTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbDinnerType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DinnerTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbDinnerType = new EntityInsertionAdapter<DbDinnerType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tcb_dinner_type`(`id`,`name`,`isDefault`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbDinnerType value) {
        stmt.bindLong(1, value.getId());
        // A null name is bound as SQL NULL, since bindString does not accept null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // isDefault is stored as a plain integer, so whatever int the bean holds is written
        // unchanged.
        stmt.bindLong(3, value.getIsDefault());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_dinner_type";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbDinnerType> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbDinnerType.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally, so the next deleteAll can reuse the
    // statement whether or not this one succeeds.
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
  public List<DbDinnerType> getAll() {
    final String _sql = "select * from tcb_dinner_type";
    // Zero bind arguments, since the query has no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
      // Sized from the row count, and an empty table gives an empty list, never null.
      final List<DbDinnerType> _result = new ArrayList<DbDinnerType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbDinnerType _item;
        _item = new DbDinnerType();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // getString returns null for a NULL name, which passes straight into the bean.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.setIsDefault(_tmpIsDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query is released, on both success and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DbDinnerType> getLimit() {
    // Same mapping as getAll, with the limit capping the list at eight, so a table of 12 rows
    // yields 8 and one of 5 yields 5.
    final String _sql = "select * from tcb_dinner_type limit 8";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
      final List<DbDinnerType> _result = new ArrayList<DbDinnerType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbDinnerType _item;
        _item = new DbDinnerType();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.setIsDefault(_tmpIsDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
