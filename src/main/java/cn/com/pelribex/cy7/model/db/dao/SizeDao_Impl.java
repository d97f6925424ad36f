/*
 * Room implementation of SizeDao that only writes to tcb_size. The constructor prepares an insert
 * adapter and a shared delete statement over the given database. Each public method runs its
 * statement inside a transaction that is committed only if the statement returns.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import cn.com.pelribex.cy7.model.db.tables.DbSize;

import java.util.List;

@SuppressWarnings("unchecked")
public class SizeDao_Impl implements SizeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbSize;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SizeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbSize = new EntityInsertionAdapter<DbSize>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tcb_size`(`id`,`code`,`name`,`pinyin`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbSize value) {
        // id is a primitive long and is always bound; code, name and pinyin become NULL when
        // unset.
        stmt.bindLong(1, value.getId());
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
        final String _query = "delete from tcb_size";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbSize> list) {
    __db.beginTransaction();
    try {
      // A conflicting row makes insert throw, so setTransactionSuccessful never runs and all rows
      // from this call are rolled back.
      __insertionAdapterOfDbSize.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Borrowed ahead of the transaction and released in finally once it ends, even if the delete
    // fails.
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
