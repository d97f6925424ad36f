/*
 * Runs the area queries on a RoomDatabase. Writes use two objects built once in the constructor:
 * an insertion adapter that binds each DbArea to six columns, and a shared delete statement that
 * each call borrows and returns. The two point lookups acquire a RoomSQLiteQuery, bind the id,
 * read one value and release the cursor and query in finally. getAllAreas instead keeps its query
 * inside a ComputableLiveData that recomputes whenever Room reports a change to tcb_area.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.model.db.tables.DbArea;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class AreaDao_Impl implements AreaDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbArea;

  /**
   * Shared delete statement; every deleteAll must acquire it and then release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AreaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbArea = new EntityInsertionAdapter<DbArea>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row whose id already exists fail the statement rather than replace the
        // stored row.
        return "INSERT OR ABORT INTO `tcb_area`(`id`,`code`,`name`,`pinyin`,`priceFlag`,`isAddServiceWhenAddorder`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbArea value) {
        // Bind order must follow the column list above; null code, name or pinyin become SQL NULL.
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
        stmt.bindLong(5, value.getPriceFlag());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0 and compute reads it back
        // with != 0.
        _tmp = value.isAddServiceWhenAddorder() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_area";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbArea> list) {
    // The whole list goes in one transaction: if any row aborts, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbArea.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even when the delete throws.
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
  public LiveData<List<DbArea>> getAllAreas() {
    final String _sql = "select  * from tcb_area order by code asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This query is acquired once and reused by every recomputation, so it is not released after a
    // single run.
    return new ComputableLiveData<List<DbArea>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DbArea> compute() {
        // The observer is added lazily on the first compute and held weakly by the tracker; its
        // invalidate call makes compute run again, so observers get a fresh sorted list after any
        // change to tcb_area.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_area") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
          final int _cursorIndexOfPriceFlag = _cursor.getColumnIndexOrThrow("priceFlag");
          final int _cursorIndexOfIsAddServiceWhenAddorder = _cursor.getColumnIndexOrThrow("isAddServiceWhenAddorder");
          // Columns are found by name, so select * column order does not matter; a missing column
          // throws IllegalArgumentException.
          final List<DbArea> _result = new ArrayList<DbArea>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbArea _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            // id and name go through the DbArea constructor; the other fields are set afterwards.
            _item = new DbArea(_tmpId,_tmpName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            _item.setCode(_tmpCode);
            final String _tmpPinyin;
            _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
            _item.setPinyin(_tmpPinyin);
            final int _tmpPriceFlag;
            _tmpPriceFlag = _cursor.getInt(_cursorIndexOfPriceFlag);
            _item.setPriceFlag(_tmpPriceFlag);
            final boolean _tmpIsAddServiceWhenAddorder;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAddServiceWhenAddorder);
            _tmpIsAddServiceWhenAddorder = _tmp != 0;
            _item.setAddServiceWhenAddorder(_tmpIsAddServiceWhenAddorder);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the wrapper is finalized, because compute may run many times.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public int getPriceFlg(long pointId) {
    final String _sql = "select priceFlag from tcb_area a left join tcb_seat s on a.id=s.areaId where s.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // Only the first row is read; with no matching seat the result is 0, which callers cannot
      // tell apart from a stored priceFlag of 0.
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
  public boolean isAddServiceWhenAddorder(long pointId) {
    final String _sql = "select a.isAddServiceWhenAddorder from tcb_area a left join tcb_seat s on a.id=s.areaId where s.id=? union select a.isAddServiceWhenAddorder from tcb_area a left join tcb_virtual_seat vs on a.id=vs.areaId where vs.pointId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same pointId fills both placeholders: first tcb_seat.id, then tcb_virtual_seat.pointId.
    _statement.bindLong(_argIndex, pointId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      // UNION returns one row per distinct flag value; only the first row is read, and no row
      // gives false.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
