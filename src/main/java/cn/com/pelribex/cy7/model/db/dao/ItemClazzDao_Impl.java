/*
 * Implements ItemClazzDao against a RoomDatabase. The constructor builds two insertion adapters
 * and two reusable delete statements, one pair for tcb_item_class and one for
 * tcb_class_method_class, and each write runs inside a transaction that rolls back if anything
 * throws. Each read acquires a RoomSQLiteQuery, binds its arguments, maps cursor columns by name
 * into DbItemClassBean, DbClassMethodClass or OrderOption, and frees the cursor and the query in
 * finally. Single-row reads return null when nothing matches, list reads return an empty list, and
 * the count read returns 0 for no matches.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import cn.com.pelribex.cy7.activity.addorder.OrderOption;
import cn.com.pelribex.cy7.model.db.tables.DbClassMethodClass;
import cn.com.pelribex.cy7.model.db.tables.DbItemClassBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ItemClazzDao_Impl implements ItemClazzDao {
  /**
   * Database behind every statement here, used for transactions and queries.
   */
  private final RoomDatabase __db;

  /**
   * Writes DbItemClassBean rows with INSERT OR ABORT, so a key conflict throws instead of
   * overwriting.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbItemClassBean;

  /**
   * Reusable compiled delete for tcb_item_class; acquire hands out the cached statement, or a new
   * one if the cached one is in use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityInsertionAdapter __insertionAdapterOfDbClassMethodClass;

  /**
   * Same reuse pattern as the delete above, for the link table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllClassMethods;

  public ItemClazzDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbItemClassBean = new EntityInsertionAdapter<DbItemClassBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT stops at the first constraint conflict with an exception, which insertAll turns
        // into a rollback of the whole list; the twelve placeholders bind in the listed column
        // order.
        return "INSERT OR ABORT INTO `tcb_item_class`(`classId`,`id`,`name`,`code`,`pinyin`,`pid`,`level`,`tempItemID`,`serveWayId`,`archClassMt`,`isPartClass`,`isAssociatedPart`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbItemClassBean value) {
        // Nullable fields such as classId, id, the strings and tempItemID are bound as NULL when
        // null, while fields without a null check are bound directly as numbers.
        if (value.getClassId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getClassId());
        }
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        if (value.getPinyin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPinyin());
        }
        stmt.bindLong(6, value.getPid());
        stmt.bindLong(7, value.getLevel());
        if (value.getTempItemID() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTempItemID());
        }
        stmt.bindLong(9, value.getServeWayId());
        stmt.bindLong(10, value.getArchClassMt());
        stmt.bindLong(11, value.getIsPartClass());
        stmt.bindLong(12, value.getIsAssociatedPart());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_item_class";
        return _query;
      }
    };
    this.__insertionAdapterOfDbClassMethodClass = new EntityInsertionAdapter<DbClassMethodClass>(__db) {
      @Override
      public String createQuery() {
        // Each DbClassMethodClass is one link row, with smallClassId bound at 1 and imClassId at
        // 2.
        return "INSERT OR ABORT INTO `tcb_class_method_class`(`smallClassId`,`imClassId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbClassMethodClass value) {
        stmt.bindLong(1, value.getSmallClassId());
        stmt.bindLong(2, value.getImClassId());
      }
    };
    this.__preparedStmtOfDeleteAllClassMethods = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_class_method_class";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final List<DbItemClassBean> list) {
    // The whole list commits together, and a row that aborts rolls back the rows written before
    // it.
    __db.beginTransaction();
    try {
      // insert(list) runs the adapter once for each element of the list.
      __insertionAdapterOfDbItemClassBean.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Takes the shared delete statement, runs it in a transaction, and returns it to the pool in
    // finally, even on failure.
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
  public void insertAllClassMethods(final List<DbClassMethodClass> list) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbClassMethodClass.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllClassMethods() {
    // Empties the link table on its own, in a separate transaction from the tcb_item_class delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllClassMethods.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllClassMethods.release(_stmt);
    }
  }

  // OrderOption takes the class name in code and the class code in name, as the app reads it
  // (the first commit's CustomItemClazzDao_Impl maps it so).
  @Override
  public List<OrderOption> getClazzItems() {
    // The subquery keeps only classes referenced by an item with isShow=1, so a class with no
    // visible item is left out; rows sort by the code column.
    final String _sql = "select id,name,code from tcb_item_class where id in (select smallClassId from tcb_item where isShow=1) order by code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once for each query, and getColumnIndexOrThrow throws
      // if the projection lacks id, name or code.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final List<OrderOption> _result = new ArrayList<OrderOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderOption _item;
        _item = new OrderOption();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setCode(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setName(_tmpCode);
        _result.add(_item);
      }
      // No matching class gives an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed and the query returned to the pool even if mapping throws.
      _statement.release();
    }
  }

  @Override
  public List<OrderOption> getClazzItems(final List<Long> ids) {
    // The SQL is built on each call because the IN list needs one placeholder per id: ids [3, 8]
    // give "... and id in (?,?) order by code", with 3 bound at 1 and 8 at 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select id,name,code from tcb_item_class where id in (select smallClassId from tcb_item where isShow=1) and id in (");
    // ids must not be null, since size() is called on it; an empty list produces id in (), which
    // SQLite accepts and which matches no row.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by code");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize;
    // The argument count equals the list size, so the acquired query has one binding slot for each
    // id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element binds NULL, which matches no row, while the other ids still match.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final List<OrderOption> _result = new ArrayList<OrderOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderOption _item;
        _item = new OrderOption();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        // Same column-to-field mapping as getClazzItems().
        _item.setCode(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setName(_tmpCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrderOption getClazzItemBeanById(final long itemId) {
    // Inner join from the item to its small class: an unknown itemId, or an item whose
    // smallClassId has no class row, gives no row.
    final String _sql = "select c.id,c.name,c.code from tcb_item_class c inner join tcb_item i on i.smallClassId=c.id where i.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // itemId is matched against tcb_item.id, not against a class id.
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final OrderOption _result;
      // Only the first row is read, so if several class rows share the id the rest are ignored; no
      // row returns null, which callers must check.
      if(_cursor.moveToFirst()) {
        _result = new OrderOption();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setCode(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setName(_tmpCode);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderOption> getClazzBySmallClassId(final long smallClassId) {
    // Each link whose smallClassId matches contributes the class of its partClassId, sorted by
    // c.code, and duplicate links give duplicate entries.
    final String _sql = "select c.id,c.name,c.code from tcb_item_class c inner join tcb_itempart_associate_class a on c.id=a.partClassId where a.smallClassId=? order by c.code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, smallClassId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final List<OrderOption> _result = new ArrayList<OrderOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderOption _item;
        _item = new OrderOption();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setCode(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setName(_tmpCode);
        _result.add(_item);
      }
      // A small class with no linked part classes gives an empty list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DbItemClassBean getClazzById(final long id) {
    // Selects every column so the full DbItemClassBean can be filled; only the first matching row
    // is used, and no match returns null.
    final String _sql = "select * from tcb_item_class where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfTempItemID = _cursor.getColumnIndexOrThrow("tempItemID");
      final int _cursorIndexOfServeWayId = _cursor.getColumnIndexOrThrow("serveWayId");
      final int _cursorIndexOfArchClassMt = _cursor.getColumnIndexOrThrow("archClassMt");
      final int _cursorIndexOfIsPartClass = _cursor.getColumnIndexOrThrow("isPartClass");
      final int _cursorIndexOfIsAssociatedPart = _cursor.getColumnIndexOrThrow("isAssociatedPart");
      final DbItemClassBean _result;
      if(_cursor.moveToFirst()) {
        _result = new DbItemClassBean();
        final Long _tmpClassId;
        // isNull is checked for the Long fields so that a NULL column becomes a null Long instead
        // of whatever getLong reports for NULL.
        if (_cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
        }
        _result.setClassId(_tmpClassId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _result.setPinyin(_tmpPinyin);
        final long _tmpPid;
        // pid, level, serveWayId and the three int columns are read straight into primitives with
        // no null check.
        _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        _result.setPid(_tmpPid);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _result.setLevel(_tmpLevel);
        final Long _tmpTempItemID;
        if (_cursor.isNull(_cursorIndexOfTempItemID)) {
          _tmpTempItemID = null;
        } else {
          _tmpTempItemID = _cursor.getLong(_cursorIndexOfTempItemID);
        }
        // tempItemID keeps its null, which getAlltmepClazz and getTempCount rely on, since both
        // select rows by it.
        _result.setTempItemID(_tmpTempItemID);
        final long _tmpServeWayId;
        _tmpServeWayId = _cursor.getLong(_cursorIndexOfServeWayId);
        _result.setServeWayId(_tmpServeWayId);
        final int _tmpArchClassMt;
        _tmpArchClassMt = _cursor.getInt(_cursorIndexOfArchClassMt);
        _result.setArchClassMt(_tmpArchClassMt);
        final int _tmpIsPartClass;
        _tmpIsPartClass = _cursor.getInt(_cursorIndexOfIsPartClass);
        _result.setIsPartClass(_tmpIsPartClass);
        final int _tmpIsAssociatedPart;
        _tmpIsAssociatedPart = _cursor.getInt(_cursorIndexOfIsAssociatedPart);
        _result.setIsAssociatedPart(_tmpIsAssociatedPart);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DbClassMethodClass> getClazzMethods(final long smallClassId) {
    // Returns every link row for the small class; an unknown id gives an empty list.
    final String _sql = "select * from tcb_class_method_class where smallClassId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, smallClassId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfImClassId = _cursor.getColumnIndexOrThrow("imClassId");
      final List<DbClassMethodClass> _result = new ArrayList<DbClassMethodClass>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DbClassMethodClass _item;
        _item = new DbClassMethodClass();
        final long _tmpSmallClassId;
        _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        _item.setSmallClassId(_tmpSmallClassId);
        final long _tmpImClassId;
        _tmpImClassId = _cursor.getLong(_cursorIndexOfImClassId);
        _item.setImClassId(_tmpImClassId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DbItemClassBean> getAlltmepClazz() {
    // tempItemID>0 leaves out NULL, zero and negative values, and results come sorted by code.
    final String _sql = "select * from tcb_item_class where tempItemID>0 order by code";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfTempItemID = _cursor.getColumnIndexOrThrow("tempItemID");
      final int _cursorIndexOfServeWayId = _cursor.getColumnIndexOrThrow("serveWayId");
      final int _cursorIndexOfArchClassMt = _cursor.getColumnIndexOrThrow("archClassMt");
      final int _cursorIndexOfIsPartClass = _cursor.getColumnIndexOrThrow("isPartClass");
      final int _cursorIndexOfIsAssociatedPart = _cursor.getColumnIndexOrThrow("isAssociatedPart");
      final List<DbItemClassBean> _result = new ArrayList<DbItemClassBean>(_cursor.getCount());
      // Each row is mapped with the same rules as getClazzById, one DbItemClassBean per row.
      while(_cursor.moveToNext()) {
        final DbItemClassBean _item;
        _item = new DbItemClassBean();
        final Long _tmpClassId;
        if (_cursor.isNull(_cursorIndexOfClassId)) {
          _tmpClassId = null;
        } else {
          _tmpClassId = _cursor.getLong(_cursorIndexOfClassId);
        }
        _item.setClassId(_tmpClassId);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        final long _tmpPid;
        _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final int _tmpLevel;
        _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final Long _tmpTempItemID;
        if (_cursor.isNull(_cursorIndexOfTempItemID)) {
          _tmpTempItemID = null;
        } else {
          _tmpTempItemID = _cursor.getLong(_cursorIndexOfTempItemID);
        }
        _item.setTempItemID(_tmpTempItemID);
        final long _tmpServeWayId;
        _tmpServeWayId = _cursor.getLong(_cursorIndexOfServeWayId);
        _item.setServeWayId(_tmpServeWayId);
        final int _tmpArchClassMt;
        _tmpArchClassMt = _cursor.getInt(_cursorIndexOfArchClassMt);
        _item.setArchClassMt(_tmpArchClassMt);
        final int _tmpIsPartClass;
        _tmpIsPartClass = _cursor.getInt(_cursorIndexOfIsPartClass);
        _item.setIsPartClass(_tmpIsPartClass);
        final int _tmpIsAssociatedPart;
        _tmpIsAssociatedPart = _cursor.getInt(_cursorIndexOfIsAssociatedPart);
        _item.setIsAssociatedPart(_tmpIsAssociatedPart);
        _result.add(_item);
      }
      // Empty when no class has a positive tempItemID.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTempCount() {
    // count(*) always yields one row, so the 0 fallback below applies only to an empty cursor; the
    // filter matches getAlltmepClazz, so the count equals that list's size.
    final String _sql = "select count(*) from tcb_item_class where tempItemID>0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // The count sits in the only column, index 0.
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
}
