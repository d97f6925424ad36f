package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.SelloutLimitBean;

import java.util.ArrayList;
import java.util.List;

// Room-backed implementation of ItemDao.
// Item lookup queries: price, quantity and class lookups by item id, and
// lists of items for selling and for multi-size views.
public class ItemDao_Impl implements ItemDao {
  private final RoomDatabase __db;

  /**
   * Returns null both when the item does not exist and when minAddQty is NULL.
   */
  @Override
  public Double getMinAddQtyById(long itemId) {
    final String _sql = "select minAddQty from tcb_item where id=? limit 1";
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
      // The cursor is closed first and the statement released second, in finally, so both are
      // freed even when reading fails. Release hands the statement back to Room's pool, so it must
      // not be used after this point.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null both when the item does not exist and when maxAddQty is NULL.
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
   * Returns null both when the item does not exist and when costPrice is NULL.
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

  @Override
  public String getClassName(Long itemId) {
    // The standard class name is preferred. The custom class name is used only when no
    // tcb_item_class row matches smallClassId or its name is NULL. Both joins key on the same
    // smallClassId.
    final String _sql = "select ifnull(c.name,cc.name) as name from tcb_item i left join tcb_item_class c on c.[id]=i.smallClassId left join tcb_custom_item_clazz cc on cc.id=i.smallClassId where i.id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemId binds SQL NULL, and "i.id = NULL" is never true in SQL, so the query finds no
    // row and the method returns null.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, itemId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // getString returns null for a NULL column, so a name missing from both class tables also
        // gives null.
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

  @Override
  public List<RightItemBean> getItemsSplelling(int priceType, Long pointGroupId) {
    // The first parameter selects the plan price column: 1 gives priceOne, 2 gives priceTwo, 3
    // gives priceThree, and any other value gives price. If there is no plan row, or the chosen
    // column is NULL, ti.stdPrice is used; for example, priceType 2 with a NULL priceTwo returns
    // the item's stdPrice. Only plan rows with itemSizeId -1 are joined.
    final String _sql = "select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti  left join tcb_item_plan p on ti.id=p.itemId  and p.itemSizeId = -1 left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.isPincai=1 and ti.isShow=1 and (? is null or ti.pointGroupId is null or ti.pointGroupId=? or ti.enableMutiSize==1)";
    // Three placeholders are needed because pointGroupId appears twice in the where clause. Both
    // occurrences must get the same value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, priceType);
    _argIndex = 2;
    // A null pointGroupId binds SQL NULL, so "? is null" becomes true and the group filter is
    // skipped, which returns every shown pincai item. A non-null value keeps only items whose
    // pointGroupId is NULL or equal to it, plus every multi-size item.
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
      // Presizing with getCount makes the cursor count all of its rows up front. The list holds
      // one entry per result row, and it is empty, never null, when nothing matches.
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
        // isNull is checked before getDouble because getDouble would turn NULL into 0.0, and a
        // missing price must stay null rather than look like a price of zero.
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _item.setStdPrice(_tmpStdPrice);
        // Integer flag columns read through getInt, so a NULL flag becomes 0 rather than null.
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
        // getLong on a NULL auxiliaryUnitId yields 0, so "no auxiliary unit" and id 0 read the
        // same.
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _item.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _item.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpIsAdvanceWeighing;
        _tmpIsAdvanceWeighing = _cursor.getInt(_cursorIndexOfIsAdvanceWeighing) != 0;
        _item.setAdvanceWeighing(_tmpIsAdvanceWeighing);
        // The plan join is left, so priceType and isTimePrice are NULL for items without a plan.
        // getInt turns that into 0 and false.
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
        // A missing item reads as 0, the same as enableHalf being 0.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getClassId(long itemId) {
    // The union ranks the custom class (orderflag 1) ahead of the item's own smallClassId
    // (orderflag 2), and limit 1 keeps the first. So a custom class, when one exists, wins. If the
    // item has several custom-class rows, which one is returned is not fixed.
    final String _sql = "select result.clazzid FROM (select 1 as 'orderflag',classCustomId as clazzid  from tcb_custom_item where itemId=? union  select 2 as 'orderflag' ,smallClassId as clazzid from tcb_item where id=? ) result order by result.orderflag  limit 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final Long _result;
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        // Null is returned both when no row matches and when the chosen class id is NULL. Callers
        // cannot tell these two cases apart.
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
        _tmp = _cursor.getInt(0) != 0;
        _result = _tmp;
      } else {
        // A missing item reads as false. A NULL column also gives false, because getInt returns 0
        // for it.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SelloutLimitBean> getCustomItemswithMulti(long classCid) {
    // The where clause filters on c.classCustomId, so this left join to tcb_custom_item behaves
    // like an inner join: only items placed in custom class classCid are returned. An item with
    // several size rows yields one row per size. sizeId falls back to -1 and the price to
    // ti.stdPrice when there is no size row.
    final String _sql = "select ti.id,ti.name,ti.code,z.[name] AS clazzName,c.classCustomId as smallClassId,ti.numberKey,ti.pinyin,ti.unitName,ti.isPackage,ti.pkgType,ti.enableMutiSize,ts.name as sizeName,ifnull(ts.id,-1) as sizeId,ifnull(ts.name,ti.unitName) as unitName,ifnull(tis.stdPrice,ti.stdPrice) as stdPrice from tcb_item ti left join tcb_custom_item c on c.itemId=ti.id left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_size tis on ti.[id]=tis.itemId  left join tcb_size ts on tis.[id]=ts.id  where c.[classCustomId]=? and ti.isShow=1 order by sortOrder";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
      final int _cursorIndexOfSizeId = _cursor.getColumnIndexOrThrow("sizeId");
      // The select list has two columns named unitName, so both lookups by name may resolve to the
      // same index. The value written last to setUnitName is the one the bean keeps.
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
        // This overwrites the unitName set earlier in the loop. Because of that, the second read
        // decides what the bean holds.
        _item.setUnitName(_tmpUnitName_1);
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
  public List<SelloutLimitBean> getItemswithMulti(long clazzid, int sort) {
    // Only rows with ti.smallClassId equal to clazzid and isShow=1 are kept. The size join makes
    // one row per size, so an item with two sizes yields two rows. The plan join is left, so it
    // never removes a row. The second parameter picks the sort key: 0 orders by code, 1 by pinyin,
    // and any other value orders by the constant 1, which leaves the order unspecified.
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
}
