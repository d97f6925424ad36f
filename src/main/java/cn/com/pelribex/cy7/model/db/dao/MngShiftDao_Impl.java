/*
 * Stores, clears and counts rows of tcb_shift_mng, each pairing a pmId with a shiftId. Writes run
 * inside a transaction on the RoomDatabase given to the constructor. The count query borrows a
 * pooled RoomSQLiteQuery and releases it once its cursor is closed.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbShiftMng;

import java.util.List;

@SuppressWarnings("unchecked")
public class MngShiftDao_Impl implements MngShiftDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityInsertionAdapter __insertionAdapterOfDbShiftMng;

  public MngShiftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_shift_mng";
        return _query;
      }
    };
    this.__insertionAdapterOfDbShiftMng = new EntityInsertionAdapter<DbShiftMng>(__db) {
      @Override
      public String createQuery() {
        // A row that breaks a table constraint is skipped rather than failing the list, and nullif
        // inserts an id of 0 as NULL.
        return "INSERT OR IGNORE INTO `tcb_shift_mng`(`id`,`pmId`,`shiftId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbShiftMng value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPmId());
        stmt.bindLong(3, value.getShiftId());
      }
    };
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
  public void insertAll(final List<DbShiftMng> data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbShiftMng.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int queryByShiftId(final long id, final long shiftId) {
    // count always yields exactly one row, so the limit does not cap the total. Two rows with pmId
    // 3 and shiftId 5 give 2, no match gives 0, and rows with a NULL id are not counted.
    final String _sql = "select count(id) from tcb_shift_mng where pmId=? and shiftId=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The id parameter binds to pmId and shiftId binds to shiftId, following the order of the
    // placeholders.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, shiftId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // The else branch returns 0 if the cursor holds no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to its pool, and both steps run even when
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
