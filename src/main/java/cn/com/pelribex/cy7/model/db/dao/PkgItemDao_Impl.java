/*
 * Stores and reads package item rows in tcb_pk_item through a Room database handle. The
 * constructor builds one insert adapter and one shared delete statement, and insertAll and
 * deleteAll each run them inside a transaction. The three queries take a pooled RoomSQLiteQuery,
 * bind arguments by position, read a Cursor, and release both in finally blocks.
 * findByPkgClazzItemId joins package items with the item and size tables and copies each row into
 * a MealItem. selectPkgIdByItemId and hasPkgLimit return single columns for package lookups.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import cn.com.pelribex.cy7.activity.addorder.meal.MealItem;
import cn.com.pelribex.cy7.model.db.tables.DbPkgItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class PkgItemDao_Impl implements PkgItemDao {
    /**
     * Every statement and query in this class runs against this database, which also supplies the
     * transactions around writes.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused on every insertAll call, so the insert SQL is not
     * rebuilt per call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfDbPkgItem;

    /**
     * Shared so that repeated deleteAll calls reuse one compiled statement; each acquire must be
     * matched by a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public PkgItemDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDbPkgItem = new EntityInsertionAdapter<DbPkgItem>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a key conflict throw instead of skipping the row.
                // nullif(?, 0) turns a bound id of 0 into NULL, and any other id is inserted as
                // given.
                return "INSERT OR ABORT INTO `tcb_pk_item`(`id`,`pkgId`,`pkgClassId`,`itemId`,`itemSizeId`,`isRequired`,`defaultQty`,`raisePrice`,`isRaiseByQty`,`limitedQty`,`raiseMemberPrice`,`price`,`priceOne`,`priceTwo`,`priceThree`,`memberPrice`,`apportionFlg`,`multiplyFlg`,`minQty`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, DbPkgItem value) {
                // Bind positions follow the 19-column list in createQuery, so adding or reordering
                // a column means shifting every index after it.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getPkgId());
                stmt.bindLong(3, value.getPkgClassId());
                stmt.bindLong(4, value.getItemId());
                stmt.bindLong(5, value.getItemSizeId());
                stmt.bindLong(6, value.getIsRequired());
                stmt.bindDouble(7, value.getDefaultQty());
                stmt.bindDouble(8, value.getRaisePrice());
                stmt.bindLong(9, value.getIsRaiseByQty());
                stmt.bindDouble(10, value.getLimitedQty());
                // The price fields are boxed and may be null; binding NULL keeps "no value" apart
                // from a stored 0.0.
                if (value.getRaiseMemberPrice() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindDouble(11, value.getRaiseMemberPrice());
                }
                if (value.getPrice() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindDouble(12, value.getPrice());
                }
                if (value.getPriceOne() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindDouble(13, value.getPriceOne());
                }
                if (value.getPriceTwo() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindDouble(14, value.getPriceTwo());
                }
                if (value.getPriceThree() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindDouble(15, value.getPriceThree());
                }
                if (value.getMemberPrice() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindDouble(16, value.getMemberPrice());
                }
                final int _tmp;
                // Booleans are stored as 1 or 0; findByPkgClazzItemId reads such flags back as
                // "value != 0".
                _tmp = value.isApportionFlg() ? 1 : 0;
                stmt.bindLong(17, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isMultiplyFlg() ? 1 : 0;
                stmt.bindLong(18, _tmp_1);
                stmt.bindDouble(19, value.getMinQty());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from tcb_pk_item";
                return _query;
            }
        };
    }

    @Override
    public void insertAll(final List<DbPkgItem> dbPkgItems) {
        // All rows share one transaction. If any insert throws, for example an ABORT on a
        // duplicate key, setTransactionSuccessful is skipped and endTransaction rolls back the
        // whole list, so either every row is stored or none is.
        __db.beginTransaction();
        try {
            __insertionAdapterOfDbPkgItem.insert(dbPkgItems);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back to the shared slot even when the delete throws.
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
    public List<MealItem> findByPkgClazzItemId(final long pkgClassId, final long pkgId, final Long pointGroupId) {
        // Left joins keep package rows that have no matching item or size, and those columns then
        // read as NULL. The pointGroupId filter is off when the argument is null. Otherwise it
        // keeps items whose group matches or is NULL: with 5, groups 5 and NULL pass and 7 is
        // dropped. Each alias here must match a getColumnIndexOrThrow name below.
        final String _sql = "select p.itemId,p.[pkgClassId],isRequired,defaultQty,raisePrice,isRaiseByQty,i.name as itemName,p.itemSizeId,p.price,p.priceOne,p.priceTwo,p.priceThree,p.memberPrice "
                + ",unitId,i.unitName,i.limitQuantity as limitedQty,limitedQty as selflimitedQty, s.name as sizeName,i.costPrice,i.isConfirmWeigh,i.enableEasyDiskModifyQty,p.apportionFlg"
                + ", i.auxiliaryUnitId,i.auxiliaryUnitName,i.intro,i.selloutFlg,i.isShow,p.multiplyFlg as multiplyFlg,p.minQty as minQty,i.enableHalf "
                + " from tcb_pk_item p left join tcb_item i on p.itemId=i.id left join tcb_size s on s.id=p.itemSizeId where p.pkgClassId=? and pkgId=? and (? is null or i.pointGroupId is null or i.pointGroupId=?)order by itemId";
        // The 4 is the placeholder count, since pointGroupId fills two of the four slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, pkgClassId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, pkgId);
        _argIndex = 3;
        // Slots 3 and 4 get the same value; binding NULL makes "? is null" true, which disables
        // the group filter.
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
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column indexes are looked up once by alias before the loop; getColumnIndexOrThrow
            // throws IllegalArgumentException if an alias is missing from the SELECT.
            final int _cursorIndexOfItemId = _cursor.getColumnIndexOrThrow("itemId");
            final int _cursorIndexOfPkgClassId = _cursor.getColumnIndexOrThrow("pkgClassId");
            final int _cursorIndexOfIsRequired = _cursor.getColumnIndexOrThrow("isRequired");
            final int _cursorIndexOfDefaultQty = _cursor.getColumnIndexOrThrow("defaultQty");
            final int _cursorIndexOfRaisePrice = _cursor.getColumnIndexOrThrow("raisePrice");
            final int _cursorIndexOfIsRaiseByQty = _cursor.getColumnIndexOrThrow("isRaiseByQty");
            final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemName");
            final int _cursorIndexOfItemSizeId = _cursor.getColumnIndexOrThrow("itemSizeId");
            final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
            final int _cursorIndexOfPriceOne = _cursor.getColumnIndexOrThrow("priceOne");
            final int _cursorIndexOfPriceTwo = _cursor.getColumnIndexOrThrow("priceTwo");
            final int _cursorIndexOfPriceThree = _cursor.getColumnIndexOrThrow("priceThree");
            final int _cursorIndexOfMemberPrice = _cursor.getColumnIndexOrThrow("memberPrice");
            final int _cursorIndexOfUnitId = _cursor.getColumnIndexOrThrow("unitId");
            final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
            final int _cursorIndexOfLimitedQty = _cursor.getColumnIndexOrThrow("limitedQty");
            final int _cursorIndexOfSelflimitedQty = _cursor.getColumnIndexOrThrow("selflimitedQty");
            final int _cursorIndexOfSubName = _cursor.getColumnIndexOrThrow("sizeName");
            final int _cursorIndexOfBasePrice = _cursor.getColumnIndexOrThrow("costPrice");
            final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
            final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
            final int _cursorIndexOfAvailable = _cursor.getColumnIndexOrThrow("apportionFlg");
            final int _cursorIndexOfAuxUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
            final int _cursorIndexOfUnit = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
            final int _cursorIndexOfDetailUrl = _cursor.getColumnIndexOrThrow("intro");
            final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("selloutFlg");
            final int _cursorIndexOfSortIndex = _cursor.getColumnIndexOrThrow("isShow");
            final int _cursorIndexOfTaxable = _cursor.getColumnIndexOrThrow("multiplyFlg");
            final int _cursorIndexOfDiscountRate = _cursor.getColumnIndexOrThrow("minQty");
            final int _cursorIndexOfPinned = _cursor.getColumnIndexOrThrow("enableHalf");
            // getCount only presizes the list; rows are still added one at a time.
            final List<MealItem> _result = new ArrayList<MealItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MealItem _item;
                _item = new MealItem();
                final Long _tmpItemId;
                // Nullable ids are checked with isNull first, so NULL stays a null Long instead of
                // becoming 0.
                if (_cursor.isNull(_cursorIndexOfItemId)) {
                    _tmpItemId = null;
                } else {
                    _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                }
                _item.setItemId(_tmpItemId);
                final Long _tmpMealId;
                if (_cursor.isNull(_cursorIndexOfPkgClassId)) {
                    _tmpMealId = null;
                } else {
                    _tmpMealId = _cursor.getLong(_cursorIndexOfPkgClassId);
                }
                // Columns map to setters by alias as written: pkgClassId feeds setMealId,
                // isRequired feeds setPosition, and defaultQty feeds setUnitPrice. Any rename has
                // to be made on both sides.
                _item.setMealId(_tmpMealId);
                final int _tmpPosition;
                _tmpPosition = _cursor.getInt(_cursorIndexOfIsRequired);
                _item.setPosition(_tmpPosition);
                final double _tmpUnitPrice;
                _tmpUnitPrice = _cursor.getDouble(_cursorIndexOfDefaultQty);
                _item.setUnitPrice(_tmpUnitPrice);
                final double _tmpAddPrice;
                _tmpAddPrice = _cursor.getDouble(_cursorIndexOfRaisePrice);
                _item.setAddPrice(_tmpAddPrice);
                final int _tmpAddType;
                _tmpAddType = _cursor.getInt(_cursorIndexOfIsRaiseByQty);
                _item.setAddType(_tmpAddType);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfItemName);
                _item.setName(_tmpName);
                final Long _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfItemSizeId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getLong(_cursorIndexOfItemSizeId);
                }
                _item.setCategoryId(_tmpCategoryId);
                // price, priceOne, priceTwo, priceThree and memberPrice fill setMemberPrice,
                // setVipPrice, setDiscountPrice, setWeightPrice and setCutPrice in that order, and
                // NULL stays null.
                final Double _tmpMemberPrice;
                if (_cursor.isNull(_cursorIndexOfPrice)) {
                    _tmpMemberPrice = null;
                } else {
                    _tmpMemberPrice = _cursor.getDouble(_cursorIndexOfPrice);
                }
                _item.setMemberPrice(_tmpMemberPrice);
                final Double _tmpVipPrice;
                if (_cursor.isNull(_cursorIndexOfPriceOne)) {
                    _tmpVipPrice = null;
                } else {
                    _tmpVipPrice = _cursor.getDouble(_cursorIndexOfPriceOne);
                }
                _item.setVipPrice(_tmpVipPrice);
                final Double _tmpDiscountPrice;
                if (_cursor.isNull(_cursorIndexOfPriceTwo)) {
                    _tmpDiscountPrice = null;
                } else {
                    _tmpDiscountPrice = _cursor.getDouble(_cursorIndexOfPriceTwo);
                }
                _item.setDiscountPrice(_tmpDiscountPrice);
                final Double _tmpWeightPrice;
                if (_cursor.isNull(_cursorIndexOfPriceThree)) {
                    _tmpWeightPrice = null;
                } else {
                    _tmpWeightPrice = _cursor.getDouble(_cursorIndexOfPriceThree);
                }
                _item.setWeightPrice(_tmpWeightPrice);
                final Double _tmpCutPrice;
                if (_cursor.isNull(_cursorIndexOfMemberPrice)) {
                    _tmpCutPrice = null;
                } else {
                    _tmpCutPrice = _cursor.getDouble(_cursorIndexOfMemberPrice);
                }
                _item.setCutPrice(_tmpCutPrice);
                final Long _tmpGroupItemId;
                if (_cursor.isNull(_cursorIndexOfUnitId)) {
                    _tmpGroupItemId = null;
                } else {
                    _tmpGroupItemId = _cursor.getLong(_cursorIndexOfUnitId);
                }
                _item.setGroupItemId(_tmpGroupItemId);
                final String _tmpCode;
                _tmpCode = _cursor.getString(_cursorIndexOfUnitName);
                _item.setCode(_tmpCode);
                // The limitedQty alias is the item's limitQuantity, while selflimitedQty is the
                // package row's own limitedQty. Both are read as primitive doubles, so NULL, such
                // as when no item matches, arrives as 0.0.
                final double _tmpLimitQty;
                _tmpLimitQty = _cursor.getDouble(_cursorIndexOfLimitedQty);
                _item.setLimitQty(_tmpLimitQty);
                final double _tmpMaxQty;
                _tmpMaxQty = _cursor.getDouble(_cursorIndexOfSelflimitedQty);
                _item.setMaxQty(_tmpMaxQty);
                final String _tmpSubName;
                _tmpSubName = _cursor.getString(_cursorIndexOfSubName);
                _item.setSubName(_tmpSubName);
                final Double _tmpBasePrice;
                if (_cursor.isNull(_cursorIndexOfBasePrice)) {
                    _tmpBasePrice = null;
                } else {
                    _tmpBasePrice = _cursor.getDouble(_cursorIndexOfBasePrice);
                }
                _item.setBasePrice(_tmpBasePrice);
                // Flags are read as int and tested "!= 0", so any nonzero value, such as 2,
                // becomes true.
                final boolean _tmpChecked;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfChecked);
                _tmpChecked = _tmp != 0;
                _item.setChecked(_tmpChecked);
                final boolean _tmpHidden;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
                _tmpHidden = _tmp_1 != 0;
                _item.setHidden(_tmpHidden);
                final boolean _tmpAvailable;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfAvailable);
                _tmpAvailable = _tmp_2 != 0;
                _item.setAvailable(_tmpAvailable);
                // auxiliaryUnitId is read as a primitive long, so a NULL column yields 0 rather
                // than null.
                final long _tmpAuxUnitId;
                _tmpAuxUnitId = _cursor.getLong(_cursorIndexOfAuxUnitId);
                _item.setAuxUnitId(_tmpAuxUnitId);
                final String _tmpUnit;
                _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                _item.setUnit(_tmpUnit);
                final String _tmpDetailUrl;
                _tmpDetailUrl = _cursor.getString(_cursorIndexOfDetailUrl);
                _item.setDetailUrl(_tmpDetailUrl);
                final int _tmpStatus;
                _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
                _item.setStatus(_tmpStatus);
                final int _tmpSortIndex;
                _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                _item.setSortIndex(_tmpSortIndex);
                final boolean _tmpTaxable;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfTaxable);
                _tmpTaxable = _tmp_3 != 0;
                _item.setTaxable(_tmpTaxable);
                final double _tmpDiscountRate;
                _tmpDiscountRate = _cursor.getDouble(_cursorIndexOfDiscountRate);
                _item.setDiscountRate(_tmpDiscountRate);
                final boolean _tmpPinned;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfPinned);
                _tmpPinned = _tmp_4 != 0;
                _item.setPinned(_tmpPinned);
                _result.add(_item);
            }
            // When no rows match, the result is an empty list, not null.
            return _result;
        } finally {
            // The cursor is closed and the query returned to the pool here, on both normal return
            // and exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Long selectPkgIdByItemId(final long itemId, final long itemSizeId) {
        // Only required rows (isRequired=1) for the given item and size are read. The join matches
        // pkgId against tcb_item.id, and the condition i.pkgType = 0 in WHERE drops rows with no
        // matching tcb_item, because pkgType would be NULL for them.
        final String _sql = "select p.pkgId from tcb_pk_item p left join tcb_item i on p.pkgId = i.id where p.isRequired=1 and p.itemId =? and p.itemSizeId=? and i.pkgType = 0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, itemId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, itemSizeId);
        final Cursor _cursor = __db.query(_statement);
        try {
            final Long _result;
            // Only the first row is used. With several matches the query has no ORDER BY, so which
            // pkgId comes back is not fixed; with no rows the result is null.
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

    @Override
    public List<Long> hasPkgLimit(final Long pkgId) {
        // For each required row of the package, the CASE picks a point group. An itemSizeId of -1
        // takes the item's own pointGroupId, and any other size takes the matching tcb_item_size
        // row's pointGroupId. A missing join row gives NULL.
        final String _sql = "select (case p.[itemSizeId] when -1 then i.pointGroupId else s.pointGroupId end)  as pointGroupId\n"
                + "from tcb_pk_item  p \n"
                + "left join tcb_item  i on i.[id]=p.itemId   \n"
                + "left join tcb_item_size s on s.itemId=p.itemId and p.itemSizeId=s.id \n"
                + "where pkgId=? and p.[isRequired]=1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null pkgId binds NULL, and "pkgId = NULL" is never true in SQL, so the list comes back
        // empty.
        if (pkgId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pkgId);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Long _item;
                // NULL groups are added as null entries, so the list has one entry per required
                // row and may contain nulls.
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
