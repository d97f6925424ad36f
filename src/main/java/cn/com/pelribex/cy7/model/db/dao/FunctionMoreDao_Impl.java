/*
 * Implements FunctionMoreDao on a RoomDatabase: the constructor builds one insertion adapter and
 * two reusable update statements, and each method binds its arguments, runs its SQL and maps
 * cursor rows into DbFunctionMore objects. Writes run inside a transaction that commits only once
 * setTransactionSuccessful is reached, so a thrown exception rolls them back.
 * getAllFunctionMoresUsed alone returns LiveData, which runs its query again whenever Room reports
 * a change to tcb_function_more; the other read runs once on the calling thread.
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

import cn.com.pelribex.cy7.model.db.tables.DbFunctionMore;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@SuppressWarnings("unchecked")
public class FunctionMoreDao_Impl implements FunctionMoreDao {
  private final RoomDatabase __db;

  /**
   * Binds one DbFunctionMore for each run of the INSERT OR REPLACE; insert(list) runs it once for
   * each element.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbFunctionMore;

  /**
   * Reusable compiled update; acquire hands out the cached statement, or a new one if the cached
   * one is already in use, and release returns it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFunctionState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFunctionUsed;

  public FunctionMoreDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbFunctionMore = new EntityInsertionAdapter<DbFunctionMore>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a row that breaks a primary-key or unique constraint is removed and this one
        // is written, so inserting the same list again overwrites the rows instead of failing.
        return "INSERT OR REPLACE INTO `tcb_function_more`(`id`,`name`,`secondName`,`state`,`orderId`,`type`,`used`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbFunctionMore value) {
        // Placeholders follow the column list: 1 id, 2 name, 3 secondName, 4 state, 5 orderId, 6
        // type, 7 used; a null string is bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getSecondName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSecondName());
        }
        stmt.bindLong(4, value.getState());
        stmt.bindLong(5, value.getOrderId());
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        final int _tmp;
        // SQLite has no boolean type, so used is stored as 1 or 0, which is the form the used=1
        // filter in getAllFunctionMoresUsed matches.
        _tmp = value.isUsed() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__preparedStmtOfUpdateFunctionState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tcb_function_more set state=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFunctionUsed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update tcb_function_more set used=? where id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbFunctionMore> list) {
    // One transaction covers the whole list: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row already written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbFunctionMore.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DbFunctionMore>> getAllFunctionMoresUsed(final String type) {
    final String _sql = "select * from tcb_function_more where type=? and used=1 order by orderId";
    // Acquired once and kept for the life of the LiveData, because compute runs this same bound
    // query again after every change.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type is bound as NULL, and type=NULL is never true in SQL, so the list comes back
    // empty.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return new ComputableLiveData<List<DbFunctionMore>>() {
      // Kept in a field because the tracker holds the observer only weakly; without this reference
      // the observer could be collected and updates would stop.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<DbFunctionMore> compute() {
        // Registered on the first compute, which runs when the LiveData first becomes active, so
        // later computes skip registration.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("tcb_function_more") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the data stale; ComputableLiveData then runs compute again and posts the new
              // list.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow throws if the result lacks a column, so a table missing any of
          // these columns fails here instead of mapping wrong data.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfSecondName = _cursor.getColumnIndexOrThrow("secondName");
          final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
          final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfUsed = _cursor.getColumnIndexOrThrow("used");
          final List<DbFunctionMore> _result = new ArrayList<DbFunctionMore>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbFunctionMore _item;
            _item = new DbFunctionMore();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpSecondName;
            _tmpSecondName = _cursor.getString(_cursorIndexOfSecondName);
            _item.setSecondName(_tmpSecondName);
            final int _tmpState;
            _tmpState = _cursor.getInt(_cursorIndexOfState);
            _item.setState(_tmpState);
            final int _tmpOrderId;
            _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
            _item.setOrderId(_tmpOrderId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final boolean _tmpUsed;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfUsed);
            // Any non-zero value reads as true: 1 gives true and 0 gives false.
            _tmpUsed = _tmp != 0;
            _item.setUsed(_tmpUsed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when this object is garbage collected, since every compute
        // reuses it.
        _statement.release();
      }
    }.getLiveData();
  }

  @Override
  public List<DbFunctionMore> getAllFunctionMoresbyType(final String type) {
    final String _sql = "select * from tcb_function_more where type=? order by orderId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Runs on the calling thread and returns a plain list, with no used filter; rows come sorted
    // by orderId, and a null type matches nothing.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSecondName = _cursor.getColumnIndexOrThrow("secondName");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfOrderId = _cursor.getColumnIndexOrThrow("orderId");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfUsed = _cursor.getColumnIndexOrThrow("used");
      final List<DbFunctionMore> _result = new ArrayList<DbFunctionMore>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbFunctionMore _item;
        _item = new DbFunctionMore();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpSecondName;
        _tmpSecondName = _cursor.getString(_cursorIndexOfSecondName);
        _item.setSecondName(_tmpSecondName);
        final int _tmpState;
        _tmpState = _cursor.getInt(_cursorIndexOfState);
        _item.setState(_tmpState);
        final int _tmpOrderId;
        _tmpOrderId = _cursor.getInt(_cursorIndexOfOrderId);
        _item.setOrderId(_tmpOrderId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpUsed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfUsed);
        _tmpUsed = _tmp != 0;
        _item.setUsed(_tmpUsed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are freed in finally, so an exception while mapping still closes the cursor and
      // returns the query to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateFunctionState(final int id, final int state) {
    // The shared statement is taken before the transaction and handed back in finally, even when
    // the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFunctionState.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Index 1 is state and index 2 is id, matching set state=? where id=?; swapping them would
      // write to the wrong row.
      _stmt.bindLong(_argIndex, state);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // An id with no row changes nothing and raises no error; the count of changed rows is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFunctionState.release(_stmt);
    }
  }

  @Override
  public void updateFunctionUsed(final int id, final boolean used) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFunctionUsed.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      // true is written as 1 and false as 0; for example updateFunctionUsed(5, true) sets used=1
      // on the row with id 5.
      _tmp = used ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFunctionUsed.release(_stmt);
    }
  }
}
