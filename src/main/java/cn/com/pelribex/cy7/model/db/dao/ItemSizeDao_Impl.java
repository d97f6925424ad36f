/*
 * Stores and reads the sizes of items in tcb_item_size through Room. The constructor builds one
 * insertion adapter and five reusable SQL statements. Each write method acquires its statement,
 * runs it inside a transaction and releases it in finally. Each read method binds parameters into
 * a pooled RoomSQLiteQuery, walks the returned Cursor, then closes the cursor and releases the
 * query. The size-info and price reads left-join tcb_item_plan to choose a price by plan number,
 * falling back to the size's own stdPrice, and the size-info reads also left-join tcb_size for the
 * name.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.bean.MultiSizeBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemSize;

import java.util.ArrayList;
import java.util.List;

public class ItemSizeDao_Impl implements ItemSizeDao {
  /**
   * Database that every statement and query runs against; it also supplies the transactions
   * wrapped around each write.
   */
  private final RoomDatabase __db;

  /**
   * Prepared INSERT shared across insertAll calls. With OR ABORT, a constraint clash makes the
   * statement throw, and the transaction in insertAll then discards the whole batch.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbItemSize;

  /**
   * A SharedSQLiteStatement hands out its compiled statement through acquire and takes it back
   * through release. Each write method below pairs the two, releasing in its finally block so an
   * exception cannot keep the statement checked out.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfClearSellOutAndLimit;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLimit;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSellOut;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUrgent;

  public ItemSizeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbItemSize = new EntityInsertionAdapter<DbItemSize>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a tid of 0 into SQL NULL before it reaches the tid column; any other
        // tid is inserted as given.
        return "INSERT OR ABORT INTO `tcb_item_size`(`tid`,`id`,`itemId`,`isDefault`,`stdPrice`,`limitQuantity`,`limitFlg`,`selloutFlg`,`costPrice`,`pointGroupId`,`isUrgent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbItemSize value) {
        // Bind positions 1 to 11 follow the column list in createQuery one for one, so reordering
        // either side without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getTid());
        stmt.bindLong(2, value.getId());
        stmt.bindLong(3, value.getItemId());
        stmt.bindLong(4, value.getIsDefault());
        // The four nullable values (stdPrice, limitQuantity, costPrice, pointGroupId) are bound as
        // SQL NULL when null. The other getters go straight into bindLong.
        if (value.getStdPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getStdPrice());
        }
        if (value.getLimitQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getLimitQuantity());
        }
        stmt.bindLong(7, value.getLimitFlg());
        stmt.bindLong(8, value.getSelloutFlg());
        if (value.getCostPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getCostPrice());
        }
        if (value.getPointGroupId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getPointGroupId());
        }
        stmt.bindLong(11, value.getIsUrgent());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        String _query = "delete from tcb_item_size";
        return _query;
      }
    };
    this.__preparedStmtOfClearSellOutAndLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it touches every row: limitQuantity becomes -1, and the
        // sell-out, limit and urgent flags become 0. These are the flags that updateLimit,
        // updateSellOut and updateUrgent later set to 1 for single sizes.
        String _query = "update tcb_item_size set limitQuantity=-1,selloutFlg=0,limitFlg=0,isUrgent=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLimit = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order is limitQuantity, then size id, then item id. updateLimit binds in
        // that order even though its Java parameters arrive as itemId, sizeId.
        String _query = "update tcb_item_size set  limitFlg=1,limitQuantity=? where id=? and itemId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSellOut = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The size id is bound first and the item id second, the reverse of the parameter order of
        // updateSellOut.
        String _query = "update tcb_item_size set selloutFlg=1 where id=? and itemId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUrgent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same size-then-item binding order as the sell-out statement, reversed from the
        // parameters of updateUrgent.
        String _query = "update tcb_item_size set  isUrgent=1 where id=? and itemId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbItemSize> list) {
    // The whole list goes in under one transaction. If any row throws, endTransaction runs without
    // setTransactionSuccessful, and none of the batch is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbItemSize.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and released after it ends, so it is
    // returned even when execution throws. Every row of the table is removed.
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
  public void clearSellOutAndLimit() {
    // Same acquire, transaction and release pattern as deleteAll, applied to the table-wide reset
    // of limits and flags.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSellOutAndLimit.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSellOutAndLimit.release(_stmt);
    }
  }

  @Override
  public void updateLimit(long itemId, long sizeId, double limitQuantity) {
    // Sets limitFlg=1 and the given limitQuantity on one size of one item. For example,
    // updateLimit(7, 3, 5.0) binds 5.0, 3, 7 and changes the row whose id is 3 and itemId is 7. If
    // no row matches, nothing changes and no error is raised.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLimit.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindDouble(1, limitQuantity);
      _stmt.bindLong(2, sizeId);
      _stmt.bindLong(3, itemId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLimit.release(_stmt);
    }
  }

  @Override
  public void updateSellOut(long itemId, long sizeId) {
    // Sets selloutFlg=1 on the row matching (sizeId, itemId). Repeating the call leaves the flag
    // at 1, and a row that does not exist is silently skipped.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSellOut.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, sizeId);
      _stmt.bindLong(2, itemId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSellOut.release(_stmt);
    }
  }

  @Override
  public void updateUrgent(long itemId, long sizeId) {
    // Sets isUrgent=1 for one size of an item. Like updateSellOut, matching zero rows is not an
    // error.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUrgent.acquire();
    __db.beginTransaction();
    try {
      _stmt.bindLong(1, sizeId);
      _stmt.bindLong(2, itemId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUrgent.release(_stmt);
    }
  }

  @Override
  public List<MultiSizeBean> getSizeInfoById(Long itemId, int plan, Long pointGroupId) {
    // The CASE picks priceOne, priceTwo or priceThree for plans 1, 2 and 3, and price for any
    // other plan. ifnull falls back to stdPrice when no plan row joins or the chosen column is
    // NULL. For example, plan 2 with a joined priceTwo of 12.5 gives 12.5, while plan 2 with no
    // tcb_item_plan row gives the size's stdPrice. The last clause keeps every row when
    // pointGroupId is null; otherwise it keeps rows with no group or with that group.
    final String _sql = "select t.id,t.itemId,ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,stdPrice) as stdPrice,t.[limitQuantity] as limitQty,t.[limitFlg],t.[selloutFlg],t.[isDefault],s.[name],t.[costPrice],t.pointGroupId,t.isUrgent from tcb_item_size t left join tcb_item_plan p on t.[itemId]=p. itemId and t.id=p.itemSizeId left join tcb_size s on t.[id]=s.id where t.itemId=? and  (? is null or pointGroupId is null or pointGroupId=?) ";
    // Four placeholders: the plan, the itemId, then the pointGroupId twice, because the filter
    // reads it in two places.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, plan);
    _argIndex = 2;
    // A null itemId binds SQL NULL, and t.itemId = NULL is never true, so the call returns an
    // empty list.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, itemId);
    }
    _argIndex = 3;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    _argIndex = 4;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // The cursor and the pooled query are both freed in finally, so an exception while mapping
    // rows does not leak them.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by the names in the SELECT, including the aliases stdPrice and
      // limitQty. Renaming an alias without changing these strings makes getColumnIndexOrThrow
      // throw.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfLimitQty = _cursor.getColumnIndexOrThrow("limitQty");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfPointGroupId = _cursor.getColumnIndexOrThrow("pointGroupId");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      // The list is presized from the cursor's row count. An item with no sizes yields an empty
      // list, never null.
      final List<MultiSizeBean> _result = new ArrayList<MultiSizeBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MultiSizeBean _item;
        _item = new MultiSizeBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final Double _tmpStdPrice;
        // The isNull checks keep NULL prices, quantities and group ids as null in the bean instead
        // of reading them as numbers.
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _item.setStdPrice(_tmpStdPrice);
        final Double _tmpLimitQty;
        if (_cursor.isNull(_cursorIndexOfLimitQty)) {
          _tmpLimitQty = null;
        } else {
          _tmpLimitQty = _cursor.getDouble(_cursorIndexOfLimitQty);
        }
        _item.setLimitQty(_tmpLimitQty);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _item.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _item.setSelloutFlg(_tmpSelloutFlg);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.setIsDefault(_tmpIsDefault);
        final String _tmpName;
        // name comes from the left-joined tcb_size, so it is null when no size row has the id
        // t.id.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item.setCostPrice(_tmpCostPrice);
        final Long _tmpPointGroupId;
        if (_cursor.isNull(_cursorIndexOfPointGroupId)) {
          _tmpPointGroupId = null;
        } else {
          _tmpPointGroupId = _cursor.getLong(_cursorIndexOfPointGroupId);
        }
        _item.setPointGroupId(_tmpPointGroupId);
        final boolean _tmpIsUrgent;
        final int _tmp;
        // isUrgent is stored as an integer; any nonzero value maps to true.
        _tmp = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpIsUrgent = _tmp != 0;
        _item.setUrgent(_tmpIsUrgent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MultiSizeBean> getSizeInfoById(Long itemId, int plan) {
    // Same columns and price rule as the four-argument overload, but without the point-group
    // filter, so every size of the item is returned.
    final String _sql = "select t.id,t.itemId,ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,stdPrice) as stdPrice,t.[limitQuantity] as limitQty,t.[limitFlg],t.[selloutFlg],t.[isDefault],s.[name],t.[costPrice],t.pointGroupId,t.isUrgent from tcb_item_size t left join tcb_item_plan p on t.[itemId]=p. itemId and t.id=p.itemSizeId left join tcb_size s on t.[id]=s.id where t.itemId=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, plan);
    _argIndex = 2;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, itemId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfLimitQty = _cursor.getColumnIndexOrThrow("limitQty");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfPointGroupId = _cursor.getColumnIndexOrThrow("pointGroupId");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final List<MultiSizeBean> _result = new ArrayList<MultiSizeBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MultiSizeBean _item;
        _item = new MultiSizeBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        _item.setItemId(_tmpItemId);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _item.setStdPrice(_tmpStdPrice);
        final Double _tmpLimitQty;
        if (_cursor.isNull(_cursorIndexOfLimitQty)) {
          _tmpLimitQty = null;
        } else {
          _tmpLimitQty = _cursor.getDouble(_cursorIndexOfLimitQty);
        }
        _item.setLimitQty(_tmpLimitQty);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _item.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _item.setSelloutFlg(_tmpSelloutFlg);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        _item.setIsDefault(_tmpIsDefault);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item.setCostPrice(_tmpCostPrice);
        final Long _tmpPointGroupId;
        if (_cursor.isNull(_cursorIndexOfPointGroupId)) {
          _tmpPointGroupId = null;
        } else {
          _tmpPointGroupId = _cursor.getLong(_cursorIndexOfPointGroupId);
        }
        _item.setPointGroupId(_tmpPointGroupId);
        final boolean _tmpIsUrgent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpIsUrgent = _tmp != 0;
        _item.setUrgent(_tmpIsUrgent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MultiSizeBean getSizeInfoById(Long itemId, Long sizeId, int plan) {
    // Narrows the result to one size of the item. limit 1 keeps a single row even if several
    // tcb_item_plan rows join to it.
    final String _sql = "select t.id,t.itemId,ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,stdPrice) as stdPrice,t.[limitQuantity] as limitQty,t.[limitFlg],t.[selloutFlg],t.[isDefault],s.[name],t.[costPrice],t.pointGroupId,t.isUrgent from tcb_item_size t left join tcb_item_plan p on t.[itemId]=p. itemId and t.id=p.itemSizeId left join tcb_size s on t.[id]=s.id where t.itemId=? and t.id = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, plan);
    _argIndex = 2;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, itemId);
    }
    _argIndex = 3;
    if (sizeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, sizeId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfLimitQty = _cursor.getColumnIndexOrThrow("limitQty");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isDefault");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfPointGroupId = _cursor.getColumnIndexOrThrow("pointGroupId");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final MultiSizeBean _result;
      // When no row matches, the method returns null rather than an empty bean, so callers have to
      // check for null.
      if(_cursor.moveToFirst()) {
        _result = new MultiSizeBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _result.setStdPrice(_tmpStdPrice);
        final Double _tmpLimitQty;
        if (_cursor.isNull(_cursorIndexOfLimitQty)) {
          _tmpLimitQty = null;
        } else {
          _tmpLimitQty = _cursor.getDouble(_cursorIndexOfLimitQty);
        }
        _result.setLimitQty(_tmpLimitQty);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _result.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _result.setSelloutFlg(_tmpSelloutFlg);
        final int _tmpIsDefault;
        _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault);
        _result.setIsDefault(_tmpIsDefault);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _result.setCostPrice(_tmpCostPrice);
        final Long _tmpPointGroupId;
        if (_cursor.isNull(_cursorIndexOfPointGroupId)) {
          _tmpPointGroupId = null;
        } else {
          _tmpPointGroupId = _cursor.getLong(_cursorIndexOfPointGroupId);
        }
        _result.setPointGroupId(_tmpPointGroupId);
        final boolean _tmpIsUrgent;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpIsUrgent = _tmp != 0;
        _result.setUrgent(_tmpIsUrgent);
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
  public double getLimitQtyById(long itemId, long sizeId) {
    // Returns the stored limit for one size. A missing row yields 0.0, and after
    // clearSellOutAndLimit the stored value reads as -1.0.
    final String _sql = "select limitQuantity from tcb_item_size where id=? and itemId=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sizeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getLimitFlg(long itemId, long sizeId) {
    // A missing row returns 0, the same value that clearSellOutAndLimit writes to limitFlg.
    final String _sql = "select limitFlg from tcb_item_size where id=? and itemId=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sizeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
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

  @Override
  public int getCount(long itemId) {
    // Counts the item's sizes whose selloutFlg is 0, that is, sizes not marked sold out. count
    // always returns one row, so an item with no sizes gets 0 from the query itself.
    final String _sql = "select count(selloutFlg) from tcb_item_size where selloutFlg=0 and itemId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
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

  @Override
  public Double getCost(long itemId, long sizeId) {
    // There is no limit clause; if several rows match, only the first one reached by moveToFirst
    // is read. null is returned both for a missing row and for a NULL costPrice.
    final String _sql = "select costPrice from tcb_item_size where id=? and itemId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sizeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getDouble(0);
        }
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
  public int getSelloutFlg(long itemId, long sizeId) {
    // A missing row reads as 0, the same value as a size not marked sold out.
    final String _sql = "select selloutFlg from tcb_item_size where id=? and itemId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sizeId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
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

  @Override
  public int getByItemAndGroupId(Long id, Long pointGroupId) {
    // Counts the item's sizes that pass the group filter. With a null pointGroupId every size
    // counts; otherwise sizes with no group or with that group count. For example, sizes with
    // groups null, 4 and 5 and a pointGroupId of 4 give 2.
    final String _sql = "select count(id) from tcb_item_size where itemId=? and (? is null or pointGroupId is null or pointGroupId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    _argIndex = 2;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    _argIndex = 3;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    final Cursor _cursor = __db.query(_statement);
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

  @Override
  public double getMulitItemPrice(int currentPlan, long itemId, long sizeId) {
    // Uses the same plan-to-price rule as getSizeInfoById but returns only the price. For example,
    // currentPlan 3 reads priceThree, while 0 or 4 reads price. No matching size gives 0.0.
    final String _sql = "select ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,t.stdPrice) as stdPrice from tcb_item_size t  left join tcb_item_plan p on t.[itemId]=p.itemId  and t.id = p.itemSizeId where t.itemId=? and t.id =? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, currentPlan);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, sizeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getDouble(0);
      } else {
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getSizeCountById(Long itemId) {
    // Counts all sizes of one item. A null itemId matches no row and gives 0.
    final String _sql = "select count(id) from tcb_item_size  where itemId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, itemId);
    }
    final Cursor _cursor = __db.query(_statement);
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

  @Override
  public int getSizeCountById(Long itemId, Long id) {
    // Gives 0 when the item has no size with this id, and a positive count when it does. A null in
    // either argument matches nothing.
    final String _sql = "select count(id) from tcb_item_size  where itemId=? and id =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, itemId);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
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
