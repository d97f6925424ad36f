/*
 * Implements ItemDao over a Room database. It writes item rows into tcb_item, sets per-item flags
 * such as sell-out, limit, urgent and isPeicai, and answers read queries that join tcb_item with
 * the price-plan, size, class, custom-class, package and more-eat tables. Every write runs in its
 * own transaction, through either the insertion adapter or a shared prepared statement, and the
 * statement is handed back afterwards. Every read binds its arguments in the order the ? marks
 * appear in the SQL, walks the cursor into RightItemBean, DbItemBean or SelloutLimitBean objects,
 * and then closes the cursor and releases the pooled query in a finally block. Most reads choose a
 * price column from a price-level argument and fall back to the item's stdPrice.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;

import java.util.ArrayList;
import java.util.List;
import android.arch.persistence.room.util.StringUtil;
import cn.com.pelribex.cy7.bean.SelloutLimitBean;

/**
 * The class keeps no mutable data of its own beyond the statements built in the constructor. Each
 * call borrows a shared statement or a pooled RoomSQLiteQuery and returns it before the method
 * exits, so repeated calls on one instance do not build up open handles. The read methods rebuild
 * their SQL text or reuse a constant string each time; only the write statements are compiled once
 * and kept.
 */
public class ItemDao_Impl implements ItemDao {
  /**
   * All statements and queries in this class run on this database. Each write method wraps its
   * statement in a transaction here, so a statement that throws leaves tcb_item as it was before
   * the call.
   */
  private final RoomDatabase __db;

