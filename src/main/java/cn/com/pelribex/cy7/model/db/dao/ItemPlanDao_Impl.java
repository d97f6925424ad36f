/*
 * Stores and reads per-item, per-size price plans in table tcb_item_plan on top of a Room
 * database. Writes go through prepared statements held in fields: a batch insertion adapter, a
 * shared delete-all statement and a shared statement that flags a plan as time-priced. Each write
 * runs inside its own transaction. The shared statements are acquired before that transaction and
 * released in a finally block, so they can be reused. Reads acquire a pooled RoomSQLiteQuery, bind
 * the item id and size id, use only the first matching row, then close the cursor and release the
 * query.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.model.db.tables.DbItemPlan;

import java.util.List;

@SuppressWarnings("unchecked")
public class ItemPlanDao_Impl implements ItemPlanDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbItemPlan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIsTimePrice;

  public ItemPlanDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The tid placeholder is wrapped in nullif(?, 0), so a tid of 0 is stored as NULL and any
    // other tid is inserted as given. INSERT OR ABORT makes a constraint conflict fail the
    // statement instead of replacing or skipping the row.
    this.__insertionAdapterOfDbItemPlan = new EntityInsertionAdapter<DbItemPlan>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `tcb_item_plan`(`tid`,`itemId`,`itemSizeId`,`price`,`priceOne`,`priceTwo`,`priceThree`,`salePrice`,`promotePrice`,`priceType`,`isTimePrice`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbItemPlan value) {
        stmt.bindLong(1, value.getTid());
        stmt.bindLong(2, value.getItemId());
        stmt.bindLong(3, value.getItemSizeId());
        // The four tier prices are nullable Double values and bind as SQL NULL when absent, which
        // the price-flag lookups elsewhere fall back on through ifnull.
        if (value.getPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getPrice());
        }
        if (value.getPriceOne() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getPriceOne());
        }
        if (value.getPriceTwo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getPriceTwo());
        }
        if (value.getPriceThree() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getPriceThree());
        }
        // These last four columns are bound with no null check, so each insert always stores a
        // numeric value for them.
        stmt.bindDouble(8, value.getSalePrice());
        stmt.bindDouble(9, value.getPromotePrice());
        stmt.bindLong(10, value.getPriceType());
        stmt.bindLong(11, value.getIsTimePrice());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_item_plan";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsTimePrice = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only ever sets the flag to 1 for every row matching the item and size pair; nothing in
        // this class sets it back to 0 apart from deleting the rows.
        final String _query = "update tcb_item_plan set isTimePrice = 1  where itemId=? and itemSizeId=?";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbItemPlan> itemPlans) {
    // The whole list is inserted in one transaction, so if any row aborts, endTransaction runs
    // without setTransactionSuccessful and the entire batch is rolled back. An empty list commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbItemPlan.insert(itemPlans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquiring before the transaction and releasing in finally returns the shared statement to
    // reuse even when executeUpdateDelete throws.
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
  public void updateIsTimePrice(long itemId, long itemSizeId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsTimePrice.acquire();
    __db.beginTransaction();
    try {
      // The item id binds to the first placeholder and the size id to the second, matching their
      // order in the update's where clause.
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, itemId);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, itemSizeId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsTimePrice.release(_stmt);
    }
  }

  /**
   * Returns null when no plan exists for the pair. If several rows match, only the first one
   * SQLite returns is mapped.
   */
  @Override
  public DbItemPlan getInfoById(long id, long itemSiezId) {
    final String _sql = "select * from tcb_item_plan where itemId=? and itemSizeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemSiezId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfTid = _cursor.getColumnIndexOrThrow("tid");
      final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
      final int _cursorIndexOfItemSizeId = _cursor.getColumnIndexOrThrow("itemSizeId");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfPriceOne = _cursor.getColumnIndexOrThrow("priceOne");
      final int _cursorIndexOfPriceTwo = _cursor.getColumnIndexOrThrow("priceTwo");
      final int _cursorIndexOfPriceThree = _cursor.getColumnIndexOrThrow("priceThree");
      final int _cursorIndexOfSalePrice = _cursor.getColumnIndexOrThrow("salePrice");
      final int _cursorIndexOfPromotePrice = _cursor.getColumnIndexOrThrow("promotePrice");
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final DbItemPlan _result;
      if(_cursor.moveToFirst()) {
        _result = new DbItemPlan();
        final long _tmpTid;
        _tmpTid = _cursor.getLong(_cursorIndexOfTid);
        _result.setTid(_tmpTid);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        _result.setItemId(_tmpItemId);
        final long _tmpItemSizeId;
        _tmpItemSizeId = _cursor.getLong(_cursorIndexOfItemSizeId);
        _result.setItemSizeId(_tmpItemSizeId);
        final Double _tmpPrice;
        // The tier prices are checked with isNull first, so a NULL column stays null in the entity
        // instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        }
        _result.setPrice(_tmpPrice);
        final Double _tmpPriceOne;
        if (_cursor.isNull(_cursorIndexOfPriceOne)) {
          _tmpPriceOne = null;
        } else {
          _tmpPriceOne = _cursor.getDouble(_cursorIndexOfPriceOne);
        }
        _result.setPriceOne(_tmpPriceOne);
        final Double _tmpPriceTwo;
        if (_cursor.isNull(_cursorIndexOfPriceTwo)) {
          _tmpPriceTwo = null;
        } else {
          _tmpPriceTwo = _cursor.getDouble(_cursorIndexOfPriceTwo);
        }
        _result.setPriceTwo(_tmpPriceTwo);
        final Double _tmpPriceThree;
        if (_cursor.isNull(_cursorIndexOfPriceThree)) {
          _tmpPriceThree = null;
        } else {
          _tmpPriceThree = _cursor.getDouble(_cursorIndexOfPriceThree);
        }
        _result.setPriceThree(_tmpPriceThree);
        // Sale price, promote price, price type and the time-price flag are read as primitives
        // with no null check, mirroring how insertAll always binds them.
        final double _tmpSalePrice;
        _tmpSalePrice = _cursor.getDouble(_cursorIndexOfSalePrice);
        _result.setSalePrice(_tmpSalePrice);
        final double _tmpPromotePrice;
        _tmpPromotePrice = _cursor.getDouble(_cursorIndexOfPromotePrice);
        _result.setPromotePrice(_tmpPromotePrice);
        final int _tmpPriceType;
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _result.setPriceType(_tmpPriceType);
        final int _tmpIsTimePrice;
        _tmpIsTimePrice = _cursor.getInt(_cursorIndexOfIsTimePrice);
        _result.setIsTimePrice(_tmpIsTimePrice);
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
   * Falls back to 0 when no plan row exists, so a caller cannot tell a missing plan from a stored
   * priceType of 0.
   */
  @Override
  public int getPriceType(long id, long itemSiezId) {
    final String _sql = "select tip.priceType from tcb_item_plan tip where itemId=? and itemSizeId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemSiezId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // Column index 0 is safe because the query selects only priceType.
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
