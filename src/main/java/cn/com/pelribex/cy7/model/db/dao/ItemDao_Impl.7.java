package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import cn.com.pelribex.cy7.bean.RightItemBean;

/*
 * Query methods that load a single RightItemBean for an item, looked up by
 * item id or by item code, with the price resolved from the item plan table.
 */
public class ItemDao_Impl implements ItemDao {
  private final RoomDatabase __db;

  /**
   * Returns the item whose id matches, with stdPrice resolved for the given price type, or null
   * when no such item exists. The type is bound into the SQL CASE: 1, 2 and 3 pick priceOne,
   * priceTwo and priceThree from the plan row. Any other value, including 0 or a negative number,
   * picks the plan's plain price.
   */
  @Override
  public RightItemBean getItemById(final long id, final int type) {
    // The itemSizeId = -1 test sits in the join's ON clause, not in WHERE. An item with no
    // matching plan row is therefore still returned, with every p column NULL. ifnull then falls
    // back to the item's own stdPrice. For example, with type 2, an item stdPrice of 12.5 and a
    // plan priceTwo of 10.0, the result is 10.0. If the plan row is missing, or priceTwo is NULL,
    // the result is 12.5. "limit 1" keeps one row even if several plan rows match.
    final String _sql = "select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg ,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.id=? limit 1";
    // The argument count must equal the number of placeholders in the SQL, which is two here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 must be the type because the CASE placeholder comes before the id placeholder in the
    // SQL text. Swapping these binds would match items by type and price them by id.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, id);
    // From here on the cursor and the pooled statement must be released on every path. The finally
    // block below does this even when a column lookup throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup throws IllegalArgumentException if the SQL stops producing a column of that
      // name. Renaming a column or its alias, such as stdPrice, therefore breaks this method at
      // runtime rather than leaving a field unset.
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
      // Only the first row is read. When no item matches, the method returns null instead of an
      // empty bean, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new RightItemBean();
        final Long _tmpId;
        // The id is kept as a boxed Long so that a NULL column stays null instead of becoming 0.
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
        // When both the plan price and the item stdPrice are NULL, ifnull yields NULL. The isNull
        // check keeps that as a null Double rather than 0.0, which would read as a free item.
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
        // limitQuantity, minAddQty, maxAddQty and costPrice are boxed in the same way, so "not
        // set" stays distinct from a value of 0.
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
        // Flag columns become booleans by testing for non-zero, so any non-zero integer counts as
        // true. A NULL column reads as 0 through getInt and so becomes false.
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
        // This field is a primitive long, so a NULL auxiliaryUnitId is read as 0 and cannot be
        // told apart from an id of 0.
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
        // priceType and isTimePrice come from the plan table. When no plan row joins, they are
        // NULL and read as 0 and false.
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
      // The cursor is closed before the statement is released back to Room's pool. Both happen
      // whether the method returns normally or throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads an item by id and always prices it from the plan's plain price column, with no price
   * type. The result falls back to the item's stdPrice when that column is NULL or no plan row
   * with itemSizeId -1 exists. Returns null when no item matches.
   */
  @Override
  public RightItemBean getItemByItemId(final Long id) {
    // This query has the same shape and column list as the typed lookup above, without the CASE.
    // The mapping code below therefore relies on the same column names.
    final String _sql = "select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(p.[price] ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg ,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.id=? limit 1";
    // There is a single placeholder here, the id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL. "ti.id = NULL" is never true in SQLite, so a null id always yields
    // no row, and the method returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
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
      // As above, only the first row is used, and no match means a null result.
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
        // A NULL auxiliaryUnitId becomes 0 here as well, because the field is a primitive long.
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
        // priceType and isTimePrice come from the plan table. When no plan row joins, they read as
        // 0 and false.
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
   * Looks an item up by its code column rather than its id, and applies the same price-type rule
   * as the typed id lookup. Returns null when no item has that code.
   */
  @Override
  public RightItemBean getItemByCardCode(final String cardCode, final int type) {
    // This column list does not include minAddQty or maxAddQty, and the mapping below never sets
    // them. The bean keeps whatever values it has after construction. Adding those columns here
    // also requires reading them below, and the reverse is true as well: a getColumnIndexOrThrow
    // for a column that is not selected would throw.
    final String _sql = "select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg ,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.code=? limit 1";
    // The two placeholders are the price type and then the code, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The type goes to index 1 because the CASE placeholder precedes the code placeholder in the
    // SQL text.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    // A null code binds SQL NULL, which never equals any ti.code, so the result is null. An empty
    // string is bound as an ordinary value and matched literally.
    if (cardCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cardCode);
    }
    // The cursor and statement opened here are released in the finally block on every path.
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
      // When several items share a code, only the first row returned is used. Because there is no
      // ORDER BY, which row that is depends on SQLite.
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
        // The resolved stdPrice keeps NULL as null rather than 0.0. This happens only when both
        // the chosen plan price and the item stdPrice are NULL.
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
        // Flags again treat any non-zero value as true and NULL as false.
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
        // priceType comes from the plan row. It reads as 0 when no plan row with itemSizeId -1
        // exists for this item.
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
      // The cursor is closed and the statement released whether or not mapping succeeded.
      _cursor.close();
      _statement.release();
    }
  }

}
