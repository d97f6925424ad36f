/*
 * Room implementation of SeatTypeDao that writes DbSeatType rows into tcb_seat_type and clears
 * that table. The constructor builds one insert adapter and one shared delete statement over the
 * database it is given. insertAll and deleteAll each run their statement inside a transaction that
 * commits only after the statement finishes.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import cn.com.pelribex.cy7.model.db.tables.DbSeatType;

import java.util.List;

@SuppressWarnings("unchecked")
public class SeatTypeDao_Impl implements SeatTypeDao {
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR ABORT once and binds the four fields of each DbSeatType to the
   * placeholders in column order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbSeatType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SeatTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbSeatType = new EntityInsertionAdapter<DbSeatType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tcb_seat_type`(`id`,`code`,`name`,`pinyin`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSeatType value) {
        // getId() returns an object here, so a missing id is bound as SQL NULL instead of being
        // unboxed, which would throw.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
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
        if (value.getPinyin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPinyin());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_seat_type";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbSeatType> list) {
    __db.beginTransaction();
    try {
      // If any row breaks a constraint, OR ABORT makes insert throw, setTransactionSuccessful is
      // skipped and endTransaction rolls back the rows already inserted from this list.
      __insertionAdapterOfDbSeatType.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The compiled delete is borrowed before the transaction and given back in finally, so it is
    // returned even when the delete throws.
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
