/*
 * Stores and reads DbFunction rows in tcb_function. It holds two insertion adapters that differ
 * only in conflict handling: IGNORE for insert, REPLACE for replace and insertAll. It also holds a
 * shared delete-by-id statement; every write runs inside a transaction. The five readers all
 * return ComputableLiveData over one fixed query each, and they differ only in their WHERE and
 * ORDER BY. Each reader registers its own weak observer on tcb_function, so any write through this
 * class leads each active listing to recompute and emit a new list.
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

import cn.com.pelribex.cy7.model.db.tables.DbFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class FunctionDao_Impl implements FunctionDao {
  /**
   * The database that the adapters, the delete statement, the queries and the invalidation tracker
   * are all bound to.
   */
  private final RoomDatabase __db;

  /**
   * The IGNORE adapter, used only by insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbFunction;

  /**
   * The REPLACE adapter, shared by replace and insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbFunction_1;

  /**
   * The compiled delete with one id parameter, reused across deleteById calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public FunctionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR IGNORE: on a constraint clash the row is silently skipped and no exception reaches
    // the caller.
    this.__insertionAdapterOfDbFunction = new EntityInsertionAdapter<DbFunction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `tcb_function`(`id`,`name`,`orderId`,`selected`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbFunction value) {
        // Positions follow the column order: id=1, name=2, orderId=3, selected=4. The three
        // numeric fields are widened to long for bindLong, and a null name binds SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getOrderId());
        stmt.bindLong(4, value.getSelected());
      }
    };
    // INSERT OR REPLACE: a clashing stored row is deleted and the new values are written in its
    // place.
    this.__insertionAdapterOfDbFunction_1 = new EntityInsertionAdapter<DbFunction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tcb_function`(`id`,`name`,`orderId`,`selected`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbFunction value) {
        // The binding must stay in step with the IGNORE adapter's binding, since both write the
        // same four columns in the same order.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindLong(3, value.getOrderId());
        stmt.bindLong(4, value.getSelected());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_function where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final DbFunction function) {
    // A single row still runs in its own transaction. Under IGNORE, an existing row with the same
    // key is kept as it is.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbFunction.insert(function);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final DbFunction function) {
    __db.beginTransaction();
    try {
      // Overwrites any clashing row, so calling replace with a changed selected or orderId updates
      // that function in place.
      __insertionAdapterOfDbFunction_1.insert(function);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<DbFunction> list) {
    __db.beginTransaction();
    try {
      // Every row of the list is written in one transaction. Under REPLACE, a duplicate key inside
      // the list leaves the later entry stored, because each insert overwrites the previous one.
      __insertionAdapterOfDbFunction_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int id) {
    // The id is bound on every call because the compiled statement is shared and reused. Deleting
    // an id that is not present affects zero rows and raises no error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public LiveData<List<DbFunction>> getAllFunctions() {
    // Example: with rows (selected=1, orderId=3), (0, 1) and (1, 2), the result order is (1, 2),
    // (1, 3), (0, 1).
    final String _sql = "select * from tcb_function order by selected desc,orderId";
    // No bind slots are needed. The statement is kept until finalize because every recompute
    // reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<DbFunction>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DbFunction> compute() {
        // The observer is built on the first compute only. It is held in a field so the weak
        // registration stays valid while this LiveData exists.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_function") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any change recorded for tcb_function, including ones from insert, replace,
              // insertAll or deleteById, marks the value stale and triggers a fresh compute.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Only the cursor is closed after each run; the statement is released in finalize.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
          final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
          final List<DbFunction> _result = new ArrayList<DbFunction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbFunction _item;
            final int _tmpId;
            // Values are read into locals first because DbFunction is built through its
            // four-argument constructor rather than setters. The order id, name, orderId, selected
            // must match that constructor.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
            _item = new DbFunction(_tmpId,_tmpName,_tmpOrderId,_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back only when the garbage collector finalizes this object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<DbFunction>> getAllFunctionsNoVerifyCrm() {
    // The same rows and order as getAllFunctions, minus any row whose id is 15.
    final String _sql = "select * from tcb_function where id!=15 order by selected desc,orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<DbFunction>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DbFunction> compute() {
        // Each LiveData returned registers its own observer, so two calls mean two observers and
        // two independent recomputes.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_function") {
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
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
          final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
          final List<DbFunction> _result = new ArrayList<DbFunction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbFunction _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
            _item = new DbFunction(_tmpId,_tmpName,_tmpOrderId,_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<DbFunction>> getCommonFunc() {
    // Only rows with selected equal to 1, ordered by orderId alone, since they all share the same
    // selected value.
    final String _sql = "select * from tcb_function where selected=1 order by orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<DbFunction>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DbFunction> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_function") {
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
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
          final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
          final List<DbFunction> _result = new ArrayList<DbFunction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbFunction _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
            _item = new DbFunction(_tmpId,_tmpName,_tmpOrderId,_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<DbFunction>> getCommonFuncNoVerifyCrm() {
    // Combines the selected=1 filter of getCommonFunc with the id!=15 exclusion.
    final String _sql = "select * from tcb_function where selected=1 and id!=15 order by orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<DbFunction>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DbFunction> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_function") {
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
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
          final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
          final List<DbFunction> _result = new ArrayList<DbFunction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbFunction _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
            _item = new DbFunction(_tmpId,_tmpName,_tmpOrderId,_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public LiveData<List<DbFunction>> getOtherFunc() {
    // Only selected=0 rows. A row whose selected value is neither 0 nor 1 appears in neither this
    // list nor getCommonFunc, but it does appear in getAllFunctions.
    final String _sql = "select * from tcb_function where selected=0 order by orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<DbFunction>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DbFunction> compute() {
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_function") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // Each recompute returns a new list that replaces the previous value.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
          final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("selected");
          final List<DbFunction> _result = new ArrayList<DbFunction>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbFunction _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            final int _tmpSelected;
            _tmpSelected = _cursor.getInt(_cursorIndexOfSelected);
            _item = new DbFunction(_tmpId,_tmpName,_tmpOrderId,_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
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
