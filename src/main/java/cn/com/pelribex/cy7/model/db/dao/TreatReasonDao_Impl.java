/*
 * Implements TreatReasonDao over a RoomDatabase. The constructor builds one reusable insert
 * adapter and one shared delete statement, and both are kept for the object's whole life. Each
 * write runs inside a transaction that is marked successful only after the statement finishes, so
 * a failure leaves no partial change. The read turns each cursor row into a new DbTreatReason,
 * looking up the column indexes by name once per query.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbTreatReason;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class TreatReasonDao_Impl implements TreatReasonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbTreatReason;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TreatReasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbTreatReason = new EntityInsertionAdapter<DbTreatReason>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks the next rowid. Any other id is
        // stored as given, and a duplicate id aborts the insert.
        return "INSERT OR ABORT INTO `tcb_treat_reason`(`id`,`name`,`code`,`type_id`,`pinyin`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbTreatReason value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        stmt.bindLong(4, value.getTypeId());
        if (value.getPinyin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPinyin());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_treat_reason";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbTreatReason> list) {
    // Every row of the list goes in under one transaction. If any insert throws, endTransaction
    // runs without setTransactionSuccessful and none of the rows stay. An empty list commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbTreatReason.insert(list);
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
      // The shared statement is released after endTransaction inside the finally block, so it goes
      // back for reuse even when the delete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DbTreatReason> queryAll() {
    // Rows come sorted by code as text, so the codes "10" and "9" come out as "10" then "9". Rows
    // with a NULL code come first.
    final String _sql = "select * from tcb_treat_reason order by code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("type_id");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<DbTreatReason> _result = new ArrayList<DbTreatReason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbTreatReason _item;
        _item = new DbTreatReason();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query here frees both even if getColumnIndexOrThrow
      // throws for a missing column.
      _cursor.close();
      _statement.release();
    }
  }
}
