/*
 * Stores, clears and reads rows of tcb_pri_method through a RoomDatabase handed in at
 * construction. The constructor builds one insertion adapter and one reusable delete statement.
 * insertAll and deleteAll run these inside a transaction that is committed only if the statement
 * finishes without throwing. Each of the four read methods binds itemId to a pooled
 * RoomSQLiteQuery, walks a Cursor, and closes the cursor and releases the query in a finally
 * block. Two of them map rows into MakeMethod objects and expose the fee column as raisePrice; the
 * other two return matching ids or a count.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.model.db.tables.DbItemMethod;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class ItemMethodDao_Impl implements ItemMethodDao {
  /**
   * Every method uses this database for its writes, queries and transaction calls.
   */
  private final RoomDatabase db;

  /**
   * Maps one DbItemMethod to the twelve placeholders of the insert below, so the column order in
   * the SQL and the bind indexes 1 to 12 must stay in step.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbItemMethod;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ItemMethodDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDbItemMethod = new EntityInsertionAdapter<DbItemMethod>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a tid of 0 into NULL, so a default-valued tid is not written as 0; any
        // other tid is inserted as given. OR ABORT makes a constraint conflict fail the statement
        // with an exception.
        return "INSERT OR ABORT INTO `tcb_pri_method`(`tid`,`id`,`itemId`,`code`,`name`,`pinyin`,`fee`,`isRelaCount`,`boxId`,`isNeedFee`,`feeType`,`feePercentage`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbItemMethod value) {
        stmt.bindLong(1, value.getTid());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getItemId());
        // Each nullable object field (code, name, pinyin, fee, boxId) is bound as SQL NULL when it
        // is null, instead of being passed to bindString or bindDouble.
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getPinyin() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPinyin());
        }
        if (value.getFee() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getFee());
        }
        stmt.bindLong(8, value.getIsRelaCount());
        if (value.getBoxId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBoxId());
        }
        // SQLite has no boolean type, so isNeedFee is stored as 1 or 0, and the readers turn it
        // back with != 0.
        final int _tmp;
        _tmp = value.isNeedFee() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getFeeType());
        stmt.bindDouble(12, value.getFeePercentage());
      }
    };
    // Built once and reused by deleteAll through acquire and release, so the SQL is not compiled
    // again on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_pri_method";
        return _query;
      }
    };
  }

  /**
   * All rows go in one transaction. If any insert throws, for example on an OR ABORT conflict,
   * setTransactionSuccessful is skipped and endTransaction rolls back every row of the list.
   */
  @Override
  public void insertAll(List<DbItemMethod> list) {
    db.beginTransaction();
    try {
      __insertionAdapterOfDbItemMethod.insert(list);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is released in finally after endTransaction, so it is returned for reuse even
    // when the delete throws.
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

  /**
   * Selects the rows of one item and builds a MakeMethod for each. fee is aliased to raisePrice so
   * the column index lookup below finds it under that name. An item with no rows gives an empty
   * list.
   */
  @Override
  public List<MakeMethod> getMethodByItemId(long itemId) {
    final String _sql = "select id,name,isRelaCount,fee as raisePrice,boxId,isNeedFee,feeType,feePercentage from tcb_pri_method where itemId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRelaCount = _cursor.getColumnIndexOrThrow("isRelaCount");
      final int _cursorIndexOfRaisePrice = _cursor.getColumnIndexOrThrow("raisePrice");
      final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("boxId");
      final int _cursorIndexOfIsNeedFee = _cursor.getColumnIndexOrThrow("isNeedFee");
      final int _cursorIndexOfFeeType = _cursor.getColumnIndexOrThrow("feeType");
      final int _cursorIndexOfFeePercentage = _cursor.getColumnIndexOrThrow("feePercentage");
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
        // Integer flags map to booleans by != 0, so any nonzero value, such as 2, reads as true.
        _tmpIsRelaCount = _cursor.getInt(_cursorIndexOfIsRelaCount) != 0;
        _item.setRelaCount(_tmpIsRelaCount);
        final Double _tmpRaisePrice;
        // raisePrice is a Double, so a NULL fee stays null here rather than being read as a
        // number.
        if (_cursor.isNull(_cursorIndexOfRaisePrice)) {
          _tmpRaisePrice = null;
        } else {
          _tmpRaisePrice = _cursor.getDouble(_cursorIndexOfRaisePrice);
        }
        _item.setRaisePrice(_tmpRaisePrice);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item.setBoxId(_tmpBoxId);
        final boolean _tmpIsNeedFee;
        _tmpIsNeedFee = _cursor.getInt(_cursorIndexOfIsNeedFee) != 0;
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

  /**
   * Returns the ids, not a count, of the item's rows whose name or pinyin contains methodString
   * anywhere; for example, "ab" matches a name "xaby". The same string fills both the second and
   * the third placeholder.
   */
  @Override
  public List<Long> countMethodByItemId(long itemId, String methodString) {
    final String _sql = "select id from (select * from tcb_pri_method where itemId=?) where name Like '%' || (?)|| '%' or pinyin Like '%' || (?)|| '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 2;
    // A null methodString is bound as NULL. Concatenating NULL yields NULL and LIKE NULL is never
    // true, so the list comes back empty.
    if (methodString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, methodString);
    }
    _argIndex = 3;
    if (methodString == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, methodString);
    }
    final Cursor _cursor = db.query(_statement);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // id is read as a boxed Long, so a NULL id is added as null instead of 0.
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

  /**
   * Uses the same mapping as getMethodByItemId but keeps only rows whose fee equals 0. Rows with a
   * NULL fee fail fee=0 and are left out.
   */
  @Override
  public List<MakeMethod> getMethodByItemIdWithoutFee(long itemId) {
    final String _sql = "select id,name,isRelaCount,fee as raisePrice,boxId,isNeedFee,feeType,feePercentage from tcb_pri_method where itemId=? and fee=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRelaCount = _cursor.getColumnIndexOrThrow("isRelaCount");
      final int _cursorIndexOfRaisePrice = _cursor.getColumnIndexOrThrow("raisePrice");
      final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("boxId");
      final int _cursorIndexOfIsNeedFee = _cursor.getColumnIndexOrThrow("isNeedFee");
      final int _cursorIndexOfFeeType = _cursor.getColumnIndexOrThrow("feeType");
      final int _cursorIndexOfFeePercentage = _cursor.getColumnIndexOrThrow("feePercentage");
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
        _tmpIsRelaCount = _cursor.getInt(_cursorIndexOfIsRelaCount) != 0;
        _item.setRelaCount(_tmpIsRelaCount);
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
        final boolean _tmpIsNeedFee;
        _tmpIsNeedFee = _cursor.getInt(_cursorIndexOfIsNeedFee) != 0;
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

  /**
   * count(*) returns one row even when nothing matches, giving 0; the else branch covers a cursor
   * with no row at all.
   */
  @Override
  public int countMethodByItemIdWithoutFee(long itemId) {
    final String _sql = "select count(*) from tcb_pri_method where itemId=? and fee=0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = db.query(_statement);
    try {
      final int _result;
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
}
