package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import cn.com.pelribex.cy7.bean.RightItemBean;

/**
 * Item lookups that read a single row into a RightItemBean: one by bar code and one by code.
 * The price column is chosen by the given price level, falling back to the item's standard price.
 */
@SuppressWarnings("unchecked")
public class ItemDao_Impl implements ItemDao {
  private final RoomDatabase __db;

  /**
   * Looks up one item by bar code at the given price level, returning null when no item matches.
   */
  @Override
  public RightItemBean getItemByBarCode(String barcode, int priceLevel) {
    // The first placeholder picks the price column: 1, 2 and 3 select priceOne, priceTwo and
    // priceThree, and any other level selects price. If the chosen plan column is NULL, or no plan
    // row joins, ifnull falls back to ti.stdPrice. For example, level 2 with priceTwo NULL and
    // stdPrice 12.5 yields 12.5. The result is aliased back to stdPrice so the same cursor column
    // name carries either value.
    final String _sql = "select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ti.[smallClassId], ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg "
            + ",ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.barcode=? limit 1";
    // Two placeholders: index 1 is the price level in the CASE, index 2 is the bar code in the
    // WHERE clause. The binding order below must follow their order in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, priceLevel);
    _argIndex = 2;
    // A null bar code is bound as SQL NULL, and "barcode = NULL" is never true, so a null argument
    // always returns no row and the method returns null.
    if (barcode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, barcode);
    }
    // The cursor and the pooled statement are released together in the finally block, on both the
    // found and not-found paths and when a column lookup throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow fails fast if a column name in the SQL is renamed or dropped; each
      // name here must equal a select-list name or alias, for example stdPrice from the ifnull
      // expression.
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
      // priceType and isTimePrice come from the left-joined plan row, so they are NULL when no
      // plan row with itemSizeId -1 exists; getInt then reads them as 0 and isTimePrice as false,
      // the same as a stored zero.
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      final RightItemBean _result;
      // "limit 1" means at most one row; if several items share the bar code, which one returns is
      // not fixed by the query. No row gives a null result, so callers must check for null.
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
        // The price stays a nullable Double: if both the chosen plan price and stdPrice are NULL,
        // the bean gets null rather than 0.
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _result.setStdPrice(_tmpStdPrice);
        // Primitive int columns such as isPackage, pkgType, limitFlg and selloutFlg have no null
        // check; a NULL value becomes 0.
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
        // Integer flag columns become booleans by "!= 0", so any non-zero value is true and a NULL
        // column, read as 0, is false.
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
        // auxiliaryUnitId is read as a primitive long with no null check, so a NULL column comes
        // through as 0, indistinguishable from a stored 0.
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

  /**
   * Looks up one item by its code at the given price level, returning null when no item has that
   * code.
   */
  @Override
  public RightItemBean getItemByCode(String code, int priceLevel) {
    // Same SQL as the bar code lookup except the WHERE clause matches ti.code; keep the two column
    // lists and the price CASE in step, or the two lookups will price the same item differently.
    final String _sql = "select ti.id,ti.name,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ti.[smallClassId], ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg "
            + ",ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 where ti.code=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, priceLevel);
    _argIndex = 2;
    // A null code binds SQL NULL, which matches no row, so the method returns null.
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
}
