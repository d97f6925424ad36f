/*
 * Runs the SQL declared on MenuItemMethodDao against the RoomDatabase given to the constructor.
 * Writes go through an insert adapter and a shared delete statement, both built once in the
 * constructor, and each write is wrapped in its own transaction. Reads acquire a pooled
 * RoomSQLiteQuery, bind the method arguments by position and walk the cursor, then close the
 * cursor and release the query in finally. Integer flag columns become booleans by a non-zero
 * test, and the single-value lookups fall back to false or 0 when no row matches.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.model.db.tables.DbMenuItemMethod;

import java.util.ArrayList;
import java.util.List;

public class MenuItemMethodDao_Impl implements MenuItemMethodDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbMenuItemMethod;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MenuItemMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbMenuItemMethod = new EntityInsertionAdapter<DbMenuItemMethod>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR ABORT makes a key clash throw. Because insertAll runs inside a transaction,
        // that rolls back every row of the batch, not just the clashing one.
        return "INSERT OR ABORT INTO `tcb_menu_item_method`(`id`,`itemId`,`methodId`,`groupId`,`sortOrder`,`isDefaultSelect`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbMenuItemMethod value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getMethodId());
        stmt.bindLong(4, value.getGroupId());
        stmt.bindLong(5, value.getSortOrder());
        final int _tmp;
        // isDefaultSelect is written as 1 or 0, matching the non-zero test used when it is read
        // back.
        _tmp = value.isDefaultSelect() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_menu_item_method";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbMenuItemMethod> methodList) {
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per list element. An empty list opens and commits a
      // transaction that writes nothing.
      __insertionAdapterOfDbMenuItemMethod.insert(methodList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, in finally, so it goes back for reuse even if the delete throws.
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
  public List<MakeMethod> getMethodByGroupId(long groupId) {
    // The WHERE on tmim.groupId drops methods that have no link row, so only methods linked to
    // groupId are returned. A method linked twice to the same group appears twice.
    final String _sql = "select tm.id,tm.name,tm.isRelaCount,tm.fee as raisePrice,tm.boxId,tm.pinyin,tm.code,tm.isNeedFee,feeType,feePercentage from tcb_method tm left join tcb_menu_item_method tmim on tm.id=tmim.methodId where tmim.groupId=? order by tmim.sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRelaCount = _cursor.getColumnIndexOrThrow("isRelaCount");
      final int _cursorIndexOfRaisePrice = _cursor.getColumnIndexOrThrow("raisePrice");
      final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("boxId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfIsNeedFee = _cursor.getColumnIndexOrThrow("isNeedFee");
      final int _cursorIndexOfFeeType = _cursor.getColumnIndexOrThrow("feeType");
      final int _cursorIndexOfFeePercentage = _cursor.getColumnIndexOrThrow("feePercentage");
      // The list is sized from getCount so it does not grow while filling. Each row becomes a new
      // MakeMethod.
      final List<MakeMethod> _result = new ArrayList<MakeMethod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MakeMethod _item;
        _item = new MakeMethod();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpIsRelaCount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsRelaCount);
        _tmpIsRelaCount = _tmp != 0;
        _item.setRelaCount(_tmpIsRelaCount);
        // raisePrice is a boxed Double, so a NULL fee reaches MakeMethod as null instead of 0.0.
        final Double _tmpRaisePrice;
        if (_cursor.isNull(_cursorIndexOfRaisePrice)) {
          _tmpRaisePrice = null;
        } else {
          _tmpRaisePrice = _cursor.getDouble(_cursorIndexOfRaisePrice);
        }
        _item.setRaisePrice(_tmpRaisePrice);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final boolean _tmpIsNeedFee;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNeedFee);
        _tmpIsNeedFee = _tmp_1 != 0;
        _item.setNeedFee(_tmpIsNeedFee);
        final int _tmpFeeType;
        _tmpFeeType = _cursor.getInt(_cursorIndexOfFeeType);
        _item.setFeeType(_tmpFeeType);
        final double _tmpFeePercentage;
        _tmpFeePercentage = _cursor.getDouble(_cursorIndexOfFeePercentage);
        _item.setFeePercentage(_tmpFeePercentage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isDefaultSelect(long methodId, long groupId) {
    final String _sql = "select isDefaultSelect from  tcb_menu_item_method where methodId=? and groupId=?  ";
    // 2 is the number of ? placeholders. Arguments are bound by position, methodId first and then
    // groupId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, methodId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, groupId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      // Only the first matching row is read. With no row the result is false, so to the caller a
      // missing link looks the same as a stored 0.
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getGroupIdByMethod(long methodId, long itemId) {
    final String _sql = "select groupId from  tcb_menu_item_method where methodId=? and itemId=?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, methodId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      // Returns 0 when no link row has this method and item. If several rows match, the groupId of
      // the first row the cursor returns is used.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
