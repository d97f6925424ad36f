/*
 * Runs MethodGroupDao against a RoomDatabase. The constructor prepares an insert adapter for
 * DbMethodGroup and a shared delete statement, and insertAll and deleteAll wrap them in a
 * transaction that commits only on success. The read methods acquire a pooled RoomSQLiteQuery,
 * bind arguments in placeholder order from index 1, map the rows, and release the cursor and query
 * in finally. The lookups join tcb_method_group_item on groupId, and the method searches also go
 * through tcb_method_group_method to tcb_method.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbMethodGroup;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class MethodGroupDao_Impl implements MethodGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbMethodGroup;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MethodGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbMethodGroup = new EntityInsertionAdapter<DbMethodGroup>(__db) {
      @Override
      public String createQuery() {
        // groupId is bound as given, with no nullif, so an id of 0 is stored as 0. OR ABORT makes
        // any constraint failure throw.
        return "INSERT OR ABORT INTO `tcb_method_group`(`groupId`,`groupCode`,`groupName`,`isNeed`,`selectModel`,`limitedQty`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbMethodGroup value) {
        stmt.bindLong(1, value.getGroupId());
        if (value.getGroupCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupCode());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        // isNeed is stored as 1 for true and 0 for false. getMethodGroupById reads any nonzero
        // value back as true.
        final int _tmp;
        _tmp = value.isNeed() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        stmt.bindLong(5, value.getSelectModel());
        stmt.bindLong(6, value.getLimitedQty());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_method_group";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbMethodGroup> list) {
    // A row that throws skips setTransactionSuccessful, so endTransaction rolls back the whole
    // list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbMethodGroup.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even if the delete fails.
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
  public List<DbMethodGroup> getMethodGroupById(final long itemId, final long itemSizeId) {
    final String _sql = "select tmg.* from tcb_method_group tmg inner join tcb_method_group_item tmgi on tmg.groupId=tmgi.groupId where tmgi.itemId=? and tmgi.itemSizeId=?";
    // There are two arguments: itemId fills the first placeholder and itemSizeId the second, in
    // the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemSizeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name among tmg.*, so a renamed or missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfGroupCode = _cursor.getColumnIndexOrThrow("groupCode");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfIsNeed = _cursor.getColumnIndexOrThrow("isNeed");
      final int _cursorIndexOfSelectModel = _cursor.getColumnIndexOrThrow("selectModel");
      final int _cursorIndexOfLimitedQty = _cursor.getColumnIndexOrThrow("limitedQty");
      // One DbMethodGroup is built per joined row. A group linked twice to the same item and size
      // therefore appears twice.
      final List<DbMethodGroup> _result = new ArrayList<DbMethodGroup>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbMethodGroup _item;
        _item = new DbMethodGroup();
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpGroupCode;
        // getString returns null for a NULL cell, so groupCode and groupName may be null on the
        // returned objects.
        _tmpGroupCode = _cursor.getString(_cursorIndexOfGroupCode);
        _item.setGroupCode(_tmpGroupCode);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        final boolean _tmpIsNeed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNeed);
        // Any nonzero stored value means true. For example, 1 gives true and 0 gives false.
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
  public int countMethodGroupById(final long itemId, final long itemSizeId, final String search) {
    final String _sql = "select count(*) from tcb_method tm inner join tcb_method_group_method tmgm on tm.id=tmgm.methodId inner join tcb_method_group_item tmgi on tmgm.groupId=tmgi.groupId where tmgi.itemId=? and tmgi.itemSizeId=? and (tm.name Like '%' || (?)|| '%' or tm.pinyin Like '%' || (?)|| '%')";
    // There are four arguments because search fills both LIKE placeholders, one for name and one
    // for pinyin.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemSizeId);
    _argIndex = 3;
    // A null search makes '%' || NULL || '%' NULL, so neither LIKE matches and the count is 0. An
    // empty search gives '%%', which matches every non-null name or pinyin. A search of "ji"
    // builds the pattern '%ji%'.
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
      // count(*) yields one row, and the 0 branch only covers a cursor with no first row.
      if(_cursor.moveToFirst()) {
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
  public List<Long> methodGroupById(final long itemId, final long itemSizeId, final String search) {
    // Uses the same joins and filter as the count above but returns tm.id per row. A method in two
    // groups that are both linked to the item and size appears twice.
    final String _sql = "select tm.id from tcb_method tm inner join tcb_method_group_method tmgm on tm.id=tmgm.methodId inner join tcb_method_group_item tmgi on tmgm.groupId=tmgi.groupId where tmgi.itemId=? and tmgi.itemSizeId=? and (tm.name Like '%' || (?)|| '%' or tm.pinyin Like '%' || (?)|| '%')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemSizeId);
    _argIndex = 3;
    // search is bound the same way as in the count, once for each LIKE.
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
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL id becomes a null element rather than 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query are released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
