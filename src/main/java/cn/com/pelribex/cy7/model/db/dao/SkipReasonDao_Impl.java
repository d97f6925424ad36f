/*
 * Room implementation of SkipReasonDao over tcb_skip_reason. Its insert passes the id through
 * nullif, so an id of zero is written as NULL. Inserts and deletes run inside transactions that
 * commit only after the statement finishes, and queryAll maps each cursor row to a new
 * DbSkipReason.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbSkipReason;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SkipReasonDao_Impl implements SkipReasonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbSkipReason;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SkipReasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbSkipReason = new EntityInsertionAdapter<DbSkipReason>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and leaves every other id alone. For example, 0
        // is stored as NULL, which SQLite replaces with a new rowid when id is an integer primary
        // key, while 7 is stored as 7.
        return "INSERT OR ABORT INTO `tcb_skip_reason`(`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSkipReason value) {
        // The long id is always bound; the SQL above, not this code, decides what a 0 means.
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
        final String _query = "delete from tcb_skip_reason";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbSkipReason> list) {
    __db.beginTransaction();
    try {
      // Any constraint failure throws and skips setTransactionSuccessful, so endTransaction rolls
      // back the whole list.
      __insertionAdapterOfDbSkipReason.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Borrowed before the transaction and handed back in finally after endTransaction.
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
  public List<DbSkipReason> queryAll() {
    final String _sql = "select * from tcb_skip_reason";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // Presized to the cursor's row count; an empty table gives an empty list.
      final List<DbSkipReason> _result = new ArrayList<DbSkipReason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbSkipReason _item;
        _item = new DbSkipReason();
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
