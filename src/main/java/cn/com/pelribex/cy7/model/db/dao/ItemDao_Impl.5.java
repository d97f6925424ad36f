package cn.com.pelribex.cy7.model.db.dao;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public class ItemDao_Impl implements ItemDao {
  private final RoomDatabase __db;

  // Looks up a single tcb_item row by primary key and maps every column into a DbItemBean. Returns
  // null when no row matches.
  @Override
  public DbItemBean getItemById(Long id) {
    final String _sql = "select * from tcb_item where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Since "id = NULL" is never true, the cursor is empty and the
    // method returns null instead of throwing.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // The cursor and the pooled statement have to be released on every path, including a failing
    // getColumnIndexOrThrow. That is why everything after the query runs inside try, with the
    // cleanup in finally.
    final Cursor _cursor = __db.query(_statement);
    try {
    // Each getColumnIndexOrThrow throws IllegalArgumentException if the table lacks that column. A
    // renamed or dropped column therefore fails here, before any row is read.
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
    // Only the first row is mapped. Because id is the key, at most one row is expected.
    if(_cursor.moveToFirst()) {
      _result = new DbItemBean();
      final long _tmpId;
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
      // Nullable columns go through isNull first. Cursor.getLong on a NULL would return 0 and hide
      // the missing value.
      final Long _tmpUnitId;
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
      // These int fields are read without an isNull check, so a NULL column arrives as 0.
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
      // Boolean columns are stored as integers: any nonzero value maps to true, and 0 or NULL maps
      // to false.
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
      // auxiliaryUnitId is a primitive long with no null check, so a NULL column becomes 0 rather
      // than null. The same holds for serveWayId below.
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
      _result.setPeicai(_tmpIsPeicai);
      final boolean _tmpIncludeMethodPrice;
      final int _tmp_8;
      _tmp_8 = _cursor.getInt(cursorIndexOfIncludeMethodPrice);
      _tmpIncludeMethodPrice = _tmp_8 != 0;
      _result.setIncludeMethodPrice(_tmpIncludeMethodPrice);
    } else {
      // No matching row gives null, so callers must check for it.
      _result = null;
    }
    return _result;
    } finally {
      // Closing the cursor comes before releasing the statement. Release returns the statement to
      // Room's shared pool, where it can be reused by another query.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row the join produces for one item id. If tcb_item_plan holds more than one row
  // for the id with itemSizeId -1, the same item appears once per plan row. With no match, the
  // list is empty, never null.
  @Override
  public List<RightItemBean> getItemByIdOnPlan(Long id) {
    // The left join keeps an item even when it has no plan row, and then p.price, p.priceType and
    // p.isTimePrice come back as SQL NULL. ifnull swaps a missing plan price for ti.stdPrice, so
    // stdPrice is null only when both prices are null. For example, plan price 18.0 over std 20.0
    // yields 18.0, and no plan row yields 20.0.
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
    // getCount sizes the list up front, and an empty cursor gives an empty list. moveToNext starts
    // before the first row, so no separate moveToFirst call is needed.
    final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final RightItemBean _item;
      _item = new RightItemBean();
      // Unlike getItemById, id here is read into a nullable Long.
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
      // With no plan row, priceType is NULL and getInt reads it as 0. Callers therefore cannot
      // tell "no plan" apart from a stored 0 here.
      final int _tmpPriceType;
      _tmpPriceType = _cursor.getInt(cursorIndexOfPriceType);
      _item.setPriceType(_tmpPriceType);
      // With no plan row, isTimePrice is NULL as well, so it reads as 0 and maps to false.
      final boolean _tmpIsTimePrice;
      final int _tmp_4;
      _tmp_4 = _cursor.getInt(cursorIndexOfIsTimePrice);
      _tmpIsTimePrice = _tmp_4 != 0;
      _item.setTimePrice(_tmpIsTimePrice);
      // isUrgent is a boolean in RightItemBean, mapped from nonzero. In DbItemBean the same column
      // stays an int.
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

  // Returns the limitQuantity of the item, or null in two cases: no row has that id, or the column
  // itself is NULL. The caller cannot tell these two cases apart.
  @Override
  public Double getLimitQtyById(long id) {
    // limit 1 stops SQLite after the first match. Only column 0 is read, so the column's position
    // in this select list matters.
    final String _sql = "select limitQuantity from tcb_item where id=? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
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

  // Returns limitFlg for the item. Both a missing row and a NULL column read as 0, so 0 also means
  // "not found".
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
      // getInt on a NULL column returns 0, which is the same value as the not-found branch below.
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
