/*
 * Stores and reads free-reason rows in tcb_free_reason. Writes go through an insertion adapter and
 * a shared delete-all statement, both built in the constructor and run inside transactions.
 * queryAll returns a one-time snapshot. queryAllReason wraps the same query in ComputableLiveData,
 * which registers a weak invalidation observer on its first compute and recomputes the list each
 * time the table changes. queryFreeReasonById copies at most one row and returns null when none
 * matches.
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

import cn.com.pelribex.cy7.model.db.tables.DbFreeReason;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class FreeReasonDao_Impl implements FreeReasonDao {
  /**
   * The database that all statements, queries and transactions here use; it also supplies the
   * invalidation tracker that queryAllReason depends on.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbFreeReason;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FreeReasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT: a constraint clash makes insert throw, and insertAll's surrounding
    // transaction is then rolled back.
    this.__insertionAdapterOfDbFreeReason = new EntityInsertionAdapter<DbFreeReason>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tcb_free_reason`(`id`,`code`,`name`,`pinyin`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbFreeReason value) {
        // Positions follow the INSERT column order: id=1, code=2, name=3, pinyin=4. Null strings
        // are bound as SQL NULL because bindString rejects null.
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
    // The compiled delete is reused across calls through acquire and release in deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_free_reason";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbFreeReason> list) {
    // The whole list is written in one transaction: either every row commits, or none does if any
    // insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbFreeReason.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquire and release bracket the transaction so the shared statement is returned in finally
    // even if the delete fails.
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
  public List<DbFreeReason> queryAll() {
    final String _sql = "select * from tcb_free_reason order by code";
    // The second argument is the number of bind slots, 0 here because the query takes no
    // parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      // An empty table gives an empty list. Rows keep the database's code ordering because they
      // are appended in cursor order.
      final List<DbFreeReason> _result = new ArrayList<DbFreeReason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbFreeReason _item;
        _item = new DbFreeReason();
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
  public LiveData<List<DbFreeReason>> queryAllReason() {
    // The query is acquired once for each LiveData returned. It is kept beyond this method because
    // compute may run many times with the same statement.
    final String _sql = "select * from tcb_free_reason order by code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<DbFreeReason>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DbFreeReason> compute() {
        // The observer is created lazily, on the first compute, and only once for each LiveData. A
        // weak registration means the tracker does not keep this LiveData alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_free_reason") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate marks the held value stale and schedules another compute, so a change
              // recorded for tcb_free_reason (for example by insertAll or deleteAll) is followed
              // by a recompute that re-reads the whole list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Only the cursor is closed here. The statement stays acquired because later recomputes
        // run it again.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
          final List<DbFreeReason> _result = new ArrayList<DbFreeReason>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbFreeReason _item;
            _item = new DbFreeReason();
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
        }
      }

      // The pooled query is released only when this ComputableLiveData is finalized by the garbage
      // collector, not at any point a caller controls.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public DbFreeReason queryFreeReasonById(final long id) {
    // The id is bound as a long. No limit is given, but only the first row returned is read.
    final String _sql = "select * from tcb_free_reason where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final DbFreeReason _result;
      // When no row matches, the method returns null instead of an empty DbFreeReason.
      if(_cursor.moveToFirst()) {
        _result = new DbFreeReason();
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
