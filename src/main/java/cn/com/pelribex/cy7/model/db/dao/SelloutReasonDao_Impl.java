/*
 * Room implementation of SelloutReasonDao over tcb_sellout_reason. Writes go through an insert
 * adapter and a shared delete statement created in the constructor, and each runs inside a
 * transaction that commits only if the statement completes. queryAll reads every row through a
 * pooled query and maps each cursor row to a new DbSelloutReason.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbSelloutReason;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class SelloutReasonDao_Impl implements SelloutReasonDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbSelloutReason;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SelloutReasonDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbSelloutReason = new EntityInsertionAdapter<DbSelloutReason>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tcb_sellout_reason`(`id`,`reason`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSelloutReason value) {
        // The id is a primitive long, so it is always bound as a number; only reason can be NULL.
        stmt.bindLong(1, value.getId());
        if (value.getReason() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReason());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_sellout_reason";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbSelloutReason> list) {
    __db.beginTransaction();
    try {
      // A constraint failure on any element throws before setTransactionSuccessful, so the whole
      // list is rolled back, not just the failing row.
      __insertionAdapterOfDbSelloutReason.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Borrowed from the shared statement and released in finally, after the transaction ends, so
    // it goes back even if the delete throws.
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
  public List<DbSelloutReason> queryAll() {
    final String _sql = "select * from tcb_sellout_reason";
    // Nothing to bind; the pooled query object must be released, which the finally block does
    // along with closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once before the loop, and a missing column throws even when
      // the table is empty.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      // The list is always created, so an empty table yields an empty list rather than null.
      final List<DbSelloutReason> _result = new ArrayList<DbSelloutReason>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbSelloutReason _item;
        _item = new DbSelloutReason();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
