/*
 * Writes, clears and queries reason rows in tcb_reason, where the integer type column splits the
 * reasons into separate lists. insertAll and deleteAll each run in their own transaction on the
 * RoomDatabase from the constructor. queryAll returns only the rows of the type it is given, each
 * built into a DbReason through its setters.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbReason;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ReasonDao_Impl implements ReasonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbReason;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbReason = new EntityInsertionAdapter<DbReason>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a row that violates a constraint throws, and the transaction in insertAll
        // then rolls back the whole list.
        return "INSERT OR ABORT INTO `tcb_reason`(`id`,`code`,`name`,`pinyin`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbReason value) {
        stmt.bindLong(1, value.getId());
        // code, name and pinyin may be null and are then bound as SQL NULL, because bindString
        // does not take null.
        if (value.getCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPinyin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPinyin());
        }
        // type is bound as a long from the int getter and is never NULL. queryAll filters on this
        // same column.
        stmt.bindLong(5, value.getType());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_reason";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbReason> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbReason.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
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
  public List<DbReason> queryAll(final int type) {
    // Rows whose type differs from the argument are excluded. With types 1 and 2 in the table,
    // queryAll(1) returns only the type-1 rows, ordered by code.
    final String _sql = "select * from tcb_reason where type=? order by code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // Presized to the row count. A type with no rows gives an empty list, not null.
      final List<DbReason> _result = new ArrayList<DbReason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbReason _item;
        // Each row becomes a new DbReason, filled column by column through setters using the
        // indexes looked up above.
        _item = new DbReason();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released in finally, even if a read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
