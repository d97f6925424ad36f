/*
 * Room implementation of DutyDao. insertAll writes id, code and name per duty inside one
 * transaction, and any INSERT OR ABORT conflict rolls back the whole list. deleteAll empties the
 * table through a shared statement reused between calls. getAllDuty reads rows already sorted by
 * code and maps each into a new DbDuty.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbDuty;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class DutyDao_Impl implements DutyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbDuty;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DutyDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbDuty = new EntityInsertionAdapter<DbDuty>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tcb_duty`(`id`,`code`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbDuty value) {
        stmt.bindLong(1, value.getId());
        // Code and name are nullable strings, each bound as SQL NULL when absent, since bindString
        // rejects null.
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
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_duty";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbDuty> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbDuty.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after it ends, so a failed delete
    // still returns the statement.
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
  public List<DbDuty> getAllDuty() {
    final String _sql = "select * from tcb_duty order by code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // An empty table gives an empty list, not null, and the list keeps the SQL order by code.
      final List<DbDuty> _result = new ArrayList<DbDuty>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbDuty _item;
        _item = new DbDuty();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        // NULL codes come back as null strings. SQLite sorts NULL before every other value in
        // ascending order, so such rows come first.
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
