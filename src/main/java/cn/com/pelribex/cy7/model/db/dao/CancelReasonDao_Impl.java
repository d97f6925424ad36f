/*
 * Stores and reads cancel reasons in the tcb_cancel_reason table through the RoomDatabase passed
 * to the constructor. Inserts go through one reusable insertion adapter, and full deletes go
 * through one shared delete statement. Each runs inside its own transaction, so a failure rolls
 * back the whole call. Each read acquires a fresh RoomSQLiteQuery and maps cursor rows to
 * DbCancelReason objects by column name. The cursor is closed and the query released in a finally
 * block, so this happens even when mapping throws.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbCancelReason;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CancelReasonDao_Impl implements CancelReasonDao {
  private final RoomDatabase db;

  /**
   * Built once in the constructor and reused by every insertAll call. Its INSERT OR ABORT
   * statement makes a constraint clash throw instead of overwriting the existing row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbCancelReason;

  /**
   * Shared compiled delete statement. Each deleteAll call acquires it and then releases it, so the
   * SQL is compiled once and reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CancelReasonDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDbCancelReason = new EntityInsertionAdapter<DbCancelReason>(__db) {
      @Override
      public String createQuery() {
        // The id is bound exactly as given, so an id of 0 is written as 0. The tcb_cheque_type and
        // tcb_cooking_item inserts use nullif(?, 0) instead.
        return "INSERT OR ABORT INTO `tcb_cancel_reason`(`id`,`code`,`name`,`pinyin`,`isBreak`,`isSellout`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbCancelReason value) {
        stmt.bindLong(1, value.getId());
        // Each text field that is null is written as SQL NULL; otherwise its string is bound at
        // the matching position.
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
        // isBreak and isSellout are primitive ints, so these two columns are never bound as NULL
        // from here.
        stmt.bindLong(5, value.getIsBreak());
        stmt.bindLong(6, value.getIsSellout());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_cancel_reason";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbCancelReason> dbCancelReasonList) {
    // The whole list is inserted in one transaction. If any row throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the rows already written in this call.
    this.db.beginTransaction();
    try {
      __insertionAdapterOfDbCancelReason.insert(dbCancelReasonList);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally, so it goes back
    // for reuse even when the delete throws.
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
  public List<DbCancelReason> queryAll() {
    // Rows come back sorted by code text. Under SQLite ordering, rows with a NULL code sort first.
    final String _sql = "select * from tcb_cancel_reason order by code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if a column is absent.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfIsBreak = _cursor.getColumnIndexOrThrow("isBreak");
      final int _cursorIndexOfIsSellout = _cursor.getColumnIndexOrThrow("isSellout");
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<DbCancelReason> _result = new ArrayList<DbCancelReason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbCancelReason _item;
        _item = new DbCancelReason();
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
        final int _tmpIsBreak;
        _tmpIsBreak = _cursor.getInt(_cursorIndexOfIsBreak);
        _item.setIsBreak(_tmpIsBreak);
        final int _tmpIsSellout;
        _tmpIsSellout = _cursor.getInt(_cursorIndexOfIsSellout);
        _item.setIsSellout(_tmpIsSellout);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the id as the only argument and maps at most the first matching row. Returns null when
   * no row has that id, so callers must check for null.
   */
  @Override
  public DbCancelReason queryCancelReasonById(long id) {
    final String _sql = "select * from tcb_cancel_reason where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfIsBreak = _cursor.getColumnIndexOrThrow("isBreak");
      final int _cursorIndexOfIsSellout = _cursor.getColumnIndexOrThrow("isSellout");
      final DbCancelReason _result;
      if(_cursor.moveToFirst()) {
        _result = new DbCancelReason();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _result.setPinyin(_tmpPinyin);
        final int _tmpIsBreak;
        _tmpIsBreak = _cursor.getInt(_cursorIndexOfIsBreak);
        _result.setIsBreak(_tmpIsBreak);
        final int _tmpIsSellout;
        _tmpIsSellout = _cursor.getInt(_cursorIndexOfIsSellout);
        _result.setIsSellout(_tmpIsSellout);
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
