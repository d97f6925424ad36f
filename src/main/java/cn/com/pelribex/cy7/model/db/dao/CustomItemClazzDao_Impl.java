/*
 * Moves class rows between DbCustomItemClassBean entities and the tcb_custom_item_clazz table of
 * the RoomDatabase held here. The three reads return OrderOption objects built from the id, name,
 * code and isRecommend columns. Each turns the stored integer isRecommend back into a nullable
 * Boolean flag. The id-list lookup builds its IN clause at call time with one placeholder per id.
 * The single lookup joins tcb_custom_item on classCustomId to find the class of one item. Every
 * write runs in its own transaction, and every read releases its cursor and query in finally.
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
import cn.com.pelribex.cy7.model.db.tables.DbCustomItemClassBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class CustomItemClazzDao_Impl implements CustomItemClazzDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter __insertionAdapterOfDbCustomItemClassBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CustomItemClazzDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDbCustomItemClassBean = new EntityInsertionAdapter<DbCustomItemClassBean>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as is, so a key clash throws under INSERT OR ABORT and the surrounding
        // transaction rolls back the batch.
        return "INSERT OR ABORT INTO `tcb_custom_item_clazz`(`classId`,`id`,`code`,`name`,`isRecommend`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbCustomItemClassBean value) {
        // classId and id are boxed Longs, so a null value in either is written as SQL NULL.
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
        if (value.getCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0. The reads turn it back into a Boolean by testing for
        // non-zero.
        _tmp = value.isRecommend() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_custom_item_clazz";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbCustomItemClassBean> customItemClassBeanList) {
    // All rows of the list commit together. A throw on any row rolls back the ones already written
    // in this call.
    this.db.beginTransaction();
    try {
      __insertionAdapterOfDbCustomItemClassBean.insert(customItemClassBeanList);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is released in finally after the transaction ends, so it is reused even when
    // the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    this.db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<OrderOption> getclazzItems() {
    final String _sql = "select id,name,code,isRecommend from tcb_custom_item_clazz";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfIsRecommend = _cursor.getColumnIndexOrThrow("isRecommend");
      // The list is sized from the row count, and an empty table gives an empty list.
      final List<OrderOption> _result = new ArrayList<OrderOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderOption _item;
        _item = new OrderOption();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setCode(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setName(_tmpCode);
        final Integer _tmp;
        // A NULL isRecommend gives a null flag rather than false, so the flag has three states: 1
        // gives true, 0 gives false and NULL gives null.
        if (_cursor.isNull(_cursorIndexOfIsRecommend)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRecommend);
        }
        _item.setFlag(_tmp == null ? null : _tmp != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OrderOption> getclazzItems(List<Long> items) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built per call. For items [3, 8, 11] the SQL ends with "in (?,?,?)", and the
    // ids bind to positions 1 to 3 in list order.
    _stringBuilder.append("select id,name,code,isRecommend from tcb_custom_item_clazz where id in (");
    // items must not be null, since size() is called on it. An empty list appends no placeholders,
    // so the query returns no rows.
    final int _inputSize = items.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The pooled query is told how many bind slots to hold, one per id in the list.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : items) {
      // A null entry binds SQL NULL, which never equals an id, so that entry matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfIsRecommend = _cursor.getColumnIndexOrThrow("isRecommend");
      final List<OrderOption> _result = new ArrayList<OrderOption>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OrderOption _item_1;
        _item_1 = new OrderOption();
        _item_1.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setCode(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item_1.setName(_tmpCode);
        final Integer _tmp;
        // The nullable flag is derived the same way as in the no-argument read: NULL gives null, 0
        // gives false, any other value gives true.
        if (_cursor.isNull(_cursorIndexOfIsRecommend)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRecommend);
        }
        _item_1.setFlag(_tmp == null ? null : _tmp != 0);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public OrderOption getClazzItemBeanById(long id) {
    // The WHERE on tci.itemId drops class rows without a matching tcb_custom_item row, so only a
    // class linked to that item comes back. If several rows match, only the first is mapped.
    final String _sql = "select tcic.id,tcic.name,tcic.code,isRecommend from tcb_custom_item_clazz tcic left join tcb_custom_item tci on tcic.id=tci.classCustomId where tci.[itemId]=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfIsRecommend = _cursor.getColumnIndexOrThrow("isRecommend");
      final OrderOption _result;
      // Returns null when no class is linked to the given item.
      if(_cursor.moveToFirst()) {
        _result = new OrderOption();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setCode(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setName(_tmpCode);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsRecommend)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsRecommend);
        }
        _result.setFlag(_tmp == null ? null : _tmp != 0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
