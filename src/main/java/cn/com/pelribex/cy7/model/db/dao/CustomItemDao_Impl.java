/*
 * Room implementation of CustomItemDao over tcb_custom_item. insertAll binds each bean's
 * classCustomId, itemId and sortOrder as longs inside one transaction. With INSERT OR ABORT, a
 * constraint conflict throws and skips setTransactionSuccessful, so endTransaction rolls back the
 * whole batch. deleteAll reuses one shared statement, acquired before the transaction and released
 * in finally.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

import cn.com.pelribex.cy7.model.db.tables.DbCustomItemBean;

import java.util.List;

@SuppressWarnings("unchecked")
public class CustomItemDao_Impl implements CustomItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbCustomItemBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CustomItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbCustomItemBean = new EntityInsertionAdapter<DbCustomItemBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tcb_custom_item`(`classCustomId`,`itemId`,`sortOrder`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbCustomItemBean value) {
        stmt.bindLong(1, value.getClassCustomId());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getSortOrder());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_custom_item";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbCustomItemBean> customItemBeanList) {
    __db.beginTransaction();
    try {
      // An empty list runs no insert and commits an empty transaction.
      __insertionAdapterOfDbCustomItemBean.insert(customItemBeanList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquire and release must pair even on failure, or the next call cannot reuse the shared
    // statement.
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
