/*
 * Implements ItemMoreEatDao over a RoomDatabase. insertAll binds each DbItemMoreEat to a
 * four-column insert, deleteAll empties tcb_item_more_eat with a reused statement, and
 * getAllItemMoreEats reads every row back into new DbItemMoreEat objects through setters. Both
 * writes run in a transaction that is committed only when the statement completes, and the read
 * closes its cursor and releases its query in finally.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbItemMoreEat;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ItemMoreEatDao_Impl implements ItemMoreEatDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter __insertionAdapterOfDbItemMoreEat;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ItemMoreEatDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDbItemMoreEat = new EntityInsertionAdapter<DbItemMoreEat>(__db) {
      @Override
      public String createQuery() {
        // Unlike the other inserts, id has no nullif, so an id of 0 is written as 0. OR ABORT
        // makes a conflicting row throw.
        return "INSERT OR ABORT INTO `tcb_item_more_eat`(`id`,`itemId`,`moreEatId`,`modifyTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbItemMoreEat value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getMoreEatId());
        // A null modifyTime is bound as SQL NULL.
        if (value.getModifyTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getModifyTime());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_item_more_eat";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbItemMoreEat> list) {
    // One transaction covers the whole list, so an exception on any row rolls back all rows
    // already inserted.
    db.beginTransaction();
    try {
      __insertionAdapterOfDbItemMoreEat.insert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Released in finally so the shared statement can be acquired again after a failed delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<DbItemMoreEat> getAllItemMoreEats() {
    final String _sql = "select * from tcb_item_more_eat";
    // No arguments are bound, but the query still comes from the pool so that release can return
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if the result lacks a named column, rather than reading from
      // a wrong index.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfMoreEatId = _cursor.getColumnIndexOrThrow("moreEatId");
      final int _cursorIndexOfModifyTime = _cursor.getColumnIndexOrThrow("modifyTime");
      final List<DbItemMoreEat> _result = new ArrayList<DbItemMoreEat>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbItemMoreEat _item;
        _item = new DbItemMoreEat();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final long _tmpMoreEatId;
        _tmpMoreEatId = _cursor.getLong(_cursorIndexOfMoreEatId);
        _item.setMoreEatId(_tmpMoreEatId);
        final String _tmpModifyTime;
        _tmpModifyTime = _cursor.getString(_cursorIndexOfModifyTime);
        _item.setModifyTime(_tmpModifyTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
