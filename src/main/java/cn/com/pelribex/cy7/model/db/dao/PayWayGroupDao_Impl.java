/*
 * Implements PayWayGroupDao on a RoomDatabase. The constructor builds an insert adapter and a
 * reusable delete statement, and both methods run inside a transaction on that database.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import cn.com.pelribex.cy7.model.db.tables.DbPayWayGroup;

import java.util.List;

@SuppressWarnings("unchecked")
public class PayWayGroupDao_Impl implements PayWayGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbPayWayGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PayWayGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbPayWayGroup = new EntityInsertionAdapter<DbPayWayGroup>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row that clashes with an existing key fail the statement and throw,
        // instead of replacing or skipping it.
        return "INSERT OR ABORT INTO `tcb_pay_way_group`(`id`,`code`,`name`,`typeId`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPayWayGroup value) {
        stmt.bindLong(1, value.getId());
        // A null code or name is written as SQL NULL through bindNull. The indexes 1 to 4 follow
        // the column order in createQuery.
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
        stmt.bindLong(4, value.getTypeId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_pay_way_group";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbPayWayGroup> payWayGroups) {
    // If any row throws, setTransactionSuccessful is skipped and endTransaction rolls back the
    // whole list, so a batch is stored completely or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbPayWayGroup.insert(payWayGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released only after endTransaction, so later deleteAll calls can
    // reuse it.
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
