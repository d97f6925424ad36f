/*
 * Room implementation of SolidDao over tcb_solid. The constructor builds two insert adapters with
 * the same column list and bindings: one fails on conflict and serves insertAll, the other
 * replaces and serves save. It also builds two shared delete statements, one for the whole table
 * and one filtered by tableId. Every write runs in a transaction that commits only when its
 * statement completes, and getSollid reads at most one row matching both ids, or returns null.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbSolidMem;

import java.util.List;

@SuppressWarnings("unchecked")
public class SolidDao_Impl implements SolidDao {
  private final RoomDatabase __db;

  /**
   * Used by insertAll; its OR ABORT makes one conflicting row fail the whole batch.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbSolidMem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Used by save. It has the same bindings as the adapter above, but OR REPLACE makes SQLite
   * delete any row that clashes on a unique or primary key before inserting the new one.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbSolidMem_1;

  /**
   * A shared statement with one placeholder, bound to the tableId on every call to delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SolidDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbSolidMem = new EntityInsertionAdapter<DbSolidMem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tcb_solid`(`tableId`,`info`,`remark`,`fullGiftInfo`,`fullGiftId`,`bsId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSolidMem value) {
        // tableId, fullGiftId and bsId are primitive longs and are always bound as numbers; info,
        // remark and fullGiftInfo become NULL when unset.
        stmt.bindLong(1, value.getTableId());
        if (value.getInfo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInfo());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemark());
        }
        if (value.getFullGiftInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullGiftInfo());
        }
        stmt.bindLong(5, value.getFullGiftId());
        stmt.bindLong(6, value.getBsId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_solid";
        return _query;
      }
    };
    this.__insertionAdapterOfDbSolidMem_1 = new EntityInsertionAdapter<DbSolidMem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tcb_solid`(`tableId`,`info`,`remark`,`fullGiftInfo`,`fullGiftId`,`bsId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSolidMem value) {
        // Must match the bindings of the ABORT adapter column for column, so a change to one
        // column list has to be made in both adapters.
        stmt.bindLong(1, value.getTableId());
        if (value.getInfo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInfo());
        }
        if (value.getRemark() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRemark());
        }
        if (value.getFullGiftInfo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullGiftInfo());
        }
        stmt.bindLong(5, value.getFullGiftId());
        stmt.bindLong(6, value.getBsId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_solid where tableId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbSolidMem> list) {
    __db.beginTransaction();
    try {
      // A conflict on any element throws and skips setTransactionSuccessful, so nothing from the
      // list is kept.
      __insertionAdapterOfDbSolidMem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally, so the shared statement is returned
    // even if the delete throws.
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
  public void save(final DbSolidMem solidMem) {
    __db.beginTransaction();
    try {
      // Unlike insertAll, a key clash here overwrites the existing row instead of throwing.
      __insertionAdapterOfDbSolidMem_1.insert(solidMem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final long tableId) {
    // Removes every row with this tableId, whatever its bsId; a tableId with no rows changes
    // nothing and does not throw.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The single placeholder is bound inside the try, so the release in finally still runs if
      // binding or execution fails.
      _stmt.bindLong(_argIndex, tableId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public DbSolidMem getSollid(final long tableId, final long bsId) {
    final String _sql = "select * from tcb_solid where tableId=? and bsId=?";
    // The two placeholders are filled in SQL order, tableId at index 1 and bsId at index 2;
    // swapping them would match the wrong rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tableId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bsId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTableId = _cursor.getColumnIndexOrThrow("tableId");
      final int _cursorIndexOfInfo = _cursor.getColumnIndexOrThrow("info");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfFullGiftInfo = _cursor.getColumnIndexOrThrow("fullGiftInfo");
      final int _cursorIndexOfFullGiftId = _cursor.getColumnIndexOrThrow("fullGiftId");
      final int _cursorIndexOfBsId = _cursor.getColumnIndexOrThrow("bsId");
      final DbSolidMem _result;
      // Only the first matching row is mapped, so any other rows sharing both ids are ignored, and
      // no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new DbSolidMem();
        final long _tmpTableId;
        _tmpTableId = _cursor.getLong(_cursorIndexOfTableId);
        _result.setTableId(_tmpTableId);
        final String _tmpInfo;
        _tmpInfo = _cursor.getString(_cursorIndexOfInfo);
        _result.setInfo(_tmpInfo);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final String _tmpFullGiftInfo;
        _tmpFullGiftInfo = _cursor.getString(_cursorIndexOfFullGiftInfo);
        _result.setFullGiftInfo(_tmpFullGiftInfo);
        final long _tmpFullGiftId;
        _tmpFullGiftId = _cursor.getLong(_cursorIndexOfFullGiftId);
        _result.setFullGiftId(_tmpFullGiftId);
        final long _tmpBsId;
        _tmpBsId = _cursor.getLong(_cursorIndexOfBsId);
        _result.setBsId(_tmpBsId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are both freed here, even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
