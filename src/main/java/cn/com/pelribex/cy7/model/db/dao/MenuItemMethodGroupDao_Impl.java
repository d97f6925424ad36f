/*
 * Runs the MenuItemMethodGroupDao queries on the RoomDatabase passed in, mapping rows of
 * tcb_menu_item_methodgroup to DbMethodGroup and counting or listing the tcb_method ids that a
 * search string matches. The constructor prepares one insert adapter and one shared delete
 * statement, and insertAll and deleteAll each wrap their statement in a transaction. Each read
 * acquires a RoomSQLiteQuery sized to its placeholders and binds arguments by position. In finally
 * it closes the cursor before releasing the query back to its pool.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbMenuItemMethodGroup;
import cn.com.pelribex.cy7.model.db.tables.DbMethodGroup;

import java.util.ArrayList;
import java.util.List;

public class MenuItemMethodGroupDao_Impl implements MenuItemMethodGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbMenuItemMethodGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MenuItemMethodGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbMenuItemMethodGroup = new EntityInsertionAdapter<DbMenuItemMethodGroup>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT throws on a key clash, and nullif(?, 0) stores an id of 0 as NULL.
        return "INSERT OR ABORT INTO `tcb_menu_item_methodgroup`(`id`,`itemId`,`itemSizeId`,`groupId`,`groupName`,`isNeed`,`selectModel`,`limitedQty`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbMenuItemMethodGroup value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getItemSizeId());
        stmt.bindLong(4, value.getGroupId());
        // A null groupName is bound as SQL NULL because bindString does not accept null. isNeed is
        // stored as 1 or 0.
        if (value.getGroupName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupName());
        }
        final int _tmp;
        _tmp = value.isNeed() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getSelectModel());
        stmt.bindLong(8, value.getLimitedQty());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_menu_item_methodgroup";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbMenuItemMethodGroup> dbMenuItemMethodGroups) {
    __db.beginTransaction();
    try {
      // Any failing insert skips setTransactionSuccessful, so endTransaction discards the rows
      // already written in this call.
      __insertionAdapterOfDbMenuItemMethodGroup.insert(dbMenuItemMethodGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after endTransaction in
    // finally, so the shared statement is returned even when the delete fails.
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

  /**
   * Returns the groups attached to one size of one item. With no ORDER BY, they come in whatever
   * order SQLite returns the rows.
   */
  @Override
  public List<DbMethodGroup> getMenuItemMethodGroupById(long itemId, long itemSizeId) {
    final String _sql = "select * from tcb_menu_item_methodgroup tmg where itemId=? and itemSizeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemSizeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Only five columns are mapped into DbMethodGroup. The id, itemId and itemSizeId that select
      // * also returns are not copied.
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfIsNeed = _cursor.getColumnIndexOrThrow("isNeed");
      final int _cursorIndexOfSelectModel = _cursor.getColumnIndexOrThrow("selectModel");
      final int _cursorIndexOfLimitedQty = _cursor.getColumnIndexOrThrow("limitedQty");
      // An item and size with no group rows give an empty list, never null.
      final List<DbMethodGroup> _result = new ArrayList<DbMethodGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbMethodGroup _item;
        _item = new DbMethodGroup();
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        // isNeed comes back true for any non-zero value, matching the 1 or 0 written by insertAll.
        final boolean _tmpIsNeed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNeed);
        _tmpIsNeed = _tmp != 0;
        _item.setNeed(_tmpIsNeed);
        final int _tmpSelectModel;
        _tmpSelectModel = _cursor.getInt(_cursorIndexOfSelectModel);
        _item.setSelectModel(_tmpSelectModel);
        final int _tmpLimitedQty;
        _tmpLimitedQty = _cursor.getInt(_cursorIndexOfLimitedQty);
        _item.setLimitedQty(_tmpLimitedQty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DbMethodGroup> getMenuItemMethodGroupById(long itemId) {
    // Uses the same mapping as above with only itemId bound, so the groups for every size of the
    // item are returned together.
    final String _sql = "select * from tcb_menu_item_methodgroup tmg where itemId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfIsNeed = _cursor.getColumnIndexOrThrow("isNeed");
      final int _cursorIndexOfSelectModel = _cursor.getColumnIndexOrThrow("selectModel");
      final int _cursorIndexOfLimitedQty = _cursor.getColumnIndexOrThrow("limitedQty");
      final List<DbMethodGroup> _result = new ArrayList<DbMethodGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbMethodGroup _item;
        _item = new DbMethodGroup();
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        final boolean _tmpIsNeed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNeed);
        _tmpIsNeed = _tmp != 0;
        _item.setNeed(_tmpIsNeed);
        final int _tmpSelectModel;
        _tmpSelectModel = _cursor.getInt(_cursorIndexOfSelectModel);
        _item.setSelectModel(_tmpSelectModel);
        final int _tmpLimitedQty;
        _tmpLimitedQty = _cursor.getInt(_cursorIndexOfLimitedQty);
        _item.setLimitedQty(_tmpLimitedQty);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countMenuItemMethodGroupById(long itemId, long itemSizeId, String search) {
    // Worked case: itemId 5, itemSizeId 2 and search "ji" build the pattern '%ji%' for both name
    // and pinyin. The count includes each joined row whose method matches either one. An empty
    // search gives '%%', which matches any non-null name.
    final String _sql = "select count(*) from tcb_method tm left join (select *from tcb_menu_item_methodgroup tmimg left join tcb_menu_item_method tmim on tmimg.groupId=tmim.groupId where tmimg.itemId=? and tmimg.itemSizeId=? ) tmg on tmg.methodId = tm.id where  tmg.groupId is not null and (tm.name Like '%' || (?)|| '%' or tm.pinyin Like '%' || (?)|| '%') ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Binding order matters here: placeholders 1 and 2 sit inside the subquery, while 3 and 4 are
    // in the outer LIKE tests.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemSizeId);
    _argIndex = 3;
    // search appears twice in the SQL, so it is bound to both placeholder 3 and placeholder 4. A
    // null search binds NULL, the pattern becomes NULL and the count is 0.
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) with no GROUP BY yields one row, so the 0 fallback only guards an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Long> menuItemMethodGroupById(long itemId, long itemSizeId, String search) {
    // Lists the matching tcb_method ids using the same filter as the count above, one entry per
    // joined row, so a method reached through two groups of the item appears twice.
    final String _sql = "select tm.id from tcb_method tm left join (select *from tcb_menu_item_methodgroup tmimg left join tcb_menu_item_method tmim on tmimg.groupId=tmim.groupId where tmimg.itemId=? and tmimg.itemSizeId=? ) tmg on tmg.methodId = tm.id where tmg.groupId is not null and (tm.name Like '%' || (?)|| '%' or tm.pinyin Like '%' || (?)|| '%') ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemSizeId);
    _argIndex = 3;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    _argIndex = 4;
    if (search == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is pre-sized from getCount. An unmatched search yields an empty list.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // tm.id is read into a boxed Long, so a NULL id would be kept as null rather than turned
        // into 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
