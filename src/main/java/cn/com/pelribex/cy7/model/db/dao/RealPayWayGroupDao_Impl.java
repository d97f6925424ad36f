/*
 * Keeps the rows of tcb_real_pay_way_group. insertAll and deleteAll each change the table inside
 * one transaction. getPayActivityGroups lists the rows whose isPayActivity flag is set, and
 * getGroup looks up one row by id. Both reads fill a DbRealPayWayGroup through its setters, and
 * the boolean flag is written as 1 or 0 and read back with any nonzero value meaning true. Each
 * read borrows a pooled RoomSQLiteQuery and releases it after closing its cursor.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbRealPayWayGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class RealPayWayGroupDao_Impl implements RealPayWayGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbRealPayWayGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RealPayWayGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbRealPayWayGroup = new EntityInsertionAdapter<DbRealPayWayGroup>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT throws on a constraint violation. insertAll then skips
        // setTransactionSuccessful, so none of the groups in that call remain.
        return "INSERT OR ABORT INTO `tcb_real_pay_way_group`(`id`,`code`,`name`,`type_id`,`sort_order`,`isPayActivity`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbRealPayWayGroup value) {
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
        // These two columns take the getter values directly, with no NULL case.
        stmt.bindLong(4, value.getTypeId());
        stmt.bindLong(5, value.getSortOrder());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0. The isPayActivity=1 filter in getPayActivityGroups relies on this.
        _tmp = value.isPayActivity() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_real_pay_way_group";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbRealPayWayGroup> groups) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbRealPayWayGroup.insert(groups);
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
  public List<DbRealPayWayGroup> getPayActivityGroups() {
    // Only rows stored with exactly 1 match. A group written by insertAll with the flag true
    // qualifies, and one with false does not. The rows come back in no stated order.
    final String _sql = "select * from tcb_real_pay_way_group where isPayActivity=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("type_id");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sort_order");
      final int _cursorIndexOfIsPayActivity = _cursor.getColumnIndexOrThrow("isPayActivity");
      // Returns an empty list, never null, when no group has the flag set.
      final List<DbRealPayWayGroup> _result = new ArrayList<DbRealPayWayGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbRealPayWayGroup _item;
        _item = new DbRealPayWayGroup();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpTypeId;
        // Read back with getInt, so these columns are expected to hold values within the int
        // range.
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _item.setSortOrder(_tmpSortOrder);
        final boolean _tmpIsPayActivity;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPayActivity);
        // Any nonzero stored value reads as true, so 1 gives true and 0 gives false, mirroring the
        // write in bind.
        _tmpIsPayActivity = _tmp != 0;
        _item.setPayActivity(_tmpIsPayActivity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbRealPayWayGroup getGroup(final long groupId) {
    // Looks up a single group by id. When no row has that id the method returns null, so callers
    // must check for it.
    final String _sql = "select * from tcb_real_pay_way_group where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("type_id");
      final int _cursorIndexOfSortOrder = _cursor.getColumnIndexOrThrow("sort_order");
      final int _cursorIndexOfIsPayActivity = _cursor.getColumnIndexOrThrow("isPayActivity");
      final DbRealPayWayGroup _result;
      // Only the first row is mapped. With no match, moveToFirst is false and the null branch is
      // taken.
      if(_cursor.moveToFirst()) {
        _result = new DbRealPayWayGroup();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final int _tmpTypeId;
        _tmpTypeId = _cursor.getInt(_cursorIndexOfTypeId);
        _result.setTypeId(_tmpTypeId);
        final int _tmpSortOrder;
        _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        _result.setSortOrder(_tmpSortOrder);
        final boolean _tmpIsPayActivity;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPayActivity);
        _tmpIsPayActivity = _tmp != 0;
        _result.setPayActivity(_tmpIsPayActivity);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor closes and the pooled query is released whether or not mapping succeeds.
      _cursor.close();
      _statement.release();
    }
  }
}
