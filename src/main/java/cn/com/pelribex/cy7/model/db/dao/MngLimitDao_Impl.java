/*
 * Stores and reads tcb_mng_limit rows, each pairing an id with a smallClassId. deleteAll and
 * insertAll run in transactions, and inserts skip conflicting rows. queryById counts the rows for
 * one small class id, and queryAll lists every stored smallClassId.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbMngLimit;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MngLimitDao_Impl implements MngLimitDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Binds each DbMngLimit into the INSERT OR IGNORE statement below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbMngLimit;

  public MngLimitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_mng_limit";
        return _query;
      }
    };
    this.__insertionAdapterOfDbMngLimit = new EntityInsertionAdapter<DbMngLimit>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL in place of an id of 0, so an unset id is not stored as 0. OR IGNORE
        // skips any conflicting row and keeps inserting the rest.
        return "INSERT OR IGNORE INTO `tcb_mng_limit`(`id`,`smallClassId`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbMngLimit value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getSmallClassId());
      }
    };
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The shared statement is released in finally after endTransaction, so every acquire has a
    // matching release.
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
  public void insertAll(final List<DbMngLimit> data) {
    // Conflicts are ignored rather than thrown, so this commits unless something else fails.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbMngLimit.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int queryById(final long SmallClassId) {
    // Matches on smallClassId, not on id, and count(id) counts only rows with a non-null id. Two
    // rows with smallClassId 7 give 2, and a class with no rows gives 0.
    final String _sql = "select count(id) from tcb_mng_limit where smallClassId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, SmallClassId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // A count query yields one row, and the 0 branch only covers a cursor with no first row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> queryAll() {
    final String _sql = "select smallClassId from tcb_mng_limit";
    // There are no placeholders, so the query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Returns one element per row, with duplicate smallClassIds kept and a NULL cell mapped to
      // null.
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
      _cursor.close();
      _statement.release();
    }
  }
}
