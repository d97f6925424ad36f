/*
 * Writes and reads DbChequeType rows in tcb_cheque_type through the RoomDatabase passed to the
 * constructor. insertAll and deleteAll each run in their own transaction, so a batch either
 * applies fully or rolls back. queryAll maps every row to a new DbChequeType with its id and name.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbChequeType;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ChequeTypeDao_Impl implements ChequeTypeDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter __insertionAdapterOfDbChequeType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ChequeTypeDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDbChequeType = new EntityInsertionAdapter<DbChequeType>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL and any other id, such as 7, as is. INSERT OR
        // ABORT makes a key clash throw.
        return "INSERT OR ABORT INTO `tcb_cheque_type`(`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbChequeType value) {
        // The id is bound as a long, and a null name is written as SQL NULL.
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
        final String _query = "delete from tcb_cheque_type";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbChequeType> list) {
    // A throw on any row skips setTransactionSuccessful, so endTransaction rolls back every row
    // this call already wrote.
    this.db.beginTransaction();
    try {
      __insertionAdapterOfDbChequeType.insert(list);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released in finally after the transaction ends, so it returns for
    // reuse even when the delete fails.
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
  public List<DbChequeType> queryAll() {
    // There is no ORDER BY, so row order is whatever SQLite returns.
    final String _sql = "select * from tcb_cheque_type";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // An empty table yields an empty list rather than null.
      final List<DbChequeType> _result = new ArrayList<DbChequeType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbChequeType _item;
        _item = new DbChequeType();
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
      _cursor.close();
      _statement.release();
    }
  }
}
