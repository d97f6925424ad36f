/*
 * Room implementation of ServeWayDao. Rows are written as DbServeWay but read back as ServeWay,
 * with the columns id, code, name and pinyin copied field by field. Inserts and deletes use
 * objects built once in the constructor and run inside transactions that commit only when the
 * statement completes. The two reads use pooled queries, which are released in finally together
 * with their cursors.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.bean.ServeWay;
import cn.com.pelribex.cy7.model.db.tables.DbServeWay;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ServeWayDao_Impl implements ServeWayDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbServeWay;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ServeWayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbServeWay = new EntityInsertionAdapter<DbServeWay>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tcb_serve_way`(`id`,`code`,`name`,`pinyin`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbServeWay value) {
        // id is bound directly as a long, so it can't be NULL; each of the three text columns
        // falls back to NULL when its getter returns null.
        stmt.bindLong(1, value.getId());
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
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_serve_way";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbServeWay> list) {
    __db.beginTransaction();
    try {
      // A conflict on any element throws from insert and skips setTransactionSuccessful, so
      // endTransaction discards the rows already written from this list.
      __insertionAdapterOfDbServeWay.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after it in finally, so the shared statement is
    // returned whatever happens.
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
  public List<ServeWay> getAll() {
    final String _sql = "select * from tcb_serve_way";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      // An empty table gives an empty list; each row becomes a fresh ServeWay, so separate calls
      // never hand back the same objects.
      final List<ServeWay> _result = new ArrayList<ServeWay>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ServeWay _item;
        _item = new ServeWay();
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
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public String getServeWayNameById(final long id) {
    final String _sql = "select name from tcb_serve_way where id=?";
    // One placeholder: the id is bound to index 1 before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Only the first row is read, and column 0 is name because it is the only selected column.
      // The method returns null both when no row has this id and when the matching row's name is
      // NULL, so callers can't tell the two cases apart.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
