/*
 * Room implementation of ShiftDao over tcb_shift. The constructor prepares an insert adapter and a
 * shared delete statement; insertAll and deleteAll each run in a transaction that commits only if
 * the statement finishes. queryAll returns every shift sorted by startTime, with one new DbShift
 * per row.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbShift;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ShiftDao_Impl implements ShiftDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbShift;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ShiftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbShift = new EntityInsertionAdapter<DbShift>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tcb_shift`(`id`,`name`,`startTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbShift value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // startTime is written as a string, or as NULL when it is unset.
        if (value.getStartTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_shift";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbShift> list) {
    __db.beginTransaction();
    try {
      // Any conflicting row throws from insert, so setTransactionSuccessful is skipped and the
      // whole batch rolls back.
      __insertionAdapterOfDbShift.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is borrowed here and returned in finally, after the transaction has
    // ended.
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
  public List<DbShift> queryAll() {
    // Sorting happens in SQL on the stored startTime values, and text values compare character by
    // character: '09:00' sorts before '10:00', but '9:00' sorts after it.
    final String _sql = "select * from tcb_shift order by startTime";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    // A missing column makes getColumnIndexOrThrow fail before any row is read; the cursor and the
    // pooled query are both freed in finally.
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("startTime");
      // Presized to the cursor's row count; an empty table yields an empty list.
      final List<DbShift> _result = new ArrayList<DbShift>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbShift _item;
        _item = new DbShift();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
