/*
 * Writes, clears and reads the rows of tcb_package_group. The insert and the delete each run in
 * their own transaction, so a failure leaves the table as it was before the call. The read turns
 * every row into a DbPackageGroup built from its four columns, in code order.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.http.bean.response.db.DbPackageGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PackageGroupDao_Impl implements PackageGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbPackageGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PackageGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbPackageGroup = new EntityInsertionAdapter<DbPackageGroup>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw. insertAll then never reaches
        // setTransactionSuccessful, so endTransaction rolls back every row of that list, not just
        // the bad one.
        return "INSERT OR ABORT INTO `tcb_package_group`(`id`,`code`,`name`,`pinyin`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbPackageGroup value) {
        stmt.bindLong(1, value.getId());
        // Each nullable string column gets an explicit bindNull when its getter returns null,
        // because bindString does not accept null.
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
        final String _query = "delete from tcb_package_group";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbPackageGroup> list) {
    __db.beginTransaction();
    try {
      // An empty list inserts nothing and still commits an empty transaction.
      __insertionAdapterOfDbPackageGroup.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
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
  public List<DbPackageGroup> getAllPackageGroup() {
    final String _sql = "select * from tcb_package_group order by code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if the select lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      // The list is presized to the row count. It comes back empty, never null, when the table has
      // no rows.
      final List<DbPackageGroup> _result = new ArrayList<DbPackageGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbPackageGroup _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item = new DbPackageGroup(_tmpId,_tmpCode,_tmpName,_tmpPinyin);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if building a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
