/*
 * Writes, clears and observes the rows of tcb_resettle_reason. insertAll and deleteAll each run in
 * a transaction. getAll wraps the select in a ComputableLiveData whose compute method registers a
 * table observer on its first run. It then re-reads every row whenever the database's invalidation
 * tracker reports a change to that table, as after those writes commit, so active observers of the
 * returned LiveData receive the new list.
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

import cn.com.pelribex.cy7.model.db.tables.DbResettleReason;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ResettleReasonDao_Impl implements ResettleReasonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbResettleReason;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ResettleReasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbResettleReason = new EntityInsertionAdapter<DbResettleReason>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL, while a nonzero id such as 5 is inserted unchanged. OR
        // ABORT throws on a constraint violation and rolls back the whole list.
        return "INSERT OR ABORT INTO `tcb_resettle_reason`(`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbResettleReason value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_resettle_reason";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbResettleReason> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbResettleReason.insert(list);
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
  public LiveData<List<DbResettleReason>> getAll() {
    final String _sql = "select * from tcb_resettle_reason";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query object is acquired once here and reused by every compute call. It is therefore
    // released only in finalize below, not after each read.
    return new ComputableLiveData<List<DbResettleReason>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DbResettleReason> compute() {
        // The observer is created and registered on the first compute only. The weak registration
        // means the tracker does not keep this LiveData alive.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_resettle_reason") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate schedules compute to run again, which re-queries the table and delivers
              // the fresh list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          // An empty table yields an empty list, not null.
          final List<DbResettleReason> _result = new ArrayList<DbResettleReason>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbResettleReason _item;
            _item = new DbResettleReason();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must stay available for later
          // recomputes.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
