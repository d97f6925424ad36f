/*
 * Reads and writes the tcb_method table through Room, turning DbMethod entities into insert rows
 * and query rows into MakeMethod objects. Writes go through an insertion adapter and a shared
 * delete statement, both built once in the constructor and reused, and each write runs in its own
 * transaction on __db. Every read follows one pattern: acquire a pooled RoomSQLiteQuery, bind
 * longs by position, run it on __db, resolve column indexes by name, copy each row into a new
 * MakeMethod, then close the cursor and release the statement in finally. The fee column is
 * selected as raisePrice in every query. The list queries differ only in their filters on
 * parentId, fee=0, a group link table and ids excluded through tcb_pri_method.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.model.db.tables.DbMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * The unchecked warning is suppressed because the insertion adapter field is held as a raw
 * EntityInsertionAdapter and is then handed a List<DbMethod> in insertAll.
 */
@SuppressWarnings("unchecked")
public class MethodDao_Impl implements MethodDao {
  /**
   * Database that every statement and query runs against. Its beginTransaction/endTransaction pair
   * wraps both writes, and its query method runs each read.
   */
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by each insertAll call; it pairs the insert SQL with
   * the bind method that fills the statement for one DbMethod at a time.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbMethod;

  /**
   * Shared statement for deleteAll; it must be acquired before use and released afterwards so that
   * later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The SQL and the bind method must agree: bind fills placeholders 1 to 11 in exactly the
    // column order listed in the INSERT, so adding or moving a column means changing both
    // together.
    this.__insertionAdapterOfDbMethod = new EntityInsertionAdapter<DbMethod>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row that breaks a table constraint, such as an id that already exists,
        // fail with an exception instead of replacing the old row; inside insertAll that failure
        // rolls back the whole batch.
        return "INSERT OR ABORT INTO `tcb_method`(`id`,`code`,`name`,`pinyin`,`fee`,`isRelaCount`,`parentId`,`boxId`,`isNeedFee`,`feeType`,`feePercentage`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbMethod value) {
        // The id is always bound as a value, never as NULL, because getId is passed straight to
        // bindLong.
        stmt.bindLong(1, value.getId());
        // Strings are null-checked because bindString does not accept null; a null code, name,
        // pinyin or boxId is stored as SQL NULL instead.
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
        // fee and feePercentage are bound as doubles and isRelaCount, parentId and feeType as
        // longs, with no null check, since these getters are passed straight to the primitive bind
        // calls.
        stmt.bindDouble(5, value.getFee());
        stmt.bindLong(6, value.getIsRelaCount());
        stmt.bindLong(7, value.getParentId());
        if (value.getBoxId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBoxId());
        }
        final int _tmp;
        // SQLite has no boolean type, so isNeedFee is stored as 1 for true and 0 for false; the
        // readers below turn any nonzero value back into true.
        _tmp = value.isNeedFee() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getFeeType());
        stmt.bindDouble(11, value.getFeePercentage());
      }
    };
    // The delete has no placeholders, so one shared statement can serve every deleteAll call
    // unchanged.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_method";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list as one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction in finally rolls back every row already inserted, so either all
   * rows are stored or none are. An empty list commits with nothing inserted.
   */
  @Override
  public void insertAll(List<DbMethod> methods) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbMethod.insert(methods);
      // Success is marked only after insert returns; only then does endTransaction commit instead
      // of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every row of tcb_method, with no condition, in one transaction; rows in other tables
   * such as tcb_pri_method are not touched.
   */
  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction starts and released in finally after
    // endTransaction, so it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows that executeUpdateDelete returns is not used; an already empty
      // table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Lists the methods under one parent, leaving out any whose id already appears in tcb_pri_method
   * for the given itemId. The bind order is the reverse of the argument order: parentId fills
   * placeholder 1 and itemId placeholder 2, matching their order in the SQL. For example, with
   * parentId 5 and itemId 9, a method with id 12 under parent 5 is dropped if tcb_pri_method holds
   * a row with id 12 and itemId 9.
   */
  @Override
  public List<MakeMethod> getMethodByItemIdAndParentId(long itemId, long parentId) {
    // fee is aliased as raisePrice, so the cursor is searched for raisePrice rather than fee;
    // changing the alias or the lookup without the other makes getColumnIndexOrThrow throw.
    final String _sql = "select id,name,isRelaCount,fee as raisePrice,boxId,pinyin,code,isNeedFee,feeType,feePercentage from  tcb_method where parentId=? and id not in(select id from tcb_pri_method where itemId=?)";
    // The 2 is the number of placeholders. acquire can return a pooled query object, which is why
    // release is called in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once by name before the loop, so each row is read by plain
      // index; a missing column throws here before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRelaCount = _cursor.getColumnIndexOrThrow("isRelaCount");
      final int _cursorIndexOfFee = _cursor.getColumnIndexOrThrow("raisePrice");
      final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("boxId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfNeedFee = _cursor.getColumnIndexOrThrow("isNeedFee");
      final int _cursorIndexOfFeeType = _cursor.getColumnIndexOrThrow("feeType");
      final int _cursorIndexOfFeePercentage = _cursor.getColumnIndexOrThrow("feePercentage");
      // getCount presizes the list to the number of rows; a query with no matches returns an empty
      // list, never null.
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
        // Booleans are read as integers, and any nonzero value counts as true, which matches the
        // 1/0 written by the insert adapter.
        _tmpIsRelaCount = _cursor.getInt(_cursorIndexOfIsRelaCount) != 0;
        _item.setRelaCount(_tmpIsRelaCount);
        final Double _tmpRaisePrice;
        // raisePrice is a nullable Double, so a SQL NULL fee stays null instead of being read as
        // 0.0 by getDouble.
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpRaisePrice = null;
        } else {
          _tmpRaisePrice = _cursor.getDouble(_cursorIndexOfFee);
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
        _tmpIsNeedFee = _cursor.getInt(_cursorIndexOfNeedFee) != 0;
        _item.setNeedFee(_tmpIsNeedFee);
        final int _tmpFeeType;
        // feeType and feePercentage are read into primitives with no isNull check, unlike
        // raisePrice.
        _tmpFeeType = _cursor.getInt(_cursorIndexOfFeeType);
        _item.setFeeType(_tmpFeeType);
        final double _tmpFeePercentage;
        _tmpFeePercentage = _cursor.getDouble(_cursorIndexOfFeePercentage);
        _item.setFeePercentage(_tmpFeePercentage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both steps run even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as the two-argument version, but it also drops any id listed in excludeMethodIds.
   * The SQL is built at run time because the IN list needs one placeholder per id.
   */
  @Override
  public List<MakeMethod> getMethodByItemIdAndParentId(long itemId, long parentId,
      List<Long> excludeMethodIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select id,name,isRelaCount,fee as raisePrice,boxId,pinyin,code,isNeedFee,feeType,feePercentage");
    _stringBuilder.append(" from  tcb_method where parentId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and id not in(select id from tcb_pri_method where itemId=");
    _stringBuilder.append("?");
    _stringBuilder.append(")");
    _stringBuilder.append("and id not in (");
    // excludeMethodIds must not be null, since size() is called on it directly.
    final int _inputSize = excludeMethodIds.size();
    // appendPlaceholders writes one ? per id, separated by commas; with three ids the clause
    // becomes not in (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Two fixed placeholders plus one per excluded id. Three ids give _argCount 5, with parentId
    // at 1, itemId at 2 and the ids at 3, 4 and 5 in list order.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 3;
    // Ids are bound in iteration order, starting right after the two fixed placeholders, so the
    // placeholder count and the bound values always match the list size.
    for (Long _item : excludeMethodIds) {
      // A null element is bound as SQL NULL. Under SQL rules, id not in a list that holds NULL is
      // never true, so any null in the list makes the query return no rows.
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
      final int _cursorIndexOfIsRelaCount = _cursor.getColumnIndexOrThrow("isRelaCount");
      final int _cursorIndexOfFee = _cursor.getColumnIndexOrThrow("raisePrice");
      final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("boxId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfNeedFee = _cursor.getColumnIndexOrThrow("isNeedFee");
      final int _cursorIndexOfFeeType = _cursor.getColumnIndexOrThrow("feeType");
      final int _cursorIndexOfFeePercentage = _cursor.getColumnIndexOrThrow("feePercentage");
      // Rows are mapped field by field exactly as in the two-argument version, again with
      // raisePrice kept nullable.
      final List<MakeMethod> _result = new ArrayList<MakeMethod>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MakeMethod _item_1;
        _item_1 = new MakeMethod();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final boolean _tmpIsRelaCount;
        _tmpIsRelaCount = _cursor.getInt(_cursorIndexOfIsRelaCount) != 0;
        _item_1.setRelaCount(_tmpIsRelaCount);
        final Double _tmpRaisePrice;
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpRaisePrice = null;
        } else {
          _tmpRaisePrice = _cursor.getDouble(_cursorIndexOfFee);
        }
        _item_1.setRaisePrice(_tmpRaisePrice);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _item_1.setBoxId(_tmpBoxId);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item_1.setPinyin(_tmpPinyin);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item_1.setCode(_tmpCode);
        final boolean _tmpIsNeedFee;
        _tmpIsNeedFee = _cursor.getInt(_cursorIndexOfNeedFee) != 0;
        _item_1.setNeedFee(_tmpIsNeedFee);
        final int _tmpFeeType;
        _tmpFeeType = _cursor.getInt(_cursorIndexOfFeeType);
        _item_1.setFeeType(_tmpFeeType);
        final double _tmpFeePercentage;
        _tmpFeePercentage = _cursor.getDouble(_cursorIndexOfFeePercentage);
        _item_1.setFeePercentage(_tmpFeePercentage);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Like getMethodByItemIdAndParentId, but only rows whose fee equals 0 are kept, so every
   * returned raisePrice is 0.0; a row with a NULL fee fails fee=0 and is left out.
   */
  @Override
  public List<MakeMethod> getMethodByItemIdAndParentIdWithoutFee(long itemId, long parentId) {
    final String _sql = "select id,name,isRelaCount,fee as raisePrice,boxId,pinyin,code,isNeedFee,feeType,feePercentage from  tcb_method where parentId=? and fee=0 and id not in(select id from tcb_pri_method where itemId=? )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRelaCount = _cursor.getColumnIndexOrThrow("isRelaCount");
      final int _cursorIndexOfFee = _cursor.getColumnIndexOrThrow("raisePrice");
      final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("boxId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfNeedFee = _cursor.getColumnIndexOrThrow("isNeedFee");
      final int _cursorIndexOfFeeType = _cursor.getColumnIndexOrThrow("feeType");
      final int _cursorIndexOfFeePercentage = _cursor.getColumnIndexOrThrow("feePercentage");
      // An empty list comes back when the parent has no zero-fee methods or all of them are
      // excluded through tcb_pri_method.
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
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpRaisePrice = null;
        } else {
          _tmpRaisePrice = _cursor.getDouble(_cursorIndexOfFee);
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
        _tmpIsNeedFee = _cursor.getInt(_cursorIndexOfNeedFee) != 0;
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
   * Looks up one id in both tcb_method and tcb_pri_method, binding the same id to both
   * placeholders. UNION merges the two selects and removes exact duplicate rows, and limit 1
   * applies to the combined result, so at most one row is read.
   */
  @Override
  public MakeMethod getMethodById(long id) {
    // The extra spaces inside the SQL are ignored by SQLite. Both selects list the same ten
    // columns in the same order, which UNION needs in order to line them up.
    final String _sql = "select id,name,isRelaCount,fee as raisePrice,boxId,pinyin,code,isNeedFee,feeType,feePercentage            from  tcb_method  where id=?             union              select id,name,isRelaCount,fee as raisePrice,boxId,pinyin,code ,isNeedFee,feeType,feePercentage             from  tcb_pri_method where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRelaCount = _cursor.getColumnIndexOrThrow("isRelaCount");
      final int _cursorIndexOfFee = _cursor.getColumnIndexOrThrow("raisePrice");
      final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("boxId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfNeedFee = _cursor.getColumnIndexOrThrow("isNeedFee");
      final int _cursorIndexOfFeeType = _cursor.getColumnIndexOrThrow("feeType");
      final int _cursorIndexOfFeePercentage = _cursor.getColumnIndexOrThrow("feePercentage");
      final MakeMethod _result;
      // moveToFirst returns false when neither table has the id; the method then returns null, so
      // callers must check for null before using the result.
      if(_cursor.moveToFirst()) {
        _result = new MakeMethod();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final boolean _tmpIsRelaCount;
        _tmpIsRelaCount = _cursor.getInt(_cursorIndexOfIsRelaCount) != 0;
        _result.setRelaCount(_tmpIsRelaCount);
        final Double _tmpRaisePrice;
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpRaisePrice = null;
        } else {
          _tmpRaisePrice = _cursor.getDouble(_cursorIndexOfFee);
        }
        _result.setRaisePrice(_tmpRaisePrice);
        final String _tmpBoxId;
        _tmpBoxId = _cursor.getString(_cursorIndexOfBoxId);
        _result.setBoxId(_tmpBoxId);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _result.setPinyin(_tmpPinyin);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _result.setCode(_tmpCode);
        final boolean _tmpIsNeedFee;
        _tmpIsNeedFee = _cursor.getInt(_cursorIndexOfNeedFee) != 0;
        _result.setNeedFee(_tmpIsNeedFee);
        final int _tmpFeeType;
        _tmpFeeType = _cursor.getInt(_cursorIndexOfFeeType);
        _result.setFeeType(_tmpFeeType);
        final double _tmpFeePercentage;
        _tmpFeePercentage = _cursor.getDouble(_cursorIndexOfFeePercentage);
        _result.setFeePercentage(_tmpFeePercentage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The itemId argument is compared with the parentId column, and there is no tcb_pri_method
   * exclusion, so every method under that parent is returned.
   */
  @Override
  public List<MakeMethod> getMethodByItemId(long itemId) {
    final String _sql = "select id,name,isRelaCount,fee as raisePrice,boxId,pinyin,code,isNeedFee,feeType,feePercentage from  tcb_method where parentId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRelaCount = _cursor.getColumnIndexOrThrow("isRelaCount");
      final int _cursorIndexOfFee = _cursor.getColumnIndexOrThrow("raisePrice");
      final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("boxId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfNeedFee = _cursor.getColumnIndexOrThrow("isNeedFee");
      final int _cursorIndexOfFeeType = _cursor.getColumnIndexOrThrow("feeType");
      final int _cursorIndexOfFeePercentage = _cursor.getColumnIndexOrThrow("feePercentage");
      // An itemId with no matching rows gives an empty list.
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
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpRaisePrice = null;
        } else {
          _tmpRaisePrice = _cursor.getDouble(_cursorIndexOfFee);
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
        _tmpIsNeedFee = _cursor.getInt(_cursorIndexOfNeedFee) != 0;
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
   * Like getMethodByItemId, with itemId still matched against parentId, but only rows with fee
   * equal to 0 are kept, so every returned raisePrice is 0.0.
   */
  @Override
  public List<MakeMethod> getMethodByItemIdWithoutFee(long itemId) {
    final String _sql = "select id,name,isRelaCount,fee as raisePrice,boxId,pinyin,code ,isNeedFee,feeType,feePercentage from  tcb_method where parentId=? and fee=0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRelaCount = _cursor.getColumnIndexOrThrow("isRelaCount");
      final int _cursorIndexOfFee = _cursor.getColumnIndexOrThrow("raisePrice");
      final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("boxId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfNeedFee = _cursor.getColumnIndexOrThrow("isNeedFee");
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
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpRaisePrice = null;
        } else {
          _tmpRaisePrice = _cursor.getDouble(_cursorIndexOfFee);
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
        _tmpIsNeedFee = _cursor.getInt(_cursorIndexOfNeedFee) != 0;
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
   * Returns the methods linked to a group through tcb_method_group_method, ordered by the link
   * table's sortOrder. The where test on tmgm.groupId drops method rows that have no link, so only
   * linked methods come back, and a method linked twice to the same group appears twice.
   */
  @Override
  public List<MakeMethod> getMethodByGroupId(long groupId) {
    // The selected columns carry the tm prefix, but the cursor column names are still id, name and
    // so on, which is what the lookups below expect.
    final String _sql = "select tm.id,tm.name,tm.isRelaCount,tm.fee as raisePrice,tm.boxId,tm.pinyin,tm.code,tm.isNeedFee,feeType,feePercentage from tcb_method tm left join tcb_method_group_method tmgm on tm.id=tmgm.methodId where tmgm.groupId=? order by tmgm.sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRelaCount = _cursor.getColumnIndexOrThrow("isRelaCount");
      final int _cursorIndexOfFee = _cursor.getColumnIndexOrThrow("raisePrice");
      final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("boxId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfNeedFee = _cursor.getColumnIndexOrThrow("isNeedFee");
      final int _cursorIndexOfFeeType = _cursor.getColumnIndexOrThrow("feeType");
      final int _cursorIndexOfFeePercentage = _cursor.getColumnIndexOrThrow("feePercentage");
      // Rows arrive already sorted by sortOrder, and the list keeps that order; rows with equal
      // sortOrder have no fixed order between them.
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
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpRaisePrice = null;
        } else {
          _tmpRaisePrice = _cursor.getDouble(_cursorIndexOfFee);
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
        _tmpIsNeedFee = _cursor.getInt(_cursorIndexOfNeedFee) != 0;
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
   * Same join and ordering as getMethodByGroupId, but only linked methods with fee equal to 0 are
   * returned.
   */
  @Override
  public List<MakeMethod> getMethodByGroupIdWithoutFee(long groupId) {
    final String _sql = "select tm.id,tm.name,tm.isRelaCount,tm.fee as raisePrice,tm.boxId,tm.pinyin,tm.code,tm.isNeedFee,feeType,feePercentage from tcb_method tm left join tcb_method_group_method tmgm on tm.id=tmgm.methodId where tmgm.groupId=? and fee=0 order by tmgm.sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsRelaCount = _cursor.getColumnIndexOrThrow("isRelaCount");
      final int _cursorIndexOfFee = _cursor.getColumnIndexOrThrow("raisePrice");
      final int _cursorIndexOfBoxId = _cursor.getColumnIndexOrThrow("boxId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfNeedFee = _cursor.getColumnIndexOrThrow("isNeedFee");
      final int _cursorIndexOfFeeType = _cursor.getColumnIndexOrThrow("feeType");
      final int _cursorIndexOfFeePercentage = _cursor.getColumnIndexOrThrow("feePercentage");
      // An empty list is returned when the group has no zero-fee methods linked to it.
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
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpRaisePrice = null;
        } else {
          _tmpRaisePrice = _cursor.getDouble(_cursorIndexOfFee);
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
        _tmpIsNeedFee = _cursor.getInt(_cursorIndexOfNeedFee) != 0;
        _item.setNeedFee(_tmpIsNeedFee);
        final int _tmpFeeType;
        _tmpFeeType = _cursor.getInt(_cursorIndexOfFeeType);
        _item.setFeeType(_tmpFeeType);
        final double _tmpFeePercentage;
        _tmpFeePercentage = _cursor.getDouble(_cursorIndexOfFeePercentage);
        _item.setFeePercentage(_tmpFeePercentage);
        _result.add(_item);
      }
      // The list keeps the sortOrder ordering from the query, with raisePrice 0.0 on every item.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
