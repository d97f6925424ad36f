/*
 * Inserts and clears tcb_method_group_method rows, each call in its own transaction.
 * MethodGroupDao joins these links on groupId and methodId to find the methods of a group.
 * sortOrder is stored, but the MethodGroupDao queries shown do not order by it.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import cn.com.pelribex.cy7.model.db.tables.DbMethodGroupMethod;

import java.util.List;

@SuppressWarnings("unchecked")
public class MethodGroupMethodDao_Impl implements MethodGroupMethodDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbMethodGroupMethod;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MethodGroupMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbMethodGroupMethod = new EntityInsertionAdapter<DbMethodGroupMethod>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL in place of an id of 0, so an unset id is not stored as 0. OR ABORT
        // makes any constraint failure throw.
        return "INSERT OR ABORT INTO `tcb_method_group_method`(`id`,`methodId`,`groupId`,`sortOrder`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbMethodGroupMethod value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getMethodId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getSortOrder());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_method_group_method";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbMethodGroupMethod> list) {
    // A throwing row skips setTransactionSuccessful, so the whole list is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbMethodGroupMethod.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the
    // statement returns to the pool on failure too.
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
}
