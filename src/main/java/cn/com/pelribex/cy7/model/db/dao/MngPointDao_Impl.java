/*
 * Stores and clears the rows of tcb_point_mng through the RoomDatabase passed to the constructor.
 * The constructor builds two reusable statement holders, a shared delete and an insertion adapter.
 * deleteAll and insertAll each run one of them inside its own database transaction.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import cn.com.pelribex.cy7.model.db.tables.DbPointMng;

import java.util.List;

@SuppressWarnings("unchecked")
public class MngPointDao_Impl implements MngPointDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityInsertionAdapter __insertionAdapterOfDbPointMng;

  public MngPointDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The delete statement is compiled once and shared. deleteAll borrows it with acquire and must
    // hand it back with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_point_mng";
        return _query;
      }
    };
    this.__insertionAdapterOfDbPointMng = new EntityInsertionAdapter<DbPointMng>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips any row that breaks a table constraint instead of failing the whole
        // list. nullif stores an id of 0 as NULL, while an id such as 7 is written as 7.
        return "INSERT OR IGNORE INTO `tcb_point_mng`(`id`,`pmId`,`pointId`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPointMng value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPmId());
        stmt.bindLong(3, value.getPointId());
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
  public void insertAll(final List<DbPointMng> data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbPointMng.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
