package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import cn.com.pelribex.cy7.bean.SelloutLimitBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;

import java.util.ArrayList;
import java.util.List;

public class ItemDao_Impl implements ItemDao {
  private final RoomDatabase __db;

  @Override
  public DbItemBean getMoreEatById(Long id) {
    // Only rows with isShow=1 are returned, so a hidden item comes back as null just as a missing
    // id does.
    final String _sql = "select * from tcb_item where id=? and isShow=1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL, and "id=NULL" never matches, so a null id always yields a
    // null result rather than an exception.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    // The cursor reads from the pooled statement, so the statement must stay acquired until the
    // cursor is closed in the finally block.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before any row is read. A column missing from
      // tcb_item makes getColumnIndexOrThrow throw before any bean is built.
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
      // Only the first matching row is mapped. Any further rows with the same id are ignored, and
      // no row gives null.
      if(_cursor.moveToFirst()) {
        _result = new DbItemBean();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
        _result.setCode(_cursor.getString(_cursorIndexOfCode));
        _result.setName(_cursor.getString(_cursorIndexOfName));
        _result.setEnglishName(_cursor.getString(_cursorIndexOfEnglishName));
        _result.setPinyin(_cursor.getString(_cursorIndexOfPinyin));
        // Nullable columns are read through isNull first, because getLong or getDouble on a NULL
        // cell returns 0. A check keeps "no value" distinct from a real zero.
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
        // These int flags are read without a null check, so a NULL in the table arrives as 0.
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
        // Boolean fields are stored as integers. Any nonzero value, such as 1 or 2, maps to true,
        // and 0 or NULL maps to false.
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
        // auxiliaryUnitId and serveWayId have no null check, so a NULL there reads as 0, not null.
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

  @Override
  public List<SelloutLimitBean> getItemswithMultiPkg(final long smallClassID, final int sort) {
    // The left joins keep items that have no size: sizeName is then NULL, sizeId becomes -1, and
    // stdPrice falls back to the item's own price. For example, an item priced 20 with sizes
    // priced 18 and 25 gives two rows, 18 and 25. The same item with no sizes gives one row priced
    // 20. The tcb_item_plan join adds no columns, but each matching plan row repeats the item row.
    final String _sql = "select ti.id,ti.name,ti.code,c.name as clazzName,ti.[smallClassId],ti.numberKey,ti.pinyin,ti.unitName,ti.isPackage,ti.pkgType,ti.enableMutiSize,ts.name as sizeName,ifnull(ts.id,-1) as sizeId,ifnull(tis.stdPrice,ti.stdPrice) as stdPrice from tcb_item ti left join tcb_item_size tis on ti.[id]=tis.itemId left join tcb_item_plan p on ti.id=p.itemId  and (tis.id=p.itemSizeId or p.itemSizeId=-1)left join tcb_size ts on tis.[id]=ts.id  left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=? and ti.isShow=1 and ti.isPackage!=1 order by (case ? when 0 then ti.code  when 1 then ti.pinyin else 1 end) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, smallClassID);
    _argIndex = 2;
    // The second placeholder is the one inside the ORDER BY case, so binding order must follow
    // placeholder order in the SQL text.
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
      // getCount sizes the list up front. An empty result gives an empty list, never null.
      final List<SelloutLimitBean> _result = new ArrayList<SelloutLimitBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SelloutLimitBean _item;
        _item = new SelloutLimitBean();
        // id is read as a nullable Long, unlike getMoreEatById, because SelloutLimitBean takes
        // Long here.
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
        // sizeId is never NULL in these rows because the query replaces a missing size with -1.
        // The null branch only matters if that ifnull is removed.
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

  @Override
  public List<SelloutLimitBean> getCustomItemswithMultiPkg(final long classCustomId) {
    // The WHERE test on c.classCustomId drops rows where the custom-item join found nothing, so
    // only items linked to this class are returned. smallClassId in the result is the custom class
    // id, not the item's own small class. unitName is selected twice: once raw, and once as the
    // size name with a fallback to the item's unit.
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
      // This index comes from the same name as the earlier unitName lookup, so both reads use the
      // same cursor column.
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
        // unitName is set a second time, so this value replaces the one set earlier in the loop.
        _item.setUnitName(_cursor.getString(_cursorIndexOfUnitName1));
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
      // The cursor is closed before the statement is released, whether the method returns or
      // throws.
      _cursor.close();
      _statement.release();
    }
  }
}