  /**
   * Holds the 47-column INSERT OR ABORT used by insertAll. Its bind method must write every value
   * at the position its column has in createQuery, one for one, or values end up in the wrong
   * columns without any error.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDbItemBean;

  /**
   * Shared statement behind deleteAll. It has no WHERE clause, so running it removes every row of
   * tcb_item. The compiled handle is cached by the SharedSQLiteStatement base and reused across
   * calls.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement behind clearSellOutAndLimit. It takes no arguments because it resets the
   * limit, sell-out and urgent columns on every row at once.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSellOutAndLimit;

  /**
   * Shared statement behind updateLimit. It has two markers, the quantity first and the id second,
   * and updateLimit binds them in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLimit;

  /**
   * Shared statement behind updateSellOut. It sets selloutFlg to 1 for one id and leaves limitFlg
   * and limitQuantity untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSellOut;

  /**
   * Shared statement behind updatePkSellOut. The extra isPackage=1 condition means that passing
   * the id of a non-package item changes no row.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePkSellOut;

  /**
   * Shared statement behind updateUrgent. It sets isUrgent to 1 for one id. Among the update
   * statements here, only clearSellOutAndLimit sets the column back to 0.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUrgent;

  /**
   * Shared statement behind updatePeicai. It sets isPeicai to 1 for one id. No statement in this
   * class sets it back to 0; clearSellOutAndLimit leaves this column alone.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePeicai;

  /**
   * The constructor creates the insertion adapter and the seven shared statements. None of them
   * compiles SQL here; each compiles when it is first acquired and is then reused while it is
   * free.
   */
  public ItemDao_Impl(RoomDatabase db) {
    this.__db = db;
    // The adapter is an anonymous subclass typed to DbItemBean. Its insert(items) call binds and
    // executes the same compiled statement once per element, so the SQL is not recompiled for each
    // row.
    this.__insertionAdapterOfDbItemBean = new EntityInsertionAdapter<DbItemBean>(db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row that breaks a table constraint fail the statement with an
        // exception; the row is not replaced or skipped. insertAll then rolls back the whole
        // batch, because its setTransactionSuccessful call is never reached. The column order in
        // this list fixes the bind index of each value in bind below.
        return "INSERT OR ABORT INTO `tcb_item`(`id`,`code`,`name`,`englishName`,`pinyin`,`unitId`,`unitName`,`stdPrice`,`memberPrice`,`smallClassId`,`isTempItem`,`isPackage`,`pkgType`,`minAddQty`,`maxAddQty`,`limitQuantity`,`limitFlg`,`selloutFlg`,`pungencyDegree`,`enableMutiSize`,`enableHalf`,`isSingleMethod`,`picUrlHorizontalSmall`,`picUrlHorizontalBig`,`picUrlVertical`,`isShow`,`numberKey`,`barcode`,`isPincai`,`costPrice`,`isNotFollowAmount`,`isConfirmWeigh`,`isCanDiscount`,`enableEasyDiskModifyQty`,`auxiliaryUnitId`,`auxiliaryUnitName`,`pointGroupId`,`serveWayId`,`isAdvanceWeighing`,`zxjType`,`itemDetailIntro`,`intro`,`isUrgent`,`saleTypeSingleItemFlg`,`saleTypePackageDetailFlg`,`isPeicai`,`includeMethodPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbItemBean value) {
        // Bind indices are 1-based and follow the column list above: id at 1, code at 2, and so on
        // up to includeMethodPrice at 47. Adding or removing a column means renumbering every
        // later bind. The id getter is bound without a null check.
        stmt.bindLong(1, value.getId());
        // Object-typed getters go through a null check so that a missing value is stored as SQL
        // NULL. Passing null to bindString would fail. code, name, englishName, pinyin and the
        // other text columns all follow this pattern.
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
        if (value.getEnglishName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEnglishName());
        }
        if (value.getPinyin() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPinyin());
        }
        // unitId is a Long. null becomes SQL NULL; any other value is unboxed into bindLong. The
        // readers map NULL back to a null Long with isNull.
        if (value.getUnitId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getUnitId());
        }
        if (value.getUnitName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUnitName());
        }
        // The prices are Double values. A null stdPrice is stored as NULL, and the read queries
        // then return NULL from ifnull when no plan price exists either.
        if (value.getStdPrice() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getStdPrice());
        }
        if (value.getMemberPrice() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getMemberPrice());
        }
        // smallClassId stays nullable here. The class lists match on ti.smallClassId=?, so an item
        // stored with NULL never appears in any class list.
        if (value.getSmallClassId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSmallClassId());
        }
        // isTempItem, isPackage and pkgType are bound straight from the getters without a null
        // check. The read queries filter on pkgType=0, pkgType=1 and isPackage, so these stored
        // numbers decide which lists an item appears in.
        stmt.bindLong(11, value.getIsTempItem());
        stmt.bindLong(12, value.getIsPackage());
        stmt.bindLong(13, value.getPkgType());
        // minAddQty, maxAddQty and limitQuantity may be NULL. getMinAddQtyById, getMaxAddQtyById
        // and getLimitQtyById return null in that case rather than 0.0.
        if (value.getMinAddQty() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getMinAddQty());
        }
        if (value.getMaxAddQty() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getMaxAddQty());
        }
        // limitQuantity starts as whatever the bean holds. clearSellOutAndLimit later overwrites
        // it with -1, and updateLimit writes a concrete quantity together with limitFlg 1.
        if (value.getLimitQuantity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getLimitQuantity());
        }
        // limitFlg and selloutFlg are stored as plain integers. updateLimit and updateSellOut set
        // them to 1, and clearSellOutAndLimit sets them to 0 for every row.
        stmt.bindLong(17, value.getLimitFlg());
        stmt.bindLong(18, value.getSelloutFlg());
        // pungencyDegree, enableMutiSize, enableHalf and isSingleMethod are stored as integers.
        // getItemsSplelling treats enableMutiSize 1 as passing its point-group test, and
        // getEnableHalfById reads enableHalf back directly.
        stmt.bindLong(19, value.getPungencyDegree());
        stmt.bindLong(20, value.getEnableMutiSize());
        stmt.bindLong(21, value.getEnableHalf());
        stmt.bindLong(22, value.getIsSingleMethod());
        // The three picture fields are text; each null becomes SQL NULL. No reader except the
        // select * lookups fetches them again.
        if (value.getPicUrlHorizontalSmall() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getPicUrlHorizontalSmall());
        }
        if (value.getPicUrlHorizontalBig() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPicUrlHorizontalBig());
        }
        if (value.getPicUrlVertical() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getPicUrlVertical());
        }
        // isShow is stored as an integer, and almost every list here requires isShow=1. Any other
        // stored value hides the item from those lists, but not from getItemById(Long),
        // getItemByBarCode, getItemByCode or getItemByItemPkgage.
        stmt.bindLong(26, value.getIsShow());
        if (value.getNumberKey() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getNumberKey());
        }
        // barcode may be NULL. getItemByBarCode matches on barcode=?, so an item stored with NULL
        // is not found through it.
        if (value.getBarcode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBarcode());
        }
        // isPincai is stored as an integer. getItemsSplelling lists only rows where it equals 1.
        stmt.bindLong(29, value.getIsPincai());
        if (value.getCostPrice() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindDouble(30, value.getCostPrice());
        }
        // Java booleans have no SQLite type, so each is stored as 1 or 0. The readers decode it
        // with a != 0 test, so any non-zero integer in the table reads as true.
        stmt.bindLong(31, value.isNotFollowAmount() ? 1 : 0);
        stmt.bindLong(32, value.isConfirmWeigh() ? 1 : 0);
        stmt.bindLong(33, value.isCanDiscount() ? 1 : 0);
        stmt.bindLong(34, value.isEnableEasyDiskModifyQty() ? 1 : 0);
        // auxiliaryUnitId is bound without a null check. The readers fetch it with getLong, which
        // returns 0 for a NULL column.
        stmt.bindLong(35, value.getAuxiliaryUnitId());
        if (value.getAuxiliaryUnitName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAuxiliaryUnitName());
        }
        // pointGroupId stays nullable on purpose. The custom-item and spelling queries treat a
        // NULL group column as matching whatever point group the caller passes.
        if (value.getPointGroupId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getPointGroupId());
        }
        // serveWayId is bound without a null check. getServeWayIdById and
        // getMulitSizeServeWayIdById read it back and report 0 when no row matches.
        stmt.bindLong(38, value.getServeWayId());
        stmt.bindLong(39, value.isAdvanceWeighing() ? 1 : 0);
        // zxjType is stored as given. Every RightItemBean reader copies it back with getInt, so a
        // NULL would read as 0.
        stmt.bindLong(40, value.getZxjType());
        if (value.getItemDetailIntro() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getItemDetailIntro());
        }
        if (value.getIntro() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getIntro());
        }
        // isUrgent is an int in DbItemBean and is stored as given. The RightItemBean readers
        // expose it as a boolean through setUrgent, using the != 0 test.
        stmt.bindLong(43, value.getIsUrgent());
        // The two sale-type flags are booleans stored as 1 or 0. getSupportPackageDetail reads
        // saleTypePackageDetailFlg back on its own.
        stmt.bindLong(44, value.isSaleTypeSingleItemFlg() ? 1 : 0);
        stmt.bindLong(45, value.isSaleTypePackageDetailFlg() ? 1 : 0);
        stmt.bindLong(46, value.isPeicai() ? 1 : 0);
        // includeMethodPrice closes the list at position 47. The VALUES clause holds 47 markers,
        // and the number of binds here must stay equal to that count.
        stmt.bindLong(47, value.isIncludeMethodPrice() ? 1 : 0);
      }
    };
    // Each shared-statement subclass only supplies its SQL text. The write methods below call
    // acquire and release around each use of the compiled handle.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of tcb_item is removed. This statement does not
        // touch the other tables that the read queries join.
        final String _query = "delete from tcb_item";
        return _query;
      }
    };
    this.__preparedStmtOfClearSellOutAndLimit = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // This resets every row in one statement. limitQuantity becomes -1, not NULL, so
        // getLimitQtyById returns -1.0 for a reset item. isPeicai is not part of the reset.
        final String _query = "update tcb_item set limitQuantity=-1,selloutFlg=0,limitFlg=0,isUrgent=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLimit = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // The quantity marker comes before the id marker in the text, which is why updateLimit
        // binds num at 1 and pId at 2. Example: updateLimit(42, 3.0) sets limitFlg 1 and
        // limitQuantity 3.0 on row 42.
        final String _query = "update tcb_item set limitFlg=1,limitQuantity=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSellOut = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Only selloutFlg changes. limitFlg and limitQuantity keep their values, so an item can be
        // flagged as sold out and as limited at the same time.
        final String _query = "update tcb_item set selloutFlg=1 where id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePkSellOut = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // The isPackage=1 condition limits the change to package items. Calling this with the id
        // of a plain item updates zero rows, and nothing reports it.
        final String _query = "update tcb_item set selloutFlg=1 where id=? and isPackage=1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUrgent = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Marks one item urgent. The row count that executeUpdateDelete returns is discarded by
        // the caller, so an unknown id passes without notice.
        final String _query = "update tcb_item set isUrgent = 1 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeicai = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Sets isPeicai to 1. The readers then expose it as true through setIsPeicai, or through
        // setPeicai on DbItemBean.
        final String _query = "update tcb_item set isPeicai=1 where id=? ";
        return _query;
      }
    };
  }

  /**
   * Writes all given items in one transaction: either every row is inserted or, if any insert
   * throws, endTransaction rolls back the rows already written in this call. An empty list opens
   * and commits a transaction that writes nothing.
   */
  @Override
  public void insertAll(List<DbItemBean> items) {
    __db.beginTransaction();
    try {
      // The adapter acquires its compiled statement once, binds and executes it for each element,
      // and then releases it. A long list therefore does not recompile the SQL for each row.
      __insertionAdapterOfDbItemBean.insert(items);
      // Marking the transaction successful before endTransaction is what makes the batch commit.
      // If insert throws, this line is skipped and the finally block rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      // This runs on success and on failure alike, so the transaction opened above is always
      // closed before the method returns or rethrows.
      __db.endTransaction();
    }
  }

  /**
   * Empties tcb_item inside its own transaction. The statement is acquired before
   * beginTransaction. release follows endTransaction in the finally block, so the handle goes back
   * to the shared slot even when the delete throws.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, and this method drops that count.
      // Callers cannot tell an empty table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing after endTransaction returns the handle only once the write has been committed
      // or rolled back.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Clears the sell-out, limit and urgent state on all items in one transaction, using the shared
   * statement that takes no arguments.
   */
  @Override
  public void clearSellOutAndLimit() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSellOutAndLimit.acquire();
    __db.beginTransaction();
    try {
      // Nothing is bound because the SQL has no markers. The statement changes every row, and the
      // changed-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Same acquire, transaction and release order as deleteAll: finish the write first, then
      // return the handle to the shared slot.
      __preparedStmtOfClearSellOutAndLimit.release(_stmt);
    }
  }

  /**
   * Sets a sale limit on one item: limitFlg becomes 1 and limitQuantity becomes num. A num of 0 is
   * stored as 0.0 with the flag still 1. Only clearSellOutAndLimit writes the -1 reset value.
   */
  @Override
  public void updateLimit(long pId, double num) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLimit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Index 1 is the quantity because its marker comes first in the SET clause. Swapping these
      // two binds would write the id into limitQuantity and match rows on the quantity.
      _stmt.bindDouble(_argIndex, num);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, pId);
      // An id with no row updates nothing and raises no error. The transaction still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLimit.release(_stmt);
    }
  }

  /**
   * Marks one item as sold out in its own transaction. Any item matches, package or not; use
   * updatePkSellOut to restrict the change to packages.
   */
  @Override
  public void updateSellOut(long id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSellOut.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The id is the only marker, at index 1.
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSellOut.release(_stmt);
    }
  }

  /**
   * Package-only counterpart of updateSellOut. Statement and transaction handling are the same,
   * but the SQL's isPackage=1 condition leaves plain items untouched.
   */
  @Override
  public void updatePkSellOut(long id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePkSellOut.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePkSellOut.release(_stmt);
    }
  }

  /**
   * Marks one item urgent in its own transaction. Calling it again keeps the value at 1.
   */
  @Override
  public void updateUrgent(long id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUrgent.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUrgent.release(_stmt);
    }
  }

  /**
   * Sets isPeicai to 1 for one item in its own transaction. No method here clears it again; only
   * deleteAll removes the row altogether.
   */
  @Override
  public void updatePeicai(long id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePeicai.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePeicai.release(_stmt);
    }
  }

  /**
   * Lists the visible items with pkgType 0 in one small class, priced for the given level. The
   * joins are: the item's default size (isDefault=1); a plan row for that size or for all sizes
   * (itemSizeId -1); and tcb_item_class for clazzName. Example: priceLevel 1 takes p.priceOne, and
   * if no plan row matches or priceOne is NULL, ti.stdPrice is used instead.
   */
  @Override
  public List<RightItemBean> getItems(long classId, int sortType, int priceLevel) {
    // The three markers in text order are the price level inside the CASE, the class id in WHERE,
    // and the sort type in ORDER BY. sortType 0 sorts by code and 1 by pinyin. Any other value
    // sorts by the constant 1, which leaves the row order to SQLite.
    final String _sql = "select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.enableMutiSize,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1 left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1)left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=? and ti.isShow=1 and ti.pkgType =0 order by (case ? when 0 then ti.code  when 1 then ti.pinyin else 1 end) ";
    // The second argument is the marker count. It must equal the number of binds below, which is
    // three here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Binding follows marker order, not the method's parameter order: priceLevel first, classId
    // second, sortType third.
    int _argIndex = 1; _statement.bindLong(_argIndex, priceLevel);
    _argIndex = 2; _statement.bindLong(_argIndex, classId);
    _argIndex = 3; _statement.bindLong(_argIndex, sortType);
    // Everything after this runs inside try, so the cursor is closed and the query is returned to
    // its pool on every exit, including a column lookup that throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up once by result-column name, not once per row.
      // getColumnIndexOrThrow throws IllegalArgumentException if the SQL stops producing a name,
      // for example the clazzName alias.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfClazzName = _cursor.getColumnIndexOrThrow("clazzName");
      final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
      final int _cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
      final int _cursorIndexOfEnableMutiSize1 = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfIsEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIsIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      // getCount sizes the list up front. A class with no matching items gives an empty list, not
      // null.
      final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RightItemBean _item;
        _item = new RightItemBean();
        final Long _tmpId;
        // id is read through isNull so that a NULL becomes a null Long rather than 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        // getString returns null for a NULL column, so the text fields need no separate check.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpClazzName;
        _tmpClazzName = _cursor.getString(_cursorIndexOfClazzName);
        // clazzName comes from the class join. It is null when no tcb_item_class row has the
        // item's smallClassId.
        _item.setClazzName(_tmpClazzName);
        final String _tmpNumberKey;
        _tmpNumberKey = _cursor.getString(_cursorIndexOfNumberKey);
        _item.setNumberKey(_tmpNumberKey);
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _item.setSmallClassId(_tmpSmallClassId);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        // zxjType is read with getInt, so a NULL stored value reaches the bean as 0.
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _item.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _item.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _item.setIntro(_tmpIntro);
        final Double _tmpStdPrice;
        // stdPrice here is the aliased ifnull result, not the raw column. It is NULL only when
        // both the chosen plan price and ti.stdPrice are NULL.
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _item.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _item.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _item.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        // limitQuantity keeps NULL as a null Double. After clearSellOutAndLimit it reads as -1.0.
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _item.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        // Integer flags are read with getInt, which gives 0 for NULL, so an unset limitFlg or
        // selloutFlg reads as off.
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _item.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _item.setSelloutFlg(_tmpSelloutFlg);
        final Double _tmpMinAddQty;
        if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
          _tmpMinAddQty = null;
        } else {
          _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
        }
        _item.setMinAddQty(_tmpMinAddQty);
        final Double _tmpMaxAddQty;
        if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
          _tmpMaxAddQty = null;
        } else {
          _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
        }
        _item.setMaxAddQty(_tmpMaxAddQty);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _item.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _item.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        // costPrice stays a nullable Double; a NULL cost is passed on as null rather than 0.0.
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _item.setEnableHalf(_tmpEnableHalf);
        final int _tmpEnableMutiSize1;
        _tmpEnableMutiSize1 = _cursor.getInt(_cursorIndexOfEnableMutiSize1);
        _item.setEnableMutiSize(_tmpEnableMutiSize1);
        final boolean _tmpNotFollowAmount;
        final int _tmp;
        // The boolean columns are stored as 0 or 1, and any non-zero integer maps to true.
        _tmp = _cursor.getInt(_cursorIndexOfNotFollowAmount);
        _tmpNotFollowAmount = _tmp != 0;
        _item.setNotFollowAmount(_tmpNotFollowAmount);
        final boolean _tmpConfirmWeigh;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfirmWeigh);
        _tmpConfirmWeigh = _tmp_1 != 0;
        _item.setConfirmWeigh(_tmpConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsEnableEasyDiskModifyQty);
        _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
        _item.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        // auxiliaryUnitId is a primitive in the bean, so a NULL column arrives as 0.
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _item.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _item.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpAdvanceWeighing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAdvanceWeighing);
        _tmpAdvanceWeighing = _tmp_3 != 0;
        _item.setAdvanceWeighing(_tmpAdvanceWeighing);
        final int _tmpPriceType;
        // priceType and isTimePrice come from the plan table. When no plan row joins, both are
        // NULL and read as 0 and false.
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _item.setPriceType(_tmpPriceType);
        final boolean _tmpTimePrice;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTimePrice);
        _tmpTimePrice = _tmp_4 != 0;
        _item.setTimePrice(_tmpTimePrice);
        final boolean _tmpUrgent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpUrgent = _tmp_5 != 0;
        _item.setUrgent(_tmpUrgent);
        final boolean _tmpIsPeicai;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPeicai);
        _tmpIsPeicai = _tmp_6 != 0;
        _item.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIncludeMethodPrice;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIsIncludeMethodPrice);
        _tmpIncludeMethodPrice = _tmp_7 != 0;
        _item.setIncludeMethodPrice(_tmpIncludeMethodPrice);
        // One bean is added per cursor row. If two plan rows join to the same item, that item
        // appears twice.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup throws. release
      // hands the RoomSQLiteQuery back to its pool, so neither object may be used after this
      // point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the same result shape as getItems(long,int,int), narrowed to the ids in item_id. The
   * SQL is built at call time because the IN list needs one marker per id. Example with item_id
   * [5, 9, 11]: the markers are level at 1, class at 2, ids at 3 to 5 and sort at 6, six in all.
   */
  @Override
  public List<RightItemBean> getItems(long smallClassId, int sortType, int priceType,
      List<Long> item_id) {
    // StringUtil builds the text. Each literal "?" is appended in the same sequence that the binds
    // below use.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Apart from the IN clause, the select list, joins, price CASE and filters match the
    // fixed-text getItems query, except that enableMutiSize is listed only once.
    _stringBuilder.append("select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case ");
    _stringBuilder.append("?");
    _stringBuilder.append(" when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf ,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ti.id in (");
    // size() fixes how many markers and binds the query gets. A null item_id throws
    // NullPointerException here, before any SQL runs.
    final int _inputSize = item_id.size();
    // appendPlaceholders writes n comma-separated markers, for example ?,?,? for three ids. With
    // an empty list nothing is written, the clause becomes in (), SQLite accepts it and matches no
    // row, and the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") and  ti.isShow=1 and ti.pkgType =0 order by (case ");
    _stringBuilder.append("?");
    _stringBuilder.append(" when 0 then ti.code  when 1 then ti.pinyin else 1 end) ");
    final String _sql = _stringBuilder.toString();
    // There are two fixed markers before the list and one after it: level and class, then the n
    // ids, then sortType.
    final int _argCount = 2 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, priceType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, smallClassId);
    _argIndex = 3;
    // Ids are bound in list order from index 3. A null element is bound as NULL, and id IN (NULL)
    // never holds, so that slot matches nothing. A repeated id only adds another marker; the item
    // still appears once per joined row.
    for (Long _item : item_id) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The index is recomputed rather than taken from the loop counter, so the sort marker lands
    // right after the last id; for three ids that is index 6.
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, sortType);
    // From here the cursor is mapped into RightItemBean field for field, the same way as in the
    // fixed-text version.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfClazzName = _cursor.getColumnIndexOrThrow("clazzName");
      final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
      final int _cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
      final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      // An empty id list or a class with none of those ids gives an empty list.
      final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RightItemBean _item_1;
        _item_1 = new RightItemBean();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_1.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_1.setName(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item_1.setCode(_tmpCode);
        final String _tmpClazzName;
        _tmpClazzName = _cursor.getString(_cursorIndexOfClazzName);
        _item_1.setClazzName(_tmpClazzName);
        final String _tmpNumberKey;
        _tmpNumberKey = _cursor.getString(_cursorIndexOfNumberKey);
        _item_1.setNumberKey(_tmpNumberKey);
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _item_1.setSmallClassId(_tmpSmallClassId);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item_1.setPinyin(_tmpPinyin);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item_1.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _item_1.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _item_1.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _item_1.setIntro(_tmpIntro);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _item_1.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _item_1.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _item_1.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _item_1.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _item_1.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _item_1.setSelloutFlg(_tmpSelloutFlg);
        final Double _tmpMinAddQty;
        if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
          _tmpMinAddQty = null;
        } else {
          _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
        }
        _item_1.setMinAddQty(_tmpMinAddQty);
        final Double _tmpMaxAddQty;
        if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
          _tmpMaxAddQty = null;
        } else {
          _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
        }
        _item_1.setMaxAddQty(_tmpMaxAddQty);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _item_1.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _item_1.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item_1.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _item_1.setEnableHalf(_tmpEnableHalf);
        final boolean _tmpIsNotFollowAmount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotFollowAmount);
        _tmpIsNotFollowAmount = _tmp != 0;
        _item_1.setNotFollowAmount(_tmpIsNotFollowAmount);
        final boolean _tmpIsConfirmWeigh;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfirmWeigh);
        _tmpIsConfirmWeigh = _tmp_1 != 0;
        _item_1.setConfirmWeigh(_tmpIsConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty);
        _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
        _item_1.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _item_1.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _item_1.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpAdvanceWeighing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAdvanceWeighing);
        _tmpAdvanceWeighing = _tmp_3 != 0;
        _item_1.setAdvanceWeighing(_tmpAdvanceWeighing);
        final int _tmpPriceType;
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _item_1.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTimePrice);
        _tmpIsTimePrice = _tmp_4 != 0;
        _item_1.setTimePrice(_tmpIsTimePrice);
        final boolean _tmpIsUrgent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpIsUrgent = _tmp_5 != 0;
        _item_1.setUrgent(_tmpIsUrgent);
        final boolean _tmpIsPeicai;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPeicai);
        _tmpIsPeicai = _tmp_6 != 0;
        _item_1.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIncludeMethodPrice;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeMethodPrice);
        _tmpIncludeMethodPrice = _tmp_7 != 0;
        _item_1.setIncludeMethodPrice(_tmpIncludeMethodPrice);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same filters, joins, sort rule and three-marker binding as getItems(long,int,int),
   * with no id list. Here priceType is the level used in the price CASE.
   */
  @Override
  public List<RightItemBean> getItemsWithOutChoseId(long smallClassId, int sortType,
      int priceType) {
    // Unlike the first getItems query, enableMutiSize appears only once in the select list. The
    // ORDER BY CASE again takes 0 for code and 1 for pinyin.
    final String _sql = "select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf ,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=? and ti.isShow=1 and ti.pkgType =0 order by (case ? when 0 then ti.code  when 1 then ti.pinyin else 1 end) ";
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, priceType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, smallClassId);
    _argIndex = 3;
    // sortType binds last because its marker sits in the ORDER BY clause, after the WHERE marker.
    _statement.bindLong(_argIndex, sortType);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfClazzName = _cursor.getColumnIndexOrThrow("clazzName");
      final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
      final int _cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
      final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      // The result is never null; an empty class gives an empty list.
      final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RightItemBean _item;
        _item = new RightItemBean();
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
        final String _tmpClazzName;
        _tmpClazzName = _cursor.getString(_cursorIndexOfClazzName);
        _item.setClazzName(_tmpClazzName);
        final String _tmpNumberKey;
        _tmpNumberKey = _cursor.getString(_cursorIndexOfNumberKey);
        _item.setNumberKey(_tmpNumberKey);
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _item.setSmallClassId(_tmpSmallClassId);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _item.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _item.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _item.setIntro(_tmpIntro);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _item.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _item.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _item.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _item.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _item.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _item.setSelloutFlg(_tmpSelloutFlg);
        final Double _tmpMinAddQty;
        if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
          _tmpMinAddQty = null;
        } else {
          _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
        }
        _item.setMinAddQty(_tmpMinAddQty);
        final Double _tmpMaxAddQty;
        if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
          _tmpMaxAddQty = null;
        } else {
          _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
        }
        _item.setMaxAddQty(_tmpMaxAddQty);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _item.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _item.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _item.setEnableHalf(_tmpEnableHalf);
        final boolean _tmpIsNotFollowAmount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotFollowAmount);
        _tmpIsNotFollowAmount = _tmp != 0;
        _item.setNotFollowAmount(_tmpIsNotFollowAmount);
        final boolean _tmpIsConfirmWeigh;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfirmWeigh);
        _tmpIsConfirmWeigh = _tmp_1 != 0;
        _item.setConfirmWeigh(_tmpIsConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty);
        _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
        _item.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _item.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _item.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpAdvanceWeighing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfAdvanceWeighing);
        _tmpAdvanceWeighing = _tmp_3 != 0;
        _item.setAdvanceWeighing(_tmpAdvanceWeighing);
        final int _tmpPriceType;
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _item.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTimePrice);
        _tmpIsTimePrice = _tmp_4 != 0;
        _item.setTimePrice(_tmpIsTimePrice);
        final boolean _tmpIsUrgent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpIsUrgent = _tmp_5 != 0;
        _item.setUrgent(_tmpIsUrgent);
        final boolean _tmpIsPeicai;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPeicai);
        _tmpIsPeicai = _tmp_6 != 0;
        _item.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIncludeMethodPrice;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeMethodPrice);
        _tmpIncludeMethodPrice = _tmp_7 != 0;
        _item.setIncludeMethodPrice(_tmpIncludeMethodPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists the visible items with pkgType 0 placed in one custom class through tcb_custom_item,
   * priced by priceGroup and ordered by sortOrder. The bean's smallClassId receives the custom
   * class id and its clazzName the custom class name. The WHERE test on c.classCustomId drops
   * items with no custom-class row, even though the join is a left join.
   */
  @Override
  public List<RightItemBean> getCustomItems(final long classCustomId, final int priceGroup, final Long pointIds) {
    // The point-group test (? is null or ti.pointGroupId is null or ti.pointGroupId=?) uses the
    // same value twice. A null pointIds turns the filter off; otherwise items with no group, or
    // with that group, pass. Example: pointIds 7 keeps items whose pointGroupId is NULL or 7 and
    // drops those with 8.
    final String _sql = "select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf" +
                      " ,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  " +
                      " from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join  tcb_custom_item c on c.itemId=ti.id left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1)" +
                      " where c.[classCustomId]=? and ti.isShow=1 and ti.pkgType =0 and (? is null or ti.pointGroupId is null or ti.pointGroupId=?)order by sortOrder ";
    // There are four markers: price group, custom class id, and then the point group twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // priceGroup goes to the CASE: 1, 2 or 3 pick priceOne, priceTwo or priceThree, and any other
    // value picks p.price before the stdPrice fallback.
    _statement.bindLong(_argIndex, priceGroup);
    _argIndex = 2;
    _statement.bindLong(_argIndex, classCustomId);
    _argIndex = 3;
    // Markers 3 and 4 receive the same pointIds. If only marker 3 were set, marker 4 would compare
    // pointGroupId with NULL and keep only items whose group is NULL.
    if (pointIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointIds);
    }
    _argIndex = 4;
    if (pointIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointIds);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfClazzName = _cursor.getColumnIndexOrThrow("clazzName");
      final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
      // This reads the aliased c.classCustomId, so setSmallClassId stores the custom class id, not
      // tcb_item.smallClassId.
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
      final int _cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
      final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");

      // An unknown or empty custom class gives an empty list.
      final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RightItemBean _item;
        _item = new RightItemBean();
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
        final String _tmpClazzName;
        _tmpClazzName = _cursor.getString(_cursorIndexOfClazzName);
        _item.setClazzName(_tmpClazzName);
        final String _tmpNumberKey;
        _tmpNumberKey = _cursor.getString(_cursorIndexOfNumberKey);
        _item.setNumberKey(_tmpNumberKey);
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _item.setSmallClassId(_tmpSmallClassId);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _item.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _item.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _item.setIntro(_tmpIntro);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _item.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _item.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _item.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _item.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _item.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _item.setSelloutFlg(_tmpSelloutFlg);
        final Double _tmpMinAddQty;
        if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
          _tmpMinAddQty = null;
        } else {
          _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
        }
        _item.setMinAddQty(_tmpMinAddQty);
        final Double _tmpMaxAddQty;
        if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
          _tmpMaxAddQty = null;
        } else {
          _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
        }
        _item.setMaxAddQty(_tmpMaxAddQty);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _item.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _item.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _item.setEnableHalf(_tmpEnableHalf);
        final boolean _tmpIsNotFollowAmount;
        // These boolean reads fold getInt and the != 0 test into one line; the result equals the
        // two-step form used in the other methods.
        _tmpIsNotFollowAmount = _cursor.getInt(_cursorIndexOfIsNotFollowAmount) != 0;
        _item.setNotFollowAmount(_tmpIsNotFollowAmount);
        final boolean _tmpIsConfirmWeigh;
        _tmpIsConfirmWeigh = _cursor.getInt(_cursorIndexOfIsConfirmWeigh) != 0;
        _item.setConfirmWeigh(_tmpIsConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        _tmpEnableEasyDiskModifyQty = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty) != 0;
        _item.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _item.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _item.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpAdvanceWeighing;
        _tmpAdvanceWeighing = _cursor.getInt(_cursorIndexOfAdvanceWeighing) != 0;
        _item.setAdvanceWeighing(_tmpAdvanceWeighing);
        final int _tmpPriceType;
        // priceType from the plan reads as 0 when no plan row joined for the item's default size
        // or for all sizes.
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _item.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        _tmpIsTimePrice = _cursor.getInt(_cursorIndexOfIsTimePrice) != 0;
        _item.setTimePrice(_tmpIsTimePrice);
        final boolean _tmpIsUrgent;
        _tmpIsUrgent = _cursor.getInt(_cursorIndexOfIsUrgent) != 0;
        _item.setUrgent(_tmpIsUrgent);
        final boolean _tmpIsPeicai;
        _tmpIsPeicai = _cursor.getInt(_cursorIndexOfIsPeicai) != 0;
        _item.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIncludeMethodPrice;
        _tmpIncludeMethodPrice = _cursor.getInt(_cursorIndexOfIncludeMethodPrice) != 0;
        _item.setIncludeMethodPrice(_tmpIncludeMethodPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Works like getCustomItems, but membership comes from tcb_reco_custom_item and there is no size
   * join. The plan row joins only where itemSizeId is -1, so the level price ignores size-specific
   * plans. The four markers and the point-group rule are the same.
   */
  @Override
  public List<RightItemBean> getRecoCustomItems(final long classCustomId, final int priceGroup,
      final Long pointIds) {
    // The plan join keys on c.itemId rather than ti.id. Both hold the same value for every row
    // that passes the WHERE test on c.classCustomId.
    final String _sql = "select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf" +
                      " ,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  " +
                      " from tcb_item ti left join  tcb_reco_custom_item c on c.itemId=ti.id left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_plan p on c.[itemId]=p.itemId  and p.itemSizeId = -1" +
                      " where c.[classCustomId]=? and ti.isShow=1 and ti.pkgType =0 and (? is null or ti.pointGroupId is null or ti.pointGroupId=?)order by sortOrder ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // Binding order is price group, class id, then the point group for both of its markers, as in
    // getCustomItems.
    _statement.bindLong(_argIndex, priceGroup);
    _argIndex = 2;
    _statement.bindLong(_argIndex, classCustomId);
    _argIndex = 3;
    if (pointIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointIds);
    }
    _argIndex = 4;
    if (pointIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointIds);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfClazzName = _cursor.getColumnIndexOrThrow("clazzName");
      final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
      final int _cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
      final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");

      // An empty or unknown class gives an empty list. Items in the class that are hidden or have
      // a non-zero pkgType are left out.
      final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RightItemBean _item;
        _item = new RightItemBean();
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
        final String _tmpClazzName;
        _tmpClazzName = _cursor.getString(_cursorIndexOfClazzName);
        _item.setClazzName(_tmpClazzName);
        final String _tmpNumberKey;
        _tmpNumberKey = _cursor.getString(_cursorIndexOfNumberKey);
        _item.setNumberKey(_tmpNumberKey);
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _item.setSmallClassId(_tmpSmallClassId);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _item.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _item.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _item.setIntro(_tmpIntro);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _item.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _item.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _item.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _item.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _item.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _item.setSelloutFlg(_tmpSelloutFlg);
        final Double _tmpMinAddQty;
        if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
          _tmpMinAddQty = null;
        } else {
          _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
        }
        _item.setMinAddQty(_tmpMinAddQty);
        final Double _tmpMaxAddQty;
        if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
          _tmpMaxAddQty = null;
        } else {
          _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
        }
        _item.setMaxAddQty(_tmpMaxAddQty);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _item.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _item.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _item.setEnableHalf(_tmpEnableHalf);
        final boolean _tmpIsNotFollowAmount;
        _tmpIsNotFollowAmount = _cursor.getInt(_cursorIndexOfIsNotFollowAmount) != 0;
        _item.setNotFollowAmount(_tmpIsNotFollowAmount);
        final boolean _tmpIsConfirmWeigh;
        _tmpIsConfirmWeigh = _cursor.getInt(_cursorIndexOfIsConfirmWeigh) != 0;
        _item.setConfirmWeigh(_tmpIsConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        _tmpEnableEasyDiskModifyQty = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty) != 0;
        _item.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _item.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _item.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpAdvanceWeighing;
        _tmpAdvanceWeighing = _cursor.getInt(_cursorIndexOfAdvanceWeighing) != 0;
        _item.setAdvanceWeighing(_tmpAdvanceWeighing);
        final int _tmpPriceType;
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _item.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        _tmpIsTimePrice = _cursor.getInt(_cursorIndexOfIsTimePrice) != 0;
        _item.setTimePrice(_tmpIsTimePrice);
        final boolean _tmpIsUrgent;
        _tmpIsUrgent = _cursor.getInt(_cursorIndexOfIsUrgent) != 0;
        _item.setUrgent(_tmpIsUrgent);
        final boolean _tmpIsPeicai;
        _tmpIsPeicai = _cursor.getInt(_cursorIndexOfIsPeicai) != 0;
        _item.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIncludeMethodPrice;
        _tmpIncludeMethodPrice = _cursor.getInt(_cursorIndexOfIncludeMethodPrice) != 0;
        _item.setIncludeMethodPrice(_tmpIncludeMethodPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Custom-class list narrowed to itemIds, with an IN list built at call time. The markers
     * number 4 + n: level at 1, class at 2, ids at 3 to 2+n, and the point group at 3+n and 4+n.
     * Example: itemIds [4, 8] gives six markers, with pointGroupId bound at 5 and 6.
     */
    @Override
    public List<RightItemBean> getCustomItems(long classCustomId, int priceLevel, List<Long> itemIds, Long pointGroupId) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case ");
        _stringBuilder.append("?");
        _stringBuilder.append(" when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  ");
        _stringBuilder.append(" from tcb_item ti ");
        // The default-size join works as in getCustomItems. The plan row must match that size or
        // be the row for all sizes.
        _stringBuilder.append("left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1 ");
        _stringBuilder.append(" left join  tcb_custom_item c on c.itemId=ti.id ");
        _stringBuilder.append(" left join tcb_custom_item_clazz z on c.[classCustomId]=z.id ");
        _stringBuilder.append(" left join tcb_item_plan p on ti.id=p.itemId ");
        _stringBuilder.append(" and (ts.id=p.itemSizeId or p.itemSizeId=-1) ");
        _stringBuilder.append("where c.[classCustomId]=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and ti.id in (");
        // A null itemIds throws here. An empty list produces in (), which matches nothing, so the
        // result is empty.
        final int _inputSize = itemIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" and ti.isShow=1 and ti.pkgType =0 and (");
        _stringBuilder.append("?");
        _stringBuilder.append(" is null or ti.pointGroupId is null or ti.pointGroupId=");
        _stringBuilder.append("?");
        _stringBuilder.append(")");
        // This text follows the closing parenthesis with no space. SQLite reads ")order" as two
        // tokens, so the statement parses.
        _stringBuilder.append("order by sortOrder");
        final String _sql = _stringBuilder.toString();
        // There are two fixed markers before the list and two after it.
        final int _argCount = 4 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, priceLevel);
        _argIndex = 2;
        _statement.bindLong(_argIndex, classCustomId);
        _argIndex = 3;
        // Binding starts at 3 and advances once per element, null elements included, so later
        // indices stay aligned with their markers.
        for (Long _item : itemIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The point-group indices are derived from the list size: with no ids they are 3 and 4,
        // the same positions as in the fixed-text getCustomItems.
        _argIndex = 3 + _inputSize;
        if (pointGroupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pointGroupId);
        }
        // Both point-group markers get the same value, so a null pointGroupId turns the group
        // filter off completely.
        _argIndex = 4 + _inputSize;
        if (pointGroupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pointGroupId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfClazzName = _cursor.getColumnIndexOrThrow("clazzName");
            final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
            final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
            final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
            final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
            final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
            final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
            final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
            final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
            final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
            final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
            final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
            final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
            final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
            final int _cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
            final int _cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
            final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
            final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
            final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
            final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
            final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
            final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
            final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
            final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
            final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
            final int _cursorIndexOfIsAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
            final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
            final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
            final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
            final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
            final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
            // Each row becomes one RightItemBean whose smallClassId is the custom class id.
            final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RightItemBean _item_1;
                _item_1 = new RightItemBean();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item_1.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item_1.setName(_tmpName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item_1.setCode(_tmpCode);
                final String _tmpClazzName;
                _tmpClazzName = _cursor.getString(_cursorIndexOfClazzName);
                _item_1.setClazzName(_tmpClazzName);
                final String _tmpNumberKey;
                _tmpNumberKey = _cursor.getString(_cursorIndexOfNumberKey);
                _item_1.setNumberKey(_tmpNumberKey);
                final Long _tmpSmallClassId;
                if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
                    _tmpSmallClassId = null;
                } else {
                    _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
                }
                _item_1.setSmallClassId(_tmpSmallClassId);
                final String _tmpPinyin;
                _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                _item_1.setPinyin(_tmpPinyin);
                final String _tmpUnitName;
                _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
                _item_1.setUnitName(_tmpUnitName);
                final int _tmpZxjType;
                _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
                _item_1.setZxjType(_tmpZxjType);
                final String _tmpItemDetailIntro;
                _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
                _item_1.setItemDetailIntro(_tmpItemDetailIntro);
                final String _tmpIntro;
                _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                _item_1.setIntro(_tmpIntro);
                final Double _tmpStdPrice;
                if (_cursor.isNull(_cursorIndexOfStdPrice)) {
                    _tmpStdPrice = null;
                } else {
                    _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
                }
                _item_1.setStdPrice(_tmpStdPrice);
                final int _tmpIsPackage;
                _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
                _item_1.setIsPackage(_tmpIsPackage);
                final int _tmpPkgType;
                _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
                _item_1.setPkgType(_tmpPkgType);
                final Double _tmpLimitQuantity;
                if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
                    _tmpLimitQuantity = null;
                } else {
                    _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
                }
                _item_1.setLimitQuantity(_tmpLimitQuantity);
                final int _tmpLimitFlg;
                _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
                _item_1.setLimitFlg(_tmpLimitFlg);
                final int _tmpSelloutFlg;
                _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
                _item_1.setSelloutFlg(_tmpSelloutFlg);
                final Double _tmpMinAddQty;
                if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
                    _tmpMinAddQty = null;
                } else {
                    _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
                }
                _item_1.setMinAddQty(_tmpMinAddQty);
                final Double _tmpMaxAddQty;
                if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
                    _tmpMaxAddQty = null;
                } else {
                    _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
                }
                _item_1.setMaxAddQty(_tmpMaxAddQty);
                final int _tmpEnableMutiSize;
                _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
                _item_1.setEnableMutiSize(_tmpEnableMutiSize);
                final int _tmpIsPincai;
                _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
                _item_1.setIsPincai(_tmpIsPincai);
                final Double _tmpCostPrice;
                if (_cursor.isNull(_cursorIndexOfCostPrice)) {
                    _tmpCostPrice = null;
                } else {
                    _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
                }
                _item_1.setCostPrice(_tmpCostPrice);
                final int _tmpEnableHalf;
                _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
                _item_1.setEnableHalf(_tmpEnableHalf);
                final boolean _tmpIsNotFollowAmount;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsNotFollowAmount);
                _tmpIsNotFollowAmount = _tmp != 0;
                _item_1.setNotFollowAmount(_tmpIsNotFollowAmount);
                final boolean _tmpIsConfirmWeigh;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfirmWeigh);
                _tmpIsConfirmWeigh = _tmp_1 != 0;
                _item_1.setConfirmWeigh(_tmpIsConfirmWeigh);
                final boolean _tmpEnableEasyDiskModifyQty;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty);
                _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
                _item_1.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
                final long _tmpAuxiliaryUnitId;
                _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
                _item_1.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
                final String _tmpAuxiliaryUnitName;
                _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
                _item_1.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
                final boolean _tmpIsAdvanceWeighing;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdvanceWeighing);
                _tmpIsAdvanceWeighing = _tmp_3 != 0;
                _item_1.setAdvanceWeighing(_tmpIsAdvanceWeighing);
                final int _tmpPriceType;
                _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
                _item_1.setPriceType(_tmpPriceType);
                final boolean _tmpIsTimePrice;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsTimePrice);
                _tmpIsTimePrice = _tmp_4 != 0;
                _item_1.setTimePrice(_tmpIsTimePrice);
                final boolean _tmpIsUrgent;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsUrgent);
                _tmpIsUrgent = _tmp_5 != 0;
                _item_1.setUrgent(_tmpIsUrgent);
                final boolean _tmpIsPeicai;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPeicai);
                _tmpIsPeicai = _tmp_6 != 0;
                _item_1.setIsPeicai(_tmpIsPeicai);
                final boolean _tmpIncludeMethodPrice;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeMethodPrice);
                _tmpIncludeMethodPrice = _tmp_7 != 0;
                _item_1.setIncludeMethodPrice(_tmpIncludeMethodPrice);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counterpart of the list overload above for tcb_reco_custom_item. It has the same 4 + n
     * marker layout and point-group rule, but prices come only from plan rows for all sizes, since
     * no size table is joined.
     */
    @Override
    public List<RightItemBean> getRecoCustomItems(long classCustomId, int priceLevel, List<Long> itemIds, Long pointGroupId) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case ");
        _stringBuilder.append("?");
        _stringBuilder.append(" when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  ");
        _stringBuilder.append(" from tcb_item ti ");
        _stringBuilder.append("left join  tcb_reco_custom_item c on c.itemId=ti.id ");
        _stringBuilder.append(" left join tcb_custom_item_clazz z on c.[classCustomId]=z.id ");
        // Without a size join, only plan rows with itemSizeId -1 price the item; a size-specific
        // plan row never applies here.
        _stringBuilder.append(" left join tcb_item_plan p on c.[itemId]=p.itemId ");
        _stringBuilder.append(" and p.itemSizeId = -1 ");
        _stringBuilder.append("where c.[classCustomId]=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and ti.id in (");
        // A null itemIds throws; an empty list yields in () and an empty result.
        final int _inputSize = itemIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" and ti.isShow=1 and ti.pkgType =0 and (");
        _stringBuilder.append("?");
        _stringBuilder.append(" is null or ti.pointGroupId is null or ti.pointGroupId=");
        _stringBuilder.append("?");
        _stringBuilder.append(")");
        _stringBuilder.append("order by sortOrder");
        final String _sql = _stringBuilder.toString();
        final int _argCount = 4 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, priceLevel);
        _argIndex = 2;
        _statement.bindLong(_argIndex, classCustomId);
        _argIndex = 3;
        for (Long _item : itemIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The first point-group marker follows the last id: with two ids it is index 5, and its
        // twin below is 6.
        _argIndex = 3 + _inputSize;
        if (pointGroupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pointGroupId);
        }
        _argIndex = 4 + _inputSize;
        if (pointGroupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pointGroupId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
            final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
            final int _cursorIndexOfClazzName = _cursor.getColumnIndexOrThrow("clazzName");
            final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
            final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
            final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
            final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
            final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
            final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
            final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
            final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
            final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
            final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
            final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
            final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
            final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
            final int _cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
            final int _cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
            final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
            final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
            final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
            final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
            final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
            final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
            final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
            final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
            final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
            final int _cursorIndexOfIsAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
            final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
            final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
            final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
            final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
            final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
            // Ordering follows sortOrder, as in the fixed-text getRecoCustomItems.
            final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RightItemBean _item_1;
                _item_1 = new RightItemBean();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item_1.setId(_tmpId);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item_1.setName(_tmpName);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfCode);
                _item_1.setCode(_tmpCode);
                final String _tmpClazzName;
                _tmpClazzName = _cursor.getString(_cursorIndexOfClazzName);
                _item_1.setClazzName(_tmpClazzName);
                final String _tmpNumberKey;
                _tmpNumberKey = _cursor.getString(_cursorIndexOfNumberKey);
                _item_1.setNumberKey(_tmpNumberKey);
                final Long _tmpSmallClassId;
                if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
                    _tmpSmallClassId = null;
                } else {
                    _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
                }
                _item_1.setSmallClassId(_tmpSmallClassId);
                final String _tmpPinyin;
                _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
                _item_1.setPinyin(_tmpPinyin);
                final String _tmpUnitName;
                _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
                _item_1.setUnitName(_tmpUnitName);
                final int _tmpZxjType;
                _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
                _item_1.setZxjType(_tmpZxjType);
                final String _tmpItemDetailIntro;
                _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
                _item_1.setItemDetailIntro(_tmpItemDetailIntro);
                final String _tmpIntro;
                _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                _item_1.setIntro(_tmpIntro);
                final Double _tmpStdPrice;
                if (_cursor.isNull(_cursorIndexOfStdPrice)) {
                    _tmpStdPrice = null;
                } else {
                    _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
                }
                _item_1.setStdPrice(_tmpStdPrice);
                final int _tmpIsPackage;
                _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
                _item_1.setIsPackage(_tmpIsPackage);
                final int _tmpPkgType;
                _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
                _item_1.setPkgType(_tmpPkgType);
                final Double _tmpLimitQuantity;
                if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
                    _tmpLimitQuantity = null;
                } else {
                    _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
                }
                _item_1.setLimitQuantity(_tmpLimitQuantity);
                final int _tmpLimitFlg;
                _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
                _item_1.setLimitFlg(_tmpLimitFlg);
                final int _tmpSelloutFlg;
                _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
                _item_1.setSelloutFlg(_tmpSelloutFlg);
                final Double _tmpMinAddQty;
                if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
                    _tmpMinAddQty = null;
                } else {
                    _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
                }
                _item_1.setMinAddQty(_tmpMinAddQty);
                final Double _tmpMaxAddQty;
                if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
                    _tmpMaxAddQty = null;
                } else {
                    _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
                }
                _item_1.setMaxAddQty(_tmpMaxAddQty);
                final int _tmpEnableMutiSize;
                _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
                _item_1.setEnableMutiSize(_tmpEnableMutiSize);
                final int _tmpIsPincai;
                _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
                _item_1.setIsPincai(_tmpIsPincai);
                final Double _tmpCostPrice;
                if (_cursor.isNull(_cursorIndexOfCostPrice)) {
                    _tmpCostPrice = null;
                } else {
                    _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
                }
                _item_1.setCostPrice(_tmpCostPrice);
                final int _tmpEnableHalf;
                _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
                _item_1.setEnableHalf(_tmpEnableHalf);
                final boolean _tmpIsNotFollowAmount;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsNotFollowAmount);
                _tmpIsNotFollowAmount = _tmp != 0;
                _item_1.setNotFollowAmount(_tmpIsNotFollowAmount);
                final boolean _tmpIsConfirmWeigh;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfirmWeigh);
                _tmpIsConfirmWeigh = _tmp_1 != 0;
                _item_1.setConfirmWeigh(_tmpIsConfirmWeigh);
                final boolean _tmpEnableEasyDiskModifyQty;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty);
                _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
                _item_1.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
                final long _tmpAuxiliaryUnitId;
                _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
                _item_1.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
                final String _tmpAuxiliaryUnitName;
                _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
                _item_1.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
                final boolean _tmpIsAdvanceWeighing;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdvanceWeighing);
                _tmpIsAdvanceWeighing = _tmp_3 != 0;
                _item_1.setAdvanceWeighing(_tmpIsAdvanceWeighing);
                final int _tmpPriceType;
                _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
                _item_1.setPriceType(_tmpPriceType);
                final boolean _tmpIsTimePrice;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsTimePrice);
                _tmpIsTimePrice = _tmp_4 != 0;
                _item_1.setTimePrice(_tmpIsTimePrice);
                final boolean _tmpIsUrgent;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfIsUrgent);
                _tmpIsUrgent = _tmp_5 != 0;
                _item_1.setUrgent(_tmpIsUrgent);
                final boolean _tmpIsPeicai;
                final int _tmp_6;
                _tmp_6 = _cursor.getInt(_cursorIndexOfIsPeicai);
                _tmpIsPeicai = _tmp_6 != 0;
                _item_1.setIsPeicai(_tmpIsPeicai);
                final boolean _tmpIncludeMethodPrice;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeMethodPrice);
                _tmpIncludeMethodPrice = _tmp_7 != 0;
                _item_1.setIncludeMethodPrice(_tmpIncludeMethodPrice);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  /**
   * Loads the full stored row for one id as a DbItemBean, or null when no row has that id. A null
   * id binds NULL, and id=NULL never holds, so that also returns null. No isShow filter applies,
   * so hidden items are returned too.
   */
  @Override
  public DbItemBean getItemById(Long id) {
    final String _sql = "select * from tcb_item where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
    // select * returns every stored column, so each name is looked up. Renaming a table column
    // would make the lookup throw here.
    final int cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
    final int cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final int cursorIndexOfEnglishName = _cursor.getColumnIndexOrThrow("englishName");
    final int cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
    final int cursorIndexOfUnitId = _cursor.getColumnIndexOrThrow("unitId");
    final int cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
    final int cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
    final int cursorIndexOfMemberPrice = _cursor.getColumnIndexOrThrow("memberPrice");
    final int cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
    final int cursorIndexOfIsTempItem = _cursor.getColumnIndexOrThrow("isTempItem");
    final int cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
    final int cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
    final int cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
    final int cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
    final int cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
    final int cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
    final int cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
    final int cursorIndexOfPungencyDegree = _cursor.getColumnIndexOrThrow("pungencyDegree");
    final int cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
    final int cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
    final int cursorIndexOfIsSingleMethod = _cursor.getColumnIndexOrThrow("isSingleMethod");
    final int cursorIndexOfPicUrlHorizontalSmall = _cursor.getColumnIndexOrThrow("picUrlHorizontalSmall");
    final int cursorIndexOfPicUrlHorizontalBig = _cursor.getColumnIndexOrThrow("picUrlHorizontalBig");
    final int cursorIndexOfPicUrlVertical = _cursor.getColumnIndexOrThrow("picUrlVertical");
    final int cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
    final int cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
    final int cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
    final int cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
    final int cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
    final int cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
    final int cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
    final int cursorIndexOfIsCanDiscount = _cursor.getColumnIndexOrThrow("isCanDiscount");
    final int cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
    final int cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
    final int cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
    final int cursorIndexOfPointGroupId = _cursor.getColumnIndexOrThrow("pointGroupId");
    final int cursorIndexOfServeWayId = _cursor.getColumnIndexOrThrow("serveWayId");
    final int cursorIndexOfIsAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
    final int cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
    final int cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
    final int cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
    final int cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
    final int cursorIndexOfSaleTypeSingleItemFlg = _cursor.getColumnIndexOrThrow("saleTypeSingleItemFlg");
    final int cursorIndexOfSaleTypePackageDetailFlg = _cursor.getColumnIndexOrThrow("saleTypePackageDetailFlg");
    final int cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
    final int cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
    final DbItemBean _result;
    // moveToFirst is false on an empty result, which leads to the null return. Only the first row
    // is read.
    if(_cursor.moveToFirst()) {
      _result = new DbItemBean();
      final long _tmpId;
      // id is read with getLong directly and no null check, matching the primitive id that the
      // insert binds.
      _tmpId = _cursor.getLong(cursorIndexOfId);
      _result.setId(_tmpId);
      final String _tmpCode;
      _tmpCode = _cursor.getString(cursorIndexOfCode);
      _result.setCode(_tmpCode);
      final String _tmpName;
      _tmpName = _cursor.getString(cursorIndexOfName);
      _result.setName(_tmpName);
      final String _tmpEnglishName;
      _tmpEnglishName = _cursor.getString(cursorIndexOfEnglishName);
      _result.setEnglishName(_tmpEnglishName);
      final String _tmpPinyin;
      _tmpPinyin = _cursor.getString(cursorIndexOfPinyin);
      _result.setPinyin(_tmpPinyin);
      final Long _tmpUnitId;
      // unitId, prices, smallClassId and pointGroupId keep NULL as null through isNull; the int
      // and long fields do not.
      if (_cursor.isNull(cursorIndexOfUnitId)) {
        _tmpUnitId = null;
      } else {
        _tmpUnitId = _cursor.getLong(cursorIndexOfUnitId);
      }
      _result.setUnitId(_tmpUnitId);
      final String _tmpUnitName;
      _tmpUnitName = _cursor.getString(cursorIndexOfUnitName);
      _result.setUnitName(_tmpUnitName);
      final Double _tmpStdPrice;
      if (_cursor.isNull(cursorIndexOfStdPrice)) {
        _tmpStdPrice = null;
      } else {
        _tmpStdPrice = _cursor.getDouble(cursorIndexOfStdPrice);
      }
      _result.setStdPrice(_tmpStdPrice);
      final Double _tmpMemberPrice;
      if (_cursor.isNull(cursorIndexOfMemberPrice)) {
        _tmpMemberPrice = null;
      } else {
        _tmpMemberPrice = _cursor.getDouble(cursorIndexOfMemberPrice);
      }
      _result.setMemberPrice(_tmpMemberPrice);
      final Long _tmpSmallClassId;
      if (_cursor.isNull(cursorIndexOfSmallClassId)) {
        _tmpSmallClassId = null;
      } else {
        _tmpSmallClassId = _cursor.getLong(cursorIndexOfSmallClassId);
      }
      _result.setSmallClassId(_tmpSmallClassId);
      final int _tmpIsTempItem;
      _tmpIsTempItem = _cursor.getInt(cursorIndexOfIsTempItem);
      _result.setIsTempItem(_tmpIsTempItem);
      final int _tmpIsPackage;
      _tmpIsPackage = _cursor.getInt(cursorIndexOfIsPackage);
      _result.setIsPackage(_tmpIsPackage);
      final int _tmpPkgType;
      _tmpPkgType = _cursor.getInt(cursorIndexOfPkgType);
      _result.setPkgType(_tmpPkgType);
      final Double _tmpMinAddQty;
      if (_cursor.isNull(cursorIndexOfMinAddQty)) {
        _tmpMinAddQty = null;
      } else {
        _tmpMinAddQty = _cursor.getDouble(cursorIndexOfMinAddQty);
      }
      _result.setMinAddQty(_tmpMinAddQty);
      final Double _tmpMaxAddQty;
      if (_cursor.isNull(cursorIndexOfMaxAddQty)) {
        _tmpMaxAddQty = null;
      } else {
        _tmpMaxAddQty = _cursor.getDouble(cursorIndexOfMaxAddQty);
      }
      _result.setMaxAddQty(_tmpMaxAddQty);
      final Double _tmpLimitQuantity;
      if (_cursor.isNull(cursorIndexOfLimitQuantity)) {
        _tmpLimitQuantity = null;
      } else {
        _tmpLimitQuantity = _cursor.getDouble(cursorIndexOfLimitQuantity);
      }
      _result.setLimitQuantity(_tmpLimitQuantity);
      final int _tmpLimitFlg;
      _tmpLimitFlg = _cursor.getInt(cursorIndexOfLimitFlg);
      _result.setLimitFlg(_tmpLimitFlg);
      final int _tmpSelloutFlg;
      _tmpSelloutFlg = _cursor.getInt(cursorIndexOfSelloutFlg);
      _result.setSelloutFlg(_tmpSelloutFlg);
      final int _tmpPungencyDegree;
      _tmpPungencyDegree = _cursor.getInt(cursorIndexOfPungencyDegree);
      _result.setPungencyDegree(_tmpPungencyDegree);
      final int _tmpEnableMutiSize;
      _tmpEnableMutiSize = _cursor.getInt(cursorIndexOfEnableMutiSize);
      _result.setEnableMutiSize(_tmpEnableMutiSize);
      final int _tmpEnableHalf;
      _tmpEnableHalf = _cursor.getInt(cursorIndexOfEnableHalf);
      _result.setEnableHalf(_tmpEnableHalf);
      final int _tmpIsSingleMethod;
      _tmpIsSingleMethod = _cursor.getInt(cursorIndexOfIsSingleMethod);
      _result.setIsSingleMethod(_tmpIsSingleMethod);
      final String _tmpPicUrlHorizontalSmall;
      _tmpPicUrlHorizontalSmall = _cursor.getString(cursorIndexOfPicUrlHorizontalSmall);
      _result.setPicUrlHorizontalSmall(_tmpPicUrlHorizontalSmall);
      final String _tmpPicUrlHorizontalBig;
      _tmpPicUrlHorizontalBig = _cursor.getString(cursorIndexOfPicUrlHorizontalBig);
      _result.setPicUrlHorizontalBig(_tmpPicUrlHorizontalBig);
      final String _tmpPicUrlVertical;
      _tmpPicUrlVertical = _cursor.getString(cursorIndexOfPicUrlVertical);
      _result.setPicUrlVertical(_tmpPicUrlVertical);
      final int _tmpIsShow;
      _tmpIsShow = _cursor.getInt(cursorIndexOfIsShow);
      _result.setIsShow(_tmpIsShow);
      final String _tmpNumberKey;
      _tmpNumberKey = _cursor.getString(cursorIndexOfNumberKey);
      _result.setNumberKey(_tmpNumberKey);
      final String _tmpBarcode;
      _tmpBarcode = _cursor.getString(cursorIndexOfBarcode);
      _result.setBarcode(_tmpBarcode);
      final int _tmpIsPincai;
      _tmpIsPincai = _cursor.getInt(cursorIndexOfIsPincai);
      _result.setIsPincai(_tmpIsPincai);
      final Double _tmpCostPrice;
      if (_cursor.isNull(cursorIndexOfCostPrice)) {
        _tmpCostPrice = null;
      } else {
        _tmpCostPrice = _cursor.getDouble(cursorIndexOfCostPrice);
      }
      _result.setCostPrice(_tmpCostPrice);
      // The boolean columns here and the sale-type flags below are decoded with != 0, the reverse
      // of the 1 or 0 that the insert writes.
      final boolean _tmpIsNotFollowAmount;
      final int _tmp;
      _tmp = _cursor.getInt(cursorIndexOfIsNotFollowAmount);
      _tmpIsNotFollowAmount = _tmp != 0;
      _result.setNotFollowAmount(_tmpIsNotFollowAmount);
      final boolean _tmpIsConfirmWeigh;
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(cursorIndexOfIsConfirmWeigh);
      _tmpIsConfirmWeigh = _tmp_1 != 0;
      _result.setConfirmWeigh(_tmpIsConfirmWeigh);
      final boolean _tmpIsCanDiscount;
      final int _tmp_2;
      _tmp_2 = _cursor.getInt(cursorIndexOfIsCanDiscount);
      _tmpIsCanDiscount = _tmp_2 != 0;
      _result.setCanDiscount(_tmpIsCanDiscount);
      final boolean _tmpEnableEasyDiskModifyQty;
      final int _tmp_3;
      _tmp_3 = _cursor.getInt(cursorIndexOfEnableEasyDiskModifyQty);
      _tmpEnableEasyDiskModifyQty = _tmp_3 != 0;
      _result.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
      final long _tmpAuxiliaryUnitId;
      _tmpAuxiliaryUnitId = _cursor.getLong(cursorIndexOfAuxiliaryUnitId);
      _result.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
      final String _tmpAuxiliaryUnitName;
      _tmpAuxiliaryUnitName = _cursor.getString(cursorIndexOfAuxiliaryUnitName);
      _result.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
      final Long _tmpPointGroupId;
      if (_cursor.isNull(cursorIndexOfPointGroupId)) {
        _tmpPointGroupId = null;
      } else {
        _tmpPointGroupId = _cursor.getLong(cursorIndexOfPointGroupId);
      }
      _result.setPointGroupId(_tmpPointGroupId);
      final long _tmpServeWayId;
      _tmpServeWayId = _cursor.getLong(cursorIndexOfServeWayId);
      _result.setServeWayId(_tmpServeWayId);
      final boolean _tmpIsAdvanceWeighing;
      final int _tmp_4;
      _tmp_4 = _cursor.getInt(cursorIndexOfIsAdvanceWeighing);
      _tmpIsAdvanceWeighing = _tmp_4 != 0;
      _result.setAdvanceWeighing(_tmpIsAdvanceWeighing);
      final int _tmpZxjType;
      _tmpZxjType = _cursor.getInt(cursorIndexOfZxjType);
      _result.setZxjType(_tmpZxjType);
      final String _tmpItemDetailIntro;
      _tmpItemDetailIntro = _cursor.getString(cursorIndexOfItemDetailIntro);
      _result.setItemDetailIntro(_tmpItemDetailIntro);
      final String _tmpIntro;
      _tmpIntro = _cursor.getString(cursorIndexOfIntro);
      _result.setIntro(_tmpIntro);
      // isUrgent stays an int on DbItemBean, unlike the RightItemBean readers, which turn it into
      // a boolean.
      final int _tmpIsUrgent;
      _tmpIsUrgent = _cursor.getInt(cursorIndexOfIsUrgent);
      _result.setIsUrgent(_tmpIsUrgent);
      final boolean _tmpSaleTypeSingleItemFlg;
      final int _tmp_5;
      _tmp_5 = _cursor.getInt(cursorIndexOfSaleTypeSingleItemFlg);
      _tmpSaleTypeSingleItemFlg = _tmp_5 != 0;
      _result.setSaleTypeSingleItemFlg(_tmpSaleTypeSingleItemFlg);
      final boolean _tmpSaleTypePackageDetailFlg;
      final int _tmp_6;
      _tmp_6 = _cursor.getInt(cursorIndexOfSaleTypePackageDetailFlg);
      _tmpSaleTypePackageDetailFlg = _tmp_6 != 0;
      _result.setSaleTypePackageDetailFlg(_tmpSaleTypePackageDetailFlg);
      final boolean _tmpIsPeicai;
      final int _tmp_7;
      _tmp_7 = _cursor.getInt(cursorIndexOfIsPeicai);
      _tmpIsPeicai = _tmp_7 != 0;
      // DbItemBean's setter is setPeicai, while RightItemBean uses setIsPeicai; both receive the
      // decoded boolean.
      _result.setPeicai(_tmpIsPeicai);
      final boolean _tmpIncludeMethodPrice;
      final int _tmp_8;
      _tmp_8 = _cursor.getInt(cursorIndexOfIncludeMethodPrice);
      _tmpIncludeMethodPrice = _tmp_8 != 0;
      _result.setIncludeMethodPrice(_tmpIncludeMethodPrice);
    } else {
      // The null result is assigned inside try, so the cursor is still closed and the query
      // released before the return.
      _result = null;
    }
    return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a list for one id, with the base plan price: ifnull(p.price, ti.stdPrice) ignores
   * price levels, and the plan row must be the one for all sizes (itemSizeId -1). Hidden items are
   * excluded, so a hidden or unknown id gives an empty list. There is one bean per joined row.
   */
  @Override
  public List<RightItemBean> getItemByIdOnPlan(Long id) {
    // There is no class join and smallClassId is not selected, so clazzName and smallClassId stay
    // unset on the returned beans. Example: plan price NULL and stdPrice 12.5 gives stdPrice 12.5.
    final String _sql = "select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ti.code,ti.pinyin,ti.numberKey, ifnull(p.[price] ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg " + 
        ",ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice" + 
        ",ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh" + 
        ",ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName" + 
        ",ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai" +
       ",ti.includeMethodPrice " +
        " from tcb_item ti left join tcb_item_plan p on ti.id=p.itemId " +
        " and p.itemSizeId = -1 " +
        "where ti.id=? and ti.isShow=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL and matches nothing, giving an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
    final int cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final int cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
    final int cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
    final int cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
    final int cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
    final int cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
    final int cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
    final int cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
    final int cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
    final int cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
    final int cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
    final int cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
    final int cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
    final int cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
    final int cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
    final int cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
    final int cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
    final int cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
    final int cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
    final int cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
    final int cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
    final int cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
    final int cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
    final int cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
    final int cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
    final int cursorIndexOfIsAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
    final int cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
    final int cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
    final int cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
    final int cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
    final int cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
    final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final RightItemBean _item;
      _item = new RightItemBean();
      final Long _tmpId;
      if (_cursor.isNull(cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = _cursor.getLong(cursorIndexOfId);
      }
      _item.setId(_tmpId);
      final String _tmpName;
      _tmpName = _cursor.getString(cursorIndexOfName);
      _item.setName(_tmpName);
      final String _tmpUnitName;
      _tmpUnitName = _cursor.getString(cursorIndexOfUnitName);
      _item.setUnitName(_tmpUnitName);
      final int _tmpZxjType;
      _tmpZxjType = _cursor.getInt(cursorIndexOfZxjType);
      _item.setZxjType(_tmpZxjType);
      final String _tmpItemDetailIntro;
      _tmpItemDetailIntro = _cursor.getString(cursorIndexOfItemDetailIntro);
      _item.setItemDetailIntro(_tmpItemDetailIntro);
      final String _tmpIntro;
      _tmpIntro = _cursor.getString(cursorIndexOfIntro);
      _item.setIntro(_tmpIntro);
      final String _tmpCode;
      _tmpCode = _cursor.getString(cursorIndexOfCode);
      _item.setCode(_tmpCode);
      final String _tmpPinyin;
      _tmpPinyin = _cursor.getString(cursorIndexOfPinyin);
      _item.setPinyin(_tmpPinyin);
      final String _tmpNumberKey;
      _tmpNumberKey = _cursor.getString(cursorIndexOfNumberKey);
      _item.setNumberKey(_tmpNumberKey);
      final Double _tmpStdPrice;
      if (_cursor.isNull(cursorIndexOfStdPrice)) {
        _tmpStdPrice = null;
      } else {
        _tmpStdPrice = _cursor.getDouble(cursorIndexOfStdPrice);
      }
      _item.setStdPrice(_tmpStdPrice);
      final int _tmpIsPackage;
      _tmpIsPackage = _cursor.getInt(cursorIndexOfIsPackage);
      _item.setIsPackage(_tmpIsPackage);
      final int _tmpPkgType;
      _tmpPkgType = _cursor.getInt(cursorIndexOfPkgType);
      _item.setPkgType(_tmpPkgType);
      final Double _tmpLimitQuantity;
      if (_cursor.isNull(cursorIndexOfLimitQuantity)) {
        _tmpLimitQuantity = null;
      } else {
        _tmpLimitQuantity = _cursor.getDouble(cursorIndexOfLimitQuantity);
      }
      _item.setLimitQuantity(_tmpLimitQuantity);
      final int _tmpLimitFlg;
      _tmpLimitFlg = _cursor.getInt(cursorIndexOfLimitFlg);
      _item.setLimitFlg(_tmpLimitFlg);
      final int _tmpSelloutFlg;
      _tmpSelloutFlg = _cursor.getInt(cursorIndexOfSelloutFlg);
      _item.setSelloutFlg(_tmpSelloutFlg);
      final Double _tmpMinAddQty;
      if (_cursor.isNull(cursorIndexOfMinAddQty)) {
        _tmpMinAddQty = null;
      } else {
        _tmpMinAddQty = _cursor.getDouble(cursorIndexOfMinAddQty);
      }
      _item.setMinAddQty(_tmpMinAddQty);
      final Double _tmpMaxAddQty;
      if (_cursor.isNull(cursorIndexOfMaxAddQty)) {
        _tmpMaxAddQty = null;
      } else {
        _tmpMaxAddQty = _cursor.getDouble(cursorIndexOfMaxAddQty);
      }
      _item.setMaxAddQty(_tmpMaxAddQty);
      final int _tmpEnableMutiSize;
      _tmpEnableMutiSize = _cursor.getInt(cursorIndexOfEnableMutiSize);
      _item.setEnableMutiSize(_tmpEnableMutiSize);
      final int _tmpIsPincai;
      _tmpIsPincai = _cursor.getInt(cursorIndexOfIsPincai);
      _item.setIsPincai(_tmpIsPincai);
      final Double _tmpCostPrice;
      if (_cursor.isNull(cursorIndexOfCostPrice)) {
        _tmpCostPrice = null;
      } else {
        _tmpCostPrice = _cursor.getDouble(cursorIndexOfCostPrice);
      }
      _item.setCostPrice(_tmpCostPrice);
      final int _tmpEnableHalf;
      _tmpEnableHalf = _cursor.getInt(cursorIndexOfEnableHalf);
      _item.setEnableHalf(_tmpEnableHalf);
      final boolean _tmpIsNotFollowAmount;
      final int _tmp;
      _tmp = _cursor.getInt(cursorIndexOfIsNotFollowAmount);
      _tmpIsNotFollowAmount = _tmp != 0;
      _item.setNotFollowAmount(_tmpIsNotFollowAmount);
      final boolean _tmpIsConfirmWeigh;
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(cursorIndexOfIsConfirmWeigh);
      _tmpIsConfirmWeigh = _tmp_1 != 0;
      _item.setConfirmWeigh(_tmpIsConfirmWeigh);
      final boolean _tmpEnableEasyDiskModifyQty;
      final int _tmp_2;
      _tmp_2 = _cursor.getInt(cursorIndexOfEnableEasyDiskModifyQty);
      _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
      _item.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
      final long _tmpAuxiliaryUnitId;
      _tmpAuxiliaryUnitId = _cursor.getLong(cursorIndexOfAuxiliaryUnitId);
      _item.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
      final String _tmpAuxiliaryUnitName;
      _tmpAuxiliaryUnitName = _cursor.getString(cursorIndexOfAuxiliaryUnitName);
      _item.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
      final boolean _tmpIsAdvanceWeighing;
      final int _tmp_3;
      _tmp_3 = _cursor.getInt(cursorIndexOfIsAdvanceWeighing);
      _tmpIsAdvanceWeighing = _tmp_3 != 0;
      _item.setAdvanceWeighing(_tmpIsAdvanceWeighing);
      final int _tmpPriceType;
      _tmpPriceType = _cursor.getInt(cursorIndexOfPriceType);
      _item.setPriceType(_tmpPriceType);
      final boolean _tmpIsTimePrice;
      final int _tmp_4;
      _tmp_4 = _cursor.getInt(cursorIndexOfIsTimePrice);
      _tmpIsTimePrice = _tmp_4 != 0;
      _item.setTimePrice(_tmpIsTimePrice);
      final boolean _tmpIsUrgent;
      final int _tmp_5;
      _tmp_5 = _cursor.getInt(cursorIndexOfIsUrgent);
      _tmpIsUrgent = _tmp_5 != 0;
      _item.setUrgent(_tmpIsUrgent);
      final boolean _tmpIsPeicai;
      final int _tmp_6;
      _tmp_6 = _cursor.getInt(cursorIndexOfIsPeicai);
      _tmpIsPeicai = _tmp_6 != 0;
      _item.setIsPeicai(_tmpIsPeicai);
      final boolean _tmpIncludeMethodPrice;
      final int _tmp_7;
      _tmp_7 = _cursor.getInt(cursorIndexOfIncludeMethodPrice);
      _tmpIncludeMethodPrice = _tmp_7 != 0;
      _item.setIncludeMethodPrice(_tmpIncludeMethodPrice);
      _result.add(_item);
    }
    return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns limitQuantity for one id. It is null both when the id is absent and when the column is
   * NULL, so callers cannot tell the two cases apart. After clearSellOutAndLimit the value is
   * -1.0.
   */
  @Override
  public Double getLimitQtyById(long id) {
    final String _sql = "select limitQuantity from tcb_item where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
    final Double _result;
    if(_cursor.moveToFirst()) {
      // Column 0 is the only selected column. isNull keeps a NULL from turning into 0.0.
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

  /**
   * Returns limitFlg for one id, or 0 when the id is absent. Since 0 is also the value
   * clearSellOutAndLimit writes, an absent id looks the same as an item with no limit.
   */
  @Override
  public int getLimitFlg(long id) {
    final String _sql = "select limitFlg from tcb_item where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
    final int _result;
    if(_cursor.moveToFirst()) {
      // getInt reads a NULL limitFlg as 0 as well.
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

  /**
   * Item lookups that read a single row into a RightItemBean: one by bar code and one by code.
   * The price column is chosen by the given price level, falling back to the item's standard price.
   */
  @Override
  public RightItemBean getItemByBarCode(String barcode, int priceLevel) {
    // The price level is the first marker and the barcode the second, in their order in the SQL
    // text. Only plan rows for all sizes apply. There is no isShow filter, so a hidden item with
    // that barcode is still returned. code and pinyin are not selected, so those bean fields stay
    // unset.
    final String _sql = "select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ti.[smallClassId], ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg "
            + ",ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.barcode=? limit 1";
    // Two markers: the level, then the barcode.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, priceLevel);
    _argIndex = 2;
    // A null barcode binds NULL. barcode=NULL never matches, so the method returns null.
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
      final int _cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
      final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfIsAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      final RightItemBean _result;
      // limit 1 allows at most one row. When several items share a barcode, the query does not fix
      // which one comes first.
      if(_cursor.moveToFirst()) {
        _result = new RightItemBean();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        // Unlike the class lists, this query selects smallClassId but no clazzName, so the class
        // name stays unset.
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _result.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _result.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _result.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _result.setIntro(_tmpIntro);
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _result.setSmallClassId(_tmpSmallClassId);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _result.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _result.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _result.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _result.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _result.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _result.setSelloutFlg(_tmpSelloutFlg);
        final Double _tmpMinAddQty;
        if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
          _tmpMinAddQty = null;
        } else {
          _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
        }
        _result.setMinAddQty(_tmpMinAddQty);
        final Double _tmpMaxAddQty;
        if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
          _tmpMaxAddQty = null;
        } else {
          _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
        }
        _result.setMaxAddQty(_tmpMaxAddQty);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _result.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _result.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _result.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _result.setEnableHalf(_tmpEnableHalf);
        final boolean _tmpNotFollowAmount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotFollowAmount);
        _tmpNotFollowAmount = _tmp != 0;
        _result.setNotFollowAmount(_tmpNotFollowAmount);
        final boolean _tmpConfirmWeigh;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfirmWeigh);
        _tmpConfirmWeigh = _tmp_1 != 0;
        _result.setConfirmWeigh(_tmpConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty);
        _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
        _result.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _result.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _result.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpAdvanceWeighing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdvanceWeighing);
        _tmpAdvanceWeighing = _tmp_3 != 0;
        _result.setAdvanceWeighing(_tmpAdvanceWeighing);
        final int _tmpPriceType;
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _result.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTimePrice);
        _tmpIsTimePrice = _tmp_4 != 0;
        _result.setTimePrice(_tmpIsTimePrice);
        final boolean _tmpIsUrgent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpIsUrgent = _tmp_5 != 0;
        _result.setUrgent(_tmpIsUrgent);
        final boolean _tmpIsPeicai;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPeicai);
        _tmpIsPeicai = _tmp_6 != 0;
        _result.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIsIncludeMethodPrice;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeMethodPrice);
        _tmpIsIncludeMethodPrice = _tmp_7 != 0;
        _result.setIncludeMethodPrice(_tmpIsIncludeMethodPrice);
      } else {
        // No match gives null rather than an empty bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same query as getItemByBarCode, except that the match is on ti.code. Level first and code
   * second, limit 1, no isShow filter.
   */
  @Override
  public RightItemBean getItemByCode(String code, int priceLevel) {
    final String _sql = "select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ti.[smallClassId], ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg "
            + ",ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.code=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, priceLevel);
    _argIndex = 2;
    // A null code binds NULL and matches nothing, so the method returns null.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
      final int _cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
      final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfIsAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      final RightItemBean _result;
      // The first row under limit 1 becomes the bean; when two items share a code, the query does
      // not fix which one wins.
      if(_cursor.moveToFirst()) {
        _result = new RightItemBean();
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
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _result.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _result.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _result.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _result.setIntro(_tmpIntro);
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _result.setSmallClassId(_tmpSmallClassId);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _result.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _result.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _result.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _result.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _result.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _result.setSelloutFlg(_tmpSelloutFlg);
        final Double _tmpMinAddQty;
        if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
          _tmpMinAddQty = null;
        } else {
          _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
        }
        _result.setMinAddQty(_tmpMinAddQty);
        final Double _tmpMaxAddQty;
        if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
          _tmpMaxAddQty = null;
        } else {
          _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
        }
        _result.setMaxAddQty(_tmpMaxAddQty);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _result.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _result.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _result.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _result.setEnableHalf(_tmpEnableHalf);
        final boolean _tmpNotFollowAmount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotFollowAmount);
        _tmpNotFollowAmount = _tmp != 0;
        _result.setNotFollowAmount(_tmpNotFollowAmount);
        final boolean _tmpConfirmWeigh;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfirmWeigh);
        _tmpConfirmWeigh = _tmp_1 != 0;
        _result.setConfirmWeigh(_tmpConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty);
        _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
        _result.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _result.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _result.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpAdvanceWeighing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdvanceWeighing);
        _tmpAdvanceWeighing = _tmp_3 != 0;
        _result.setAdvanceWeighing(_tmpAdvanceWeighing);
        final int _tmpPriceType;
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _result.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTimePrice);
        _tmpIsTimePrice = _tmp_4 != 0;
        _result.setTimePrice(_tmpIsTimePrice);
        final boolean _tmpIsUrgent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpIsUrgent = _tmp_5 != 0;
        _result.setUrgent(_tmpIsUrgent);
        final boolean _tmpIsPeicai;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPeicai);
        _tmpIsPeicai = _tmp_6 != 0;
        _result.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIsIncludeMethodPrice;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeMethodPrice);
        _tmpIsIncludeMethodPrice = _tmp_7 != 0;
        _result.setIncludeMethodPrice(_tmpIsIncludeMethodPrice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /*
   * Query methods that load a single RightItemBean for an item, looked up by
   * item id or by item code, with the price resolved from the item plan table.
   */
  @Override
  public RightItemBean getItemById(final long id, final int type) {
    // Single item by id, priced for level type. There is no isShow filter, and smallClassId is not
    // selected, unlike the barcode and code lookups.
    final String _sql = "select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg ,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // type is bound first because the CASE marker comes before the id marker in the SQL. Example:
    // type 3 takes p.priceThree, type 0 or 4 falls to p.price, and a NULL result falls back to
    // ti.stdPrice.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
      final int _cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
      final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfIsAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      final RightItemBean _result;
      // An absent id gives null. Hidden items are still returned because no isShow test is
      // applied.
      if(_cursor.moveToFirst()) {
        _result = new RightItemBean();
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
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _result.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _result.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _result.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _result.setIntro(_tmpIntro);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _result.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _result.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _result.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _result.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _result.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _result.setSelloutFlg(_tmpSelloutFlg);
        final Double _tmpMinAddQty;
        if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
          _tmpMinAddQty = null;
        } else {
          _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
        }
        _result.setMinAddQty(_tmpMinAddQty);
        final Double _tmpMaxAddQty;
        if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
          _tmpMaxAddQty = null;
        } else {
          _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
        }
        _result.setMaxAddQty(_tmpMaxAddQty);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _result.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _result.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _result.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _result.setEnableHalf(_tmpEnableHalf);
        final boolean _tmpIsNotFollowAmount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotFollowAmount);
        _tmpIsNotFollowAmount = _tmp != 0;
        _result.setNotFollowAmount(_tmpIsNotFollowAmount);
        final boolean _tmpIsConfirmWeigh;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfirmWeigh);
        _tmpIsConfirmWeigh = _tmp_1 != 0;
        _result.setConfirmWeigh(_tmpIsConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty);
        _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
        _result.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _result.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _result.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpIsAdvanceWeighing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdvanceWeighing);
        _tmpIsAdvanceWeighing = _tmp_3 != 0;
        _result.setAdvanceWeighing(_tmpIsAdvanceWeighing);
        final int _tmpPriceType;
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _result.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTimePrice);
        _tmpIsTimePrice = _tmp_4 != 0;
        _result.setTimePrice(_tmpIsTimePrice);
        final boolean _tmpIsUrgent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpIsUrgent = _tmp_5 != 0;
        _result.setUrgent(_tmpIsUrgent);
        final boolean _tmpIsPeicai;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPeicai);
        _tmpIsPeicai = _tmp_6 != 0;
        _result.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIncludeMethodPrice;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeMethodPrice);
        _tmpIncludeMethodPrice = _tmp_7 != 0;
        _result.setIncludeMethodPrice(_tmpIncludeMethodPrice);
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
   * By-id lookup with no price level: the price is ifnull(p.price, ti.stdPrice) from the plan row
   * for all sizes. A null id binds NULL and returns null.
   */
  @Override
  public RightItemBean getItemByItemId(final Long id) {
    final String _sql = "select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(p.[price] ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg ,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The id is the only marker; there is no level argument to bind before it.
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
      final int _cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
      final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfIsAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      final RightItemBean _result;
      // The mapping matches getItemById(long,int); only the stdPrice source differs.
      if(_cursor.moveToFirst()) {
        _result = new RightItemBean();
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
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _result.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _result.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _result.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _result.setIntro(_tmpIntro);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _result.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _result.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _result.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _result.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _result.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _result.setSelloutFlg(_tmpSelloutFlg);
        final Double _tmpMinAddQty;
        if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
          _tmpMinAddQty = null;
        } else {
          _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
        }
        _result.setMinAddQty(_tmpMinAddQty);
        final Double _tmpMaxAddQty;
        if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
          _tmpMaxAddQty = null;
        } else {
          _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
        }
        _result.setMaxAddQty(_tmpMaxAddQty);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _result.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _result.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _result.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _result.setEnableHalf(_tmpEnableHalf);
        final boolean _tmpIsNotFollowAmount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotFollowAmount);
        _tmpIsNotFollowAmount = _tmp != 0;
        _result.setNotFollowAmount(_tmpIsNotFollowAmount);
        final boolean _tmpIsConfirmWeigh;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfirmWeigh);
        _tmpIsConfirmWeigh = _tmp_1 != 0;
        _result.setConfirmWeigh(_tmpIsConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty);
        _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
        _result.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _result.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _result.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpIsAdvanceWeighing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdvanceWeighing);
        _tmpIsAdvanceWeighing = _tmp_3 != 0;
        _result.setAdvanceWeighing(_tmpIsAdvanceWeighing);
        final int _tmpPriceType;
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _result.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTimePrice);
        _tmpIsTimePrice = _tmp_4 != 0;
        _result.setTimePrice(_tmpIsTimePrice);
        final boolean _tmpIsUrgent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpIsUrgent = _tmp_5 != 0;
        _result.setUrgent(_tmpIsUrgent);
        final boolean _tmpIsPeicai;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPeicai);
        _tmpIsPeicai = _tmp_6 != 0;
        _result.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIncludeMethodPrice;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeMethodPrice);
        _tmpIncludeMethodPrice = _tmp_7 != 0;
        _result.setIncludeMethodPrice(_tmpIncludeMethodPrice);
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
   * Despite the parameter name, the match is on ti.code, as in getItemByCode, with type as the
   * price level. minAddQty and maxAddQty are not selected, so the returned bean leaves them unset.
   */
  @Override
  public RightItemBean getItemByCardCode(final String cardCode, final int type) {
    final String _sql = "select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg ,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.code=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // type binds to the CASE marker first; the code string follows at index 2.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null cardCode returns null, because code=NULL matches no row.
    if (cardCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
      final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfIsAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      final RightItemBean _result;
      // When no item has that code, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new RightItemBean();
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
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _result.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _result.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _result.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _result.setIntro(_tmpIntro);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _result.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _result.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _result.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _result.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _result.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _result.setSelloutFlg(_tmpSelloutFlg);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _result.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _result.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _result.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _result.setEnableHalf(_tmpEnableHalf);
        final boolean _tmpIsNotFollowAmount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotFollowAmount);
        _tmpIsNotFollowAmount = _tmp != 0;
        _result.setNotFollowAmount(_tmpIsNotFollowAmount);
        final boolean _tmpIsConfirmWeigh;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfirmWeigh);
        _tmpIsConfirmWeigh = _tmp_1 != 0;
        _result.setConfirmWeigh(_tmpIsConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty);
        _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
        _result.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _result.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _result.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpIsAdvanceWeighing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdvanceWeighing);
        _tmpIsAdvanceWeighing = _tmp_3 != 0;
        _result.setAdvanceWeighing(_tmpIsAdvanceWeighing);
        final int _tmpPriceType;
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _result.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTimePrice);
        _tmpIsTimePrice = _tmp_4 != 0;
        _result.setTimePrice(_tmpIsTimePrice);
        final boolean _tmpIsUrgent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpIsUrgent = _tmp_5 != 0;
        _result.setUrgent(_tmpIsUrgent);
        final boolean _tmpIsPeicai;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPeicai);
        _tmpIsPeicai = _tmp_6 != 0;
        _result.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIncludeMethodPrice;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeMethodPrice);
        _tmpIncludeMethodPrice = _tmp_7 != 0;
        _result.setIncludeMethodPrice(_tmpIncludeMethodPrice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room-backed implementation of ItemDao.
  // Item lookup queries: price, quantity and class lookups by item id, and
  // lists of items for selling and for multi-size views.
  @Override
  public Double getMinAddQtyById(long itemId) {
    // Returns minAddQty as a nullable Double: null for an absent id or a NULL column. So 0.0
    // appears only when 0 is actually stored.
    final String _sql = "select minAddQty from tcb_item where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      // moveToFirst fails on an empty result, which yields null.
      if(_cursor.moveToFirst()) {
        final Double _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp;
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
   * Returns maxAddQty with the same null rules as getMinAddQtyById: null for an absent id or a
   * NULL column.
   */
  @Override
  public Double getMaxAddQtyById(long itemId) {
    final String _sql = "select maxAddQty from tcb_item where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp;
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
   * Returns costPrice with the same null rules, so callers must handle null before doing
   * arithmetic.
   */
  @Override
  public Double getCostById(long itemId) {
    final String _sql = "select costPrice from tcb_item where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Double _result;
      if(_cursor.moveToFirst()) {
        final Double _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getDouble(0);
        }
        _result = _tmp;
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
   * Resolves a class name for an item. It uses the tcb_item_class name when one exists for
   * smallClassId, otherwise the name of a tcb_custom_item_clazz row with that same id. The result
   * is null when the item is absent or neither table has a name.
   */
  @Override
  public String getClassName(Long itemId) {
    // Both joins use i.smallClassId, so a custom class is found only when its id equals the item's
    // smallClassId. Example: smallClassId 30, with no tcb_item_class row 30 but a custom class 30
    // named X, returns X.
    final String _sql = "select ifnull(c.name,cc.name) as name from tcb_item i left join tcb_item_class c on c.[id]=i.smallClassId left join tcb_custom_item_clazz cc on cc.id=i.smallClassId where i.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemId binds NULL and returns null.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, itemId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // getString returns null for a NULL name; the first row is used if the joins produce
        // several.
        _result = _cursor.getString(0);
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
   * Lists visible items with isPincai=1, priced by priceType. An item passes the point-group
   * filter when the argument or its own group is null, when its group equals the argument, or when
   * it has enableMutiSize 1. There is no ORDER BY, so the list order is left to SQLite.
   */
  @Override
  public List<RightItemBean> getItemsSplelling(int priceType, Long pointGroupId) {
    // Unlike the class lists, this query has no pkgType filter and joins plan rows only where
    // itemSizeId is -1. The == in enableMutiSize==1 is SQLite's equality operator. Example:
    // pointGroupId 7 keeps items with group NULL or 7, and items of any group whose enableMutiSize
    // is 1.
    final String _sql = "select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.isPincai=1 and ti.isShow=1 and (? is null or ti.pointGroupId is null or ti.pointGroupId=? or ti.enableMutiSize==1)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // priceType fills the CASE marker, so 1 to 3 choose the numbered plan prices and other values
    // choose p.price.
    _statement.bindLong(_argIndex, priceType);
    _argIndex = 2;
    // Markers 2 and 3 both carry pointGroupId. A null value binds NULL to both, which turns the
    // group filter off.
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
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfClazzName = _cursor.getColumnIndexOrThrow("clazzName");
      final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
      final int _cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
      final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfIsAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      // One bean per joined row; items whose isPincai is not 1 never reach the cursor.
      final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RightItemBean _item;
        _item = new RightItemBean();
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
        final String _tmpClazzName;
        _tmpClazzName = _cursor.getString(_cursorIndexOfClazzName);
        _item.setClazzName(_tmpClazzName);
        final String _tmpNumberKey;
        _tmpNumberKey = _cursor.getString(_cursorIndexOfNumberKey);
        _item.setNumberKey(_tmpNumberKey);
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _item.setSmallClassId(_tmpSmallClassId);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _item.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _item.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _item.setIntro(_tmpIntro);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _item.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _item.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _item.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _item.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _item.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _item.setSelloutFlg(_tmpSelloutFlg);
        final Double _tmpMinAddQty;
        if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
          _tmpMinAddQty = null;
        } else {
          _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
        }
        _item.setMinAddQty(_tmpMinAddQty);
        final Double _tmpMaxAddQty;
        if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
          _tmpMaxAddQty = null;
        } else {
          _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
        }
        _item.setMaxAddQty(_tmpMaxAddQty);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _item.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _item.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _item.setEnableHalf(_tmpEnableHalf);
        final boolean _tmpIsNotFollowAmount;
        _tmpIsNotFollowAmount = _cursor.getInt(_cursorIndexOfIsNotFollowAmount) != 0;
        _item.setNotFollowAmount(_tmpIsNotFollowAmount);
        final boolean _tmpIsConfirmWeigh;
        _tmpIsConfirmWeigh = _cursor.getInt(_cursorIndexOfIsConfirmWeigh) != 0;
        _item.setConfirmWeigh(_tmpIsConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        _tmpEnableEasyDiskModifyQty = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty) != 0;
        _item.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _item.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _item.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpIsAdvanceWeighing;
        _tmpIsAdvanceWeighing = _cursor.getInt(_cursorIndexOfIsAdvanceWeighing) != 0;
        _item.setAdvanceWeighing(_tmpIsAdvanceWeighing);
        final int _tmpPriceType;
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _item.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        _tmpIsTimePrice = _cursor.getInt(_cursorIndexOfIsTimePrice) != 0;
        _item.setTimePrice(_tmpIsTimePrice);
        final boolean _tmpIsUrgent;
        _tmpIsUrgent = _cursor.getInt(_cursorIndexOfIsUrgent) != 0;
        _item.setUrgent(_tmpIsUrgent);
        final boolean _tmpIsPeicai;
        _tmpIsPeicai = _cursor.getInt(_cursorIndexOfIsPeicai) != 0;
        _item.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIncludeMethodPrice;
        _tmpIncludeMethodPrice = _cursor.getInt(_cursorIndexOfIncludeMethodPrice) != 0;
        _item.setIncludeMethodPrice(_tmpIncludeMethodPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns enableHalf for one id. It is 0 when the id is absent or the column is NULL.
   */
  @Override
  public int getEnableHalfById(long id) {
    final String _sql = "select enableHalf from tcb_item where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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

  /**
   * Picks one class id for an item, preferring a custom class. The first branch tags custom-class
   * rows with orderflag 1, the second tags the item's own smallClassId with 2, and ordering by the
   * flag with limit 1 takes the custom class when there is one. Example: custom class 12 and
   * smallClassId 5 give 12; with no custom row, 5; an unknown id gives null.
   */
  @Override
  public Long getClassId(long itemId) {
    // UNION removes duplicate rows, but the different orderflag values keep a custom row and the
    // item's own row apart even when their ids are equal. If an item has several custom-class
    // rows, this query does not say which of them comes first.
    final String _sql = "select result.clazzid FROM (select 1 as 'orderflag',classCustomId as clazzid  from tcb_custom_item where itemId=? union  select 2 as 'orderflag' ,smallClassId as clazzid from tcb_item where id=? ) result order by result.orderflag  limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same itemId fills both markers, one for each branch of the UNION.
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      // A row whose clazzid is NULL also yields null, for example an item with smallClassId NULL
      // and no custom class.
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        _result = _tmp;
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
   * Returns the enableEasyDiskModifyQty column as a boolean. It is false for an absent id as well
   * as for a stored 0.
   */
  @Override
  public boolean getEnableEasyDiskModifyQty(long id) {
    final String _sql = "select enableEasyDiskModifyQty from tcb_item where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final boolean _tmp;
        // Any non-zero stored value maps to true.
        _tmp = _cursor.getInt(0) != 0;
        _result = _tmp;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one SelloutLimitBean per item and item-size pair in a custom class, ordered by
   * sortOrder. An item with no size rows appears once with sizeId -1 and its own unit name and
   * price; an item with several sizes appears once per size. Hidden items are skipped, but package
   * items are not.
   */
  @Override
  public List<SelloutLimitBean> getCustomItemswithMulti(long classCid) {
    // Prices use ifnull(tis.stdPrice, ti.stdPrice): the size row's price when there is one,
    // otherwise the item's. Example: a size priced 8.0 on an item priced 10.0 gives 8.0; an item
    // with no size row gives 10.0. The size name comes from tcb_size, matched on the item-size
    // row's id.
    final String _sql = "select ti.id,ti.name,ti.code,z.[name] AS clazzName,c.classCustomId as smallClassId,ti.numberKey,ti.pinyin,ti.unitName,ti.isPackage,ti.pkgType,ti.enableMutiSize,ts.name as sizeName,ifnull(ts.id,-1) as sizeId,ifnull(ts.name,ti.unitName) as unitName,ifnull(tis.stdPrice,ti.stdPrice) as stdPrice from tcb_item ti left join tcb_custom_item c on c.itemId=ti.id left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_size tis on ti.[id]=tis.itemId  left join tcb_size ts on tis.[id]=ts.id  where c.[classCustomId]=? and ti.isShow=1 order by sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // classCid is the only marker; there is no sort argument because the order is fixed to
    // sortOrder.
    _statement.bindLong(_argIndex, classCid);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfClazzName = _cursor.getColumnIndexOrThrow("clazzName");
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfSizeName = _cursor.getColumnIndexOrThrow("sizeName");
      // sizeId reads -1 for rows without a size, so callers can test for -1 instead of null.
      final int _cursorIndexOfSizeId = _cursor.getColumnIndexOrThrow("sizeId");
      final int _cursorIndexOfUnitName_1 = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final List<SelloutLimitBean> _result = new ArrayList<SelloutLimitBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SelloutLimitBean _item;
        _item = new SelloutLimitBean();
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
        final String _tmpClazzName;
        _tmpClazzName = _cursor.getString(_cursorIndexOfClazzName);
        _item.setClazzName(_tmpClazzName);
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _item.setSmallClassId(_tmpSmallClassId);
        final String _tmpNumberKey;
        _tmpNumberKey = _cursor.getString(_cursorIndexOfNumberKey);
        _item.setNumberKey(_tmpNumberKey);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.setUnitName(_tmpUnitName);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _item.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _item.setPkgType(_tmpPkgType);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _item.setEnableMutiSize(_tmpEnableMutiSize);
        final String _tmpSizeName;
        _tmpSizeName = _cursor.getString(_cursorIndexOfSizeName);
        _item.setSizeName(_tmpSizeName);
        final Long _tmpSizeId;
        if (_cursor.isNull(_cursorIndexOfSizeId)) {
          _tmpSizeId = null;
        } else {
          _tmpSizeId = _cursor.getLong(_cursorIndexOfSizeId);
        }
        _item.setSizeId(_tmpSizeId);
        final String _tmpUnitName_1;
        _tmpUnitName_1 = _cursor.getString(_cursorIndexOfUnitName_1);
        _item.setUnitName(_tmpUnitName_1);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        // stdPrice is NULL only when neither the size row nor the item has a price.
        _item.setStdPrice(_tmpStdPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Class-based counterpart of getCustomItemswithMulti: one bean per item and size in a small
   * class, hidden items skipped, sorted by the same code/pinyin CASE. Prices and sizeId follow the
   * same ifnull rules. unitName here is the item's own unit, because no size-based unit column is
   * selected.
   */
  @Override
  public List<SelloutLimitBean> getItemswithMulti(long clazzid, int sort) {
    // There are two markers: the class id in WHERE first, then the sort type in ORDER BY. stdPrice
    // comes only from the size row or the item row. Example: sort 1 orders the size rows by the
    // item's pinyin.
    final String _sql = "select ti.id,ti.name,ti.code,c.name as clazzName,ti.[smallClassId],ti.numberKey,ti.pinyin,ti.unitName,ti.isPackage,ti.pkgType,ti.enableMutiSize,ts.name as sizeName,ifnull(ts.id,-1) as sizeId,ifnull(tis.stdPrice,ti.stdPrice) as stdPrice from tcb_item ti left join tcb_item_size tis on ti.[id]=tis.itemId left join tcb_item_plan p on ti.id=p.itemId  and (tis.id=p.itemSizeId or p.itemSizeId=-1)left join tcb_size ts on tis.[id]=ts.id  left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=? and ti.isShow=1 order by (case ? when 0 then ti.code  when 1 then ti.pinyin else 1 end) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, clazzid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sort);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfClazzName = _cursor.getColumnIndexOrThrow("clazzName");
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfSizeName = _cursor.getColumnIndexOrThrow("sizeName");
      final int _cursorIndexOfSizeId = _cursor.getColumnIndexOrThrow("sizeId");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      // Items without sizes produce one bean each, with sizeId -1 and a null sizeName.
      final List<SelloutLimitBean> _result = new ArrayList<SelloutLimitBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SelloutLimitBean _item;
        _item = new SelloutLimitBean();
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
        final String _tmpClazzName;
        _tmpClazzName = _cursor.getString(_cursorIndexOfClazzName);
        _item.setClazzName(_tmpClazzName);
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _item.setSmallClassId(_tmpSmallClassId);
        final String _tmpNumberKey;
        _tmpNumberKey = _cursor.getString(_cursorIndexOfNumberKey);
        _item.setNumberKey(_tmpNumberKey);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.setUnitName(_tmpUnitName);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _item.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _item.setPkgType(_tmpPkgType);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _item.setEnableMutiSize(_tmpEnableMutiSize);
        final String _tmpSizeName;
        _tmpSizeName = _cursor.getString(_cursorIndexOfSizeName);
        _item.setSizeName(_tmpSizeName);
        final Long _tmpSizeId;
        if (_cursor.isNull(_cursorIndexOfSizeId)) {
          _tmpSizeId = null;
        } else {
          _tmpSizeId = _cursor.getLong(_cursorIndexOfSizeId);
        }
        _item.setSizeId(_tmpSizeId);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _item.setStdPrice(_tmpStdPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room implementation of ItemDao.
  // These queries read counts, ids, prices, flags and lists of item beans from the item tables.
  @Override
  public Integer getMoreEatCount(long itemId) {
    // Counts shown items linked to itemId through tcb_item_more_eat, where the linked item's id
    // sits in moreEatId. The WHERE test on tim.itemId makes the left join act as an inner one, so
    // unlinked items are not counted. count(*) returns one row even when nothing matches, so an
    // item with no links gives 0.
    final String _sql = "select count(*)from tcb_item ti left join "
        + "tcb_item_more_eat tim on ti.id=tim.moreEatId where tim.itemId=? and ti.isShow=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id binds to tim.itemId, the owning side of the link, not to ti.id.
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Integer _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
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

  /**
   * Lists the shown items linked to itemId through tcb_item_more_eat, priced with the plan row for
   * all sizes or stdPrice. It uses the same link and visibility rule as getMoreEatCount.
   */
  @Override
  public List<RightItemBean> getItemsByItemId(Long itemId) {
    final String _sql = "select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,"
        + "ti.code,ti.pinyin,ti.numberKey, ifnull(p.[price] ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,"
        + "ti.selloutFlg "
        + ",ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,"
        + "ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,"
        + "ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti left join "
        + "tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 left join "
        + "tcb_item_more_eat tim on ti.id=tim.moreEatId where tim.itemId=? and ti.isShow=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemId binds NULL, tim.itemId=NULL never holds, and the list comes back empty.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, itemId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
      final int _cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
      final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfIsAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      // One bean per joined row; clazzName and smallClassId are not selected and stay unset.
      final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RightItemBean _item;
        _item = new RightItemBean();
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
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _item.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _item.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _item.setIntro(_tmpIntro);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.setPinyin(_tmpPinyin);
        final String _tmpNumberKey;
        _tmpNumberKey = _cursor.getString(_cursorIndexOfNumberKey);
        _item.setNumberKey(_tmpNumberKey);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _item.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _item.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _item.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _item.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _item.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _item.setSelloutFlg(_tmpSelloutFlg);
        final Double _tmpMinAddQty;
        if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
          _tmpMinAddQty = null;
        } else {
          _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
        }
        _item.setMinAddQty(_tmpMinAddQty);
        final Double _tmpMaxAddQty;
        if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
          _tmpMaxAddQty = null;
        } else {
          _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
        }
        _item.setMaxAddQty(_tmpMaxAddQty);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _item.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _item.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _item.setEnableHalf(_tmpEnableHalf);
        final boolean _tmpIsNotFollowAmount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotFollowAmount);
        _tmpIsNotFollowAmount = _tmp != 0;
        _item.setNotFollowAmount(_tmpIsNotFollowAmount);
        final boolean _tmpIsConfirmWeigh;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfirmWeigh);
        _tmpIsConfirmWeigh = _tmp_1 != 0;
        _item.setConfirmWeigh(_tmpIsConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty);
        _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
        _item.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _item.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _item.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpIsAdvanceWeighing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdvanceWeighing);
        _tmpIsAdvanceWeighing = _tmp_3 != 0;
        _item.setAdvanceWeighing(_tmpIsAdvanceWeighing);
        final int _tmpPriceType;
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _item.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTimePrice);
        _tmpIsTimePrice = _tmp_4 != 0;
        _item.setTimePrice(_tmpIsTimePrice);
        final boolean _tmpIsUrgent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpIsUrgent = _tmp_5 != 0;
        _item.setUrgent(_tmpIsUrgent);
        final boolean _tmpIsPeicai;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPeicai);
        _tmpIsPeicai = _tmp_6 != 0;
        _item.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIncludeMethodPrice;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeMethodPrice);
        _tmpIncludeMethodPrice = _tmp_7 != 0;
        _item.setIncludeMethodPrice(_tmpIncludeMethodPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns serveWayId for one item, or 0 when the id is absent. A stored NULL also reads as 0.
   */
  @Override
  public long getServeWayIdById(long id) {
    final String _sql = "select serveWayId from tcb_item where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up serveWayId by item-size id instead of item id; the size row leads to its owning item.
   * The result is 0 when no size row has that id.
   */
  @Override
  public long getMulitSizeServeWayIdById(long sizeId) {
    // The WHERE test on tis.id makes the left join act as an inner join, so only existing size
    // rows match.
    final String _sql = "select serveWayId from tcb_item ti left join tcb_item_size tis  on tis.itemId = ti.id where tis.id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sizeId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns pkgType only for package items. For a non-package id or an absent one the result is 0.
   * Example: an item with isPackage 0 and pkgType 2 returns 0.
   */
  @Override
  public long getPkgTypeById(long id) {
    final String _sql = "select pkgType from tcb_item ti where id=? and isPackage =1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // The 0 default is also what a package item with pkgType 0 returns, so 0 alone does not
        // show which case occurred.
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns isPincai for one item, or 0 when the id is absent.
   */
  @Override
  public int getIsPincaiById(long id) {
    final String _sql = "select isPincai from tcb_item where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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

  /**
   * Returns one item's price at a price level, from the plan row for all sizes or the stdPrice
   * fallback. The level binds first and the item id second. Example: level 2 with priceTwo 15.0
   * returns 15.0; with priceTwo NULL and stdPrice 18.0 it returns 18.0.
   */
  @Override
  public double getItemPrice(int priceLevel, long itemId) {
    final String _sql = "select ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId and p.itemSizeId = -1 where ti.id=? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, priceLevel);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final double _result;
      if(_cursor.moveToFirst()) {
        // getDouble gives 0.0 when both prices are NULL.
        _result = _cursor.getDouble(0);
      } else {
        // An absent id also returns 0.0, so a 0.0 result does not prove the item exists.
        _result = 0.0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists items linked to a label through tcb_item_package that have pkgType 1, priced by
   * priceLevel. There is no isShow filter and no ordering. minAddQty and maxAddQty are not
   * selected, so those bean fields stay unset.
   */
  @Override
  public List<RightItemBean> getItemByItemPkgage(long labelId, int priceLevel) {
    final String _sql = "select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,"
        + " ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,"
        + "ti.selloutFlg "
        + ",ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,"
        + "ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,"
        + "ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti  left join "
        + "tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 left join "
        + "tcb_item_package tip  on tip.itemId = ti.id where tip.labelId=? and ti.pkgType=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // priceLevel binds first and labelId second, following the marker order in the SQL.
    _statement.bindLong(_argIndex, priceLevel);
    _argIndex = 2;
    _statement.bindLong(_argIndex, labelId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
      final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfIsAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      // An unknown label gives an empty list; the WHERE test on tip.labelId leaves out items with
      // no package row.
      final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RightItemBean _item;
        _item = new RightItemBean();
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
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _item.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _item.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _item.setIntro(_tmpIntro);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _item.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _item.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _item.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _item.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _item.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _item.setSelloutFlg(_tmpSelloutFlg);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _item.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _item.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _item.setEnableHalf(_tmpEnableHalf);
        final boolean _tmpIsNotFollowAmount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotFollowAmount);
        _tmpIsNotFollowAmount = _tmp != 0;
        _item.setNotFollowAmount(_tmpIsNotFollowAmount);
        final boolean _tmpIsConfirmWeigh;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfirmWeigh);
        _tmpIsConfirmWeigh = _tmp_1 != 0;
        _item.setConfirmWeigh(_tmpIsConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty);
        _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
        _item.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _item.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _item.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpIsAdvanceWeighing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdvanceWeighing);
        _tmpIsAdvanceWeighing = _tmp_3 != 0;
        _item.setAdvanceWeighing(_tmpIsAdvanceWeighing);
        final int _tmpPriceType;
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _item.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTimePrice);
        _tmpIsTimePrice = _tmp_4 != 0;
        _item.setTimePrice(_tmpIsTimePrice);
        final boolean _tmpIsUrgent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpIsUrgent = _tmp_5 != 0;
        _item.setUrgent(_tmpIsUrgent);
        final boolean _tmpIsPeicai;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPeicai);
        _tmpIsPeicai = _tmp_6 != 0;
        _item.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIncludeMethodPrice;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeMethodPrice);
        _tmpIncludeMethodPrice = _tmp_7 != 0;
        _item.setIncludeMethodPrice(_tmpIncludeMethodPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns saleTypePackageDetailFlg as a boolean, false when the id is absent. Only the first row
   * is read.
   */
  @Override
  public boolean getSupportPackageDetail(long id) {
    final String _sql = "select saleTypePackageDetailFlg from tcb_item where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final boolean _result;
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

  /**
   * Full-row lookup like getItemById(Long), but restricted to isShow=1, so a hidden item returns
   * null.
   */
  @Override
  public DbItemBean getMoreEatById(Long id) {
    // A null id binds NULL and matches nothing.
    final String _sql = "select * from tcb_item where id=? and isShow=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEnglishName = _cursor.getColumnIndexOrThrow("englishName");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfUnitId = _cursor.getColumnIndexOrThrow("unitId");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final int _cursorIndexOfMemberPrice = _cursor.getColumnIndexOrThrow("memberPrice");
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfIsTempItem = _cursor.getColumnIndexOrThrow("isTempItem");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfMinAddQty = _cursor.getColumnIndexOrThrow("minAddQty");
      final int _cursorIndexOfMaxAddQty = _cursor.getColumnIndexOrThrow("maxAddQty");
      final int _cursorIndexOfLimitQuantity = _cursor.getColumnIndexOrThrow("limitQuantity");
      final int _cursorIndexOfLimitFlg = _cursor.getColumnIndexOrThrow("limitFlg");
      final int _cursorIndexOfSelloutFlg = _cursor.getColumnIndexOrThrow("selloutFlg");
      final int _cursorIndexOfPungencyDegree = _cursor.getColumnIndexOrThrow("pungencyDegree");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfEnableHalf = _cursor.getColumnIndexOrThrow("enableHalf");
      final int _cursorIndexOfIsSingleMethod = _cursor.getColumnIndexOrThrow("isSingleMethod");
      final int _cursorIndexOfPicUrlHorizontalSmall = _cursor.getColumnIndexOrThrow("picUrlHorizontalSmall");
      final int _cursorIndexOfPicUrlHorizontalBig = _cursor.getColumnIndexOrThrow("picUrlHorizontalBig");
      final int _cursorIndexOfPicUrlVertical = _cursor.getColumnIndexOrThrow("picUrlVertical");
      final int _cursorIndexOfIsShow = _cursor.getColumnIndexOrThrow("isShow");
      final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
      final int _cursorIndexOfBarcode = _cursor.getColumnIndexOrThrow("barcode");
      final int _cursorIndexOfIsPincai = _cursor.getColumnIndexOrThrow("isPincai");
      final int _cursorIndexOfCostPrice = _cursor.getColumnIndexOrThrow("costPrice");
      final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfIsCanDiscount = _cursor.getColumnIndexOrThrow("isCanDiscount");
      final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfPointGroupId = _cursor.getColumnIndexOrThrow("pointGroupId");
      final int _cursorIndexOfServeWayId = _cursor.getColumnIndexOrThrow("serveWayId");
      final int _cursorIndexOfIsAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfSaleTypeSingleItemFlg = _cursor.getColumnIndexOrThrow("saleTypeSingleItemFlg");
      final int _cursorIndexOfSaleTypePackageDetailFlg = _cursor.getColumnIndexOrThrow("saleTypePackageDetailFlg");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      final DbItemBean _result;
      if(_cursor.moveToFirst()) {
        _result = new DbItemBean();
        // This reader sets fields straight from the cursor, id through getLong with no null check.
        // It maps the same columns as getItemById(Long) in shorter form.
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setEnglishName(_cursor.getString(_cursorIndexOfEnglishName));
        _result.setPinyin(_cursor.getString(_cursorIndexOfPinyin));
        final Long _tmpUnitId;
        if (_cursor.isNull(_cursorIndexOfUnitId)) {
          _tmpUnitId = null;
        } else {
          _tmpUnitId = _cursor.getLong(_cursorIndexOfUnitId);
        }
        _result.setUnitId(_tmpUnitId);
        _result.setUnitName(_cursor.getString(_cursorIndexOfUnitName));
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _result.setStdPrice(_tmpStdPrice);
        final Double _tmpMemberPrice;
        if (_cursor.isNull(_cursorIndexOfMemberPrice)) {
          _tmpMemberPrice = null;
        } else {
          _tmpMemberPrice = _cursor.getDouble(_cursorIndexOfMemberPrice);
        }
        _result.setMemberPrice(_tmpMemberPrice);
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _result.setSmallClassId(_tmpSmallClassId);
        _result.setIsTempItem(_cursor.getInt(_cursorIndexOfIsTempItem));
        _result.setIsPackage(_cursor.getInt(_cursorIndexOfIsPackage));
        _result.setPkgType(_cursor.getInt(_cursorIndexOfPkgType));
        final Double _tmpMinAddQty;
        if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
          _tmpMinAddQty = null;
        } else {
          _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
        }
        _result.setMinAddQty(_tmpMinAddQty);
        final Double _tmpMaxAddQty;
        if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
          _tmpMaxAddQty = null;
        } else {
          _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
        }
        _result.setMaxAddQty(_tmpMaxAddQty);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _result.setLimitQuantity(_tmpLimitQuantity);
        _result.setLimitFlg(_cursor.getInt(_cursorIndexOfLimitFlg));
        _result.setSelloutFlg(_cursor.getInt(_cursorIndexOfSelloutFlg));
        _result.setPungencyDegree(_cursor.getInt(_cursorIndexOfPungencyDegree));
        _result.setEnableMutiSize(_cursor.getInt(_cursorIndexOfEnableMutiSize));
        _result.setEnableHalf(_cursor.getInt(_cursorIndexOfEnableHalf));
        _result.setIsSingleMethod(_cursor.getInt(_cursorIndexOfIsSingleMethod));
        _result.setPicUrlHorizontalSmall(_cursor.getString(_cursorIndexOfPicUrlHorizontalSmall));
        _result.setPicUrlHorizontalBig(_cursor.getString(_cursorIndexOfPicUrlHorizontalBig));
        _result.setPicUrlVertical(_cursor.getString(_cursorIndexOfPicUrlVertical));
        _result.setIsShow(_cursor.getInt(_cursorIndexOfIsShow));
        _result.setNumberKey(_cursor.getString(_cursorIndexOfNumberKey));
        _result.setBarcode(_cursor.getString(_cursorIndexOfBarcode));
        _result.setIsPincai(_cursor.getInt(_cursorIndexOfIsPincai));
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _result.setCostPrice(_tmpCostPrice);
        final boolean _tmpIsNotFollowAmount;
        _tmpIsNotFollowAmount = _cursor.getInt(_cursorIndexOfIsNotFollowAmount) != 0;
        _result.setNotFollowAmount(_tmpIsNotFollowAmount);
        final boolean _tmpIsConfirmWeigh;
        _tmpIsConfirmWeigh = _cursor.getInt(_cursorIndexOfIsConfirmWeigh) != 0;
        _result.setConfirmWeigh(_tmpIsConfirmWeigh);
        final boolean _tmpIsCanDiscount;
        _tmpIsCanDiscount = _cursor.getInt(_cursorIndexOfIsCanDiscount) != 0;
        _result.setCanDiscount(_tmpIsCanDiscount);
        final boolean _tmpEnableEasyDiskModifyQty;
        _tmpEnableEasyDiskModifyQty = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty) != 0;
        _result.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        _result.setAuxiliaryUnitId(_cursor.getLong(_cursorIndexOfAuxiliaryUnitId));
        _result.setAuxiliaryUnitName(_cursor.getString(_cursorIndexOfAuxiliaryUnitName));
        final Long _tmpPointGroupId;
        if (_cursor.isNull(_cursorIndexOfPointGroupId)) {
          _tmpPointGroupId = null;
        } else {
          _tmpPointGroupId = _cursor.getLong(_cursorIndexOfPointGroupId);
        }
        _result.setPointGroupId(_tmpPointGroupId);
        _result.setServeWayId(_cursor.getLong(_cursorIndexOfServeWayId));
        final boolean _tmpIsAdvanceWeighing;
        _tmpIsAdvanceWeighing = _cursor.getInt(_cursorIndexOfIsAdvanceWeighing) != 0;
        _result.setAdvanceWeighing(_tmpIsAdvanceWeighing);
        _result.setZxjType(_cursor.getInt(_cursorIndexOfZxjType));
        _result.setItemDetailIntro(_cursor.getString(_cursorIndexOfItemDetailIntro));
        _result.setIntro(_cursor.getString(_cursorIndexOfIntro));
        _result.setIsUrgent(_cursor.getInt(_cursorIndexOfIsUrgent));
        final boolean _tmpSaleTypeSingleItemFlg;
        _tmpSaleTypeSingleItemFlg = _cursor.getInt(_cursorIndexOfSaleTypeSingleItemFlg) != 0;
        _result.setSaleTypeSingleItemFlg(_tmpSaleTypeSingleItemFlg);
        final boolean _tmpSaleTypePackageDetailFlg;
        _tmpSaleTypePackageDetailFlg = _cursor.getInt(_cursorIndexOfSaleTypePackageDetailFlg) != 0;
        _result.setSaleTypePackageDetailFlg(_tmpSaleTypePackageDetailFlg);
        final boolean _tmpIsPeicai;
        _tmpIsPeicai = _cursor.getInt(_cursorIndexOfIsPeicai) != 0;
        _result.setPeicai(_tmpIsPeicai);
        final boolean _tmpIncludeMethodPrice;
        _tmpIncludeMethodPrice = _cursor.getInt(_cursorIndexOfIncludeMethodPrice) != 0;
        _result.setIncludeMethodPrice(_tmpIncludeMethodPrice);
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
   * Works like getItemswithMulti but drops items whose isPackage is 1, leaving the other items
   * with one bean per size.
   */
  @Override
  public List<SelloutLimitBean> getItemswithMultiPkg(final long smallClassID, final int sort) {
    // isPackage!=1 also drops rows where isPackage is NULL, because NULL != 1 is not true in SQL.
    // The markers are the class id, then the sort type.
    final String _sql = "select ti.id,ti.name,ti.code,c.name as clazzName,ti.[smallClassId],ti.numberKey,ti.pinyin,ti.unitName,ti.isPackage,ti.pkgType,ti.enableMutiSize,ts.name as sizeName,ifnull(ts.id,-1) as sizeId,ifnull(tis.stdPrice,ti.stdPrice) as stdPrice from tcb_item ti left join tcb_item_size tis on ti.[id]=tis.itemId left join tcb_item_plan p on ti.id=p.itemId  and (tis.id=p.itemSizeId or p.itemSizeId=-1)left join tcb_size ts on tis.[id]=ts.id  left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=? and ti.isShow=1 and ti.isPackage!=1 order by (case ? when 0 then ti.code  when 1 then ti.pinyin else 1 end) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, smallClassID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sort);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfClazzName = _cursor.getColumnIndexOrThrow("clazzName");
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfSizeName = _cursor.getColumnIndexOrThrow("sizeName");
      final int _cursorIndexOfSizeId = _cursor.getColumnIndexOrThrow("sizeId");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      // The mapping matches getItemswithMulti; sizeId is -1 for items without size rows.
      final List<SelloutLimitBean> _result = new ArrayList<SelloutLimitBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SelloutLimitBean _item;
        _item = new SelloutLimitBean();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setClazzName(_cursor.getString(_cursorIndexOfClazzName));
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _item.setSmallClassId(_tmpSmallClassId);
        _item.setNumberKey(_cursor.getString(_cursorIndexOfNumberKey));
        _item.setPinyin(_cursor.getString(_cursorIndexOfPinyin));
        _item.setUnitName(_cursor.getString(_cursorIndexOfUnitName));
        _item.setIsPackage(_cursor.getInt(_cursorIndexOfIsPackage));
        _item.setPkgType(_cursor.getInt(_cursorIndexOfPkgType));
        _item.setEnableMutiSize(_cursor.getInt(_cursorIndexOfEnableMutiSize));
        _item.setSizeName(_cursor.getString(_cursorIndexOfSizeName));
        final Long _tmpSizeId;
        if (_cursor.isNull(_cursorIndexOfSizeId)) {
          _tmpSizeId = null;
        } else {
          _tmpSizeId = _cursor.getLong(_cursorIndexOfSizeId);
        }
        _item.setSizeId(_tmpSizeId);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _item.setStdPrice(_tmpStdPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Custom-class variant of getItemswithMultiPkg. It uses the same package exclusion, sortOrder
   * ordering, and size-based unit name and price as getCustomItemswithMulti.
   */
  @Override
  public List<SelloutLimitBean> getCustomItemswithMultiPkg(final long classCustomId) {
    // The isPackage!=1 test comes before the class test in WHERE. The order does not change the
    // result; rows with a NULL isPackage are dropped here as well.
    final String _sql = "select ti.id,ti.name,ti.code,z.[name] AS clazzName,c.classCustomId as smallClassId,ti.numberKey,ti.pinyin,ti.unitName,ti.isPackage,ti.pkgType,ti.enableMutiSize,ts.name as sizeName,ifnull(ts.id,-1) as sizeId,ifnull(ts.name,ti.unitName) as unitName,ifnull(tis.stdPrice,ti.stdPrice) as stdPrice from tcb_item ti left join tcb_custom_item c on c.itemId=ti.id left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_size tis on ti.[id]=tis.itemId  left join tcb_size ts on tis.[id]=ts.id  where ti.isPackage!=1 and c.[classCustomId]=? and ti.isShow=1 order by sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, classCustomId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfClazzName = _cursor.getColumnIndexOrThrow("clazzName");
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfIsPackage = _cursor.getColumnIndexOrThrow("isPackage");
      final int _cursorIndexOfPkgType = _cursor.getColumnIndexOrThrow("pkgType");
      final int _cursorIndexOfEnableMutiSize = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfSizeName = _cursor.getColumnIndexOrThrow("sizeName");
      final int _cursorIndexOfSizeId = _cursor.getColumnIndexOrThrow("sizeId");
      final int _cursorIndexOfUnitName1 = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfStdPrice = _cursor.getColumnIndexOrThrow("stdPrice");
      final List<SelloutLimitBean> _result = new ArrayList<SelloutLimitBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SelloutLimitBean _item;
        _item = new SelloutLimitBean();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        _item.setClazzName(_cursor.getString(_cursorIndexOfClazzName));
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _item.setSmallClassId(_tmpSmallClassId);
        _item.setNumberKey(_cursor.getString(_cursorIndexOfNumberKey));
        _item.setPinyin(_cursor.getString(_cursorIndexOfPinyin));
        _item.setUnitName(_cursor.getString(_cursorIndexOfUnitName));
        _item.setIsPackage(_cursor.getInt(_cursorIndexOfIsPackage));
        _item.setPkgType(_cursor.getInt(_cursorIndexOfPkgType));
        _item.setEnableMutiSize(_cursor.getInt(_cursorIndexOfEnableMutiSize));
        _item.setSizeName(_cursor.getString(_cursorIndexOfSizeName));
        final Long _tmpSizeId;
        if (_cursor.isNull(_cursorIndexOfSizeId)) {
          _tmpSizeId = null;
        } else {
          _tmpSizeId = _cursor.getLong(_cursorIndexOfSizeId);
        }
        _item.setSizeId(_tmpSizeId);
        _item.setUnitName(_cursor.getString(_cursorIndexOfUnitName1));
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        // stdPrice is the size price or the item price; it is NULL only when both are missing.
        _item.setStdPrice(_tmpStdPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
