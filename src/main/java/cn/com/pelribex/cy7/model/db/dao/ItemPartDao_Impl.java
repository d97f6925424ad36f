/*
 * Reads menu items for one class from the local SQLite database through Room and turns each result
 * row into a RightItemBean. Every query method follows the same sequence. It builds the SQL,
 * either as fixed text or assembled with one placeholder per list element. It then acquires a
 * pooled RoomSQLiteQuery sized to the placeholder count, binds the arguments in placeholder order
 * and runs the statement on the shared RoomDatabase. Each cursor row is copied field by field into
 * a new bean, and finally the cursor is closed and the statement released. The variants differ in
 * which table decides class membership (tcb_item itself, tcb_custom_item or tcb_reco_custom_item),
 * whether the price follows a price level or is the constant 0, which id lists narrow the rows,
 * and whether ordering follows a flag or sortOrder. Apart from the database handle, no state
 * outlives a call, so the methods can be called in any order.
 */
package cn.com.pelribex.cy7.model.db.dao;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import cn.com.pelribex.cy7.bean.RightItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method opens its own statement and cursor and disposes of both before returning, so no call
 * depends on an earlier one. Every read goes through the column aliases of that method's SQL text.
 * A column renamed in a select list must therefore be renamed in the matching
 * getColumnIndexOrThrow call as well, or that call throws when the query runs.
 */
public class ItemPartDao_Impl implements ItemPartDao {
  /**
   * The database every query runs against. It is assigned once in the constructor and never
   * replaced, so all ten query methods share its connection handling.
   */
  private final RoomDatabase __db;

  /**
   * The constructor only stores the handle and runs no query. Any problem with the database
   * therefore surfaces on the first method call, not here.
   */
  public ItemPartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  /**
   * Returns the visible items (isShow=1) whose own smallClassId column equals the argument. Each
   * item is priced by priceLevel, filtered by point group and ordered by code, by pinyin or in no
   * defined order, depending on orderByFlag. The returned list is always a fresh ArrayList, so
   * callers get an empty list rather than null when nothing matches.
   */
  @Override
  public List<RightItemBean> getItems(long smallClassId, int orderByFlag, int priceLevel,
      Long pointGroupId) {
    // The stdPrice column is computed rather than read. The price-level placeholder picks
    // p.priceOne, p.priceTwo or p.priceThree for 1, 2 or 3, and p.price for any other value,
    // including 0 or negative numbers. ifnull then falls back to ti.stdPrice when the chosen plan
    // column is NULL or when no plan row was joined. For example, priceLevel 2 with priceTwo NULL
    // and ti.stdPrice 18 gives 18, while priceLevel 7 with price 15 gives 15.
    final String _sql = "select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.enableMutiSize,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1 left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1)left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=? and ti.isShow=1 and (? is null or ti.pointGroupId is null or ti.pointGroupId=? or ti.enableMutiSize==1)order by (case ? when 0 then ti.code  when 1 then ti.pinyin else 1 end) ";
    // The count 5 must equal the number of ? marks in the text: price level, class id, point group
    // twice and order flag. acquire takes a statement object from Room's shared pool, which is why
    // the finally block must hand it back through release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Placeholders are numbered by their left-to-right position in the SQL text. The price-level
    // case sits in the select list, before the where clause, so it takes position 1 even though it
    // is not the first parameter of the method.
    _statement.bindLong(_argIndex, priceLevel);
    _argIndex = 2;
    // This value is compared with ti.smallClassId, the item's own class column. The custom-item
    // methods further down compare their class argument with a mapping table instead.
    _statement.bindLong(_argIndex, smallClassId);
    _argIndex = 3;
    // Each ? is bound separately, so the same pointGroupId has to fill two positions. When it is
    // null, the "? is null" test is true for every row and the point-group condition keeps
    // everything. Otherwise a row survives only if its pointGroupId is NULL, equals the argument,
    // or its enableMutiSize is 1. With pointGroupId 7, an item in group 3 is dropped unless
    // enableMutiSize is 1.
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    _argIndex = 4;
    // This second copy feeds the ti.pointGroupId=? comparison. Both copies must carry the same
    // value, or the null test and the equality test would describe different filters.
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    _argIndex = 5;
    // orderByFlag 0 sorts by ti.code and 1 sorts by ti.pinyin. Any other value makes the sort key
    // the constant 1, so every row ties and the order is whatever SQLite happens to produce.
    // Callers that need a stable order must pass 0 or 1.
    _statement.bindLong(_argIndex, orderByFlag);
    // The SQL joins each item to its default size (isDefault=1), then to plan rows for that size
    // or for itemSizeId -1, then to its class. All joins are left joins, so an item with no size,
    // plan or class row still appears, with NULL in those columns. An item that matches both a
    // size-specific plan row and a -1 plan row appears once per matching plan row.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before the loop, instead of on every row.
      // getColumnIndexOrThrow throws IllegalArgumentException for a name the cursor does not have,
      // so a mismatch between these names and the select list fails on every call, even when no
      // rows match.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfClazzName = _cursor.getColumnIndexOrThrow("clazzName");
      final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
      // The select list writes this column as ti.[smallClassId] without an alias. The brackets are
      // only SQLite identifier quoting, and the table prefix is not part of the result column
      // name, so the cursor exposes it as smallClassId.
      final int _cursorIndexOfSmallClassId = _cursor.getColumnIndexOrThrow("smallClassId");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfUnitName = _cursor.getColumnIndexOrThrow("unitName");
      final int _cursorIndexOfZxjType = _cursor.getColumnIndexOrThrow("zxjType");
      final int _cursorIndexOfItemDetailIntro = _cursor.getColumnIndexOrThrow("itemDetailIntro");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      // The stdPrice column here is the alias of the computed price expression, not the raw
      // ti.stdPrice column, so the bean receives the level-selected price.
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
      // The select list contains enableMutiSize twice under the same name. This lookup therefore
      // returns the same index as the earlier one, and the later setEnableMutiSize call stores the
      // value a second time.
      final int _cursorIndexOfEnableMutiSize1 = _cursor.getColumnIndexOrThrow("enableMutiSize");
      final int _cursorIndexOfIsNotFollowAmount = _cursor.getColumnIndexOrThrow("isNotFollowAmount");
      final int _cursorIndexOfIsConfirmWeigh = _cursor.getColumnIndexOrThrow("isConfirmWeigh");
      final int _cursorIndexOfEnableEasyDiskModifyQty = _cursor.getColumnIndexOrThrow("enableEasyDiskModifyQty");
      final int _cursorIndexOfAuxiliaryUnitId = _cursor.getColumnIndexOrThrow("auxiliaryUnitId");
      final int _cursorIndexOfAuxiliaryUnitName = _cursor.getColumnIndexOrThrow("auxiliaryUnitName");
      final int _cursorIndexOfIsAdvanceWeighing = _cursor.getColumnIndexOrThrow("isAdvanceWeighing");
      // priceType and isTimePrice come from the joined plan row p rather than from tcb_item. For
      // an item without a matching plan row, both columns are NULL.
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      // The list is presized from getCount, the total number of result rows, so adding every row
      // never triggers a resize.
      final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
      // The cursor starts before the first row. moveToNext returns false once it passes the last
      // row, so an empty result skips the loop entirely and the empty list is returned.
      while(_cursor.moveToNext()) {
        final RightItemBean _item;
        _item = new RightItemBean();
        final Long _tmpId;
        // Boxed fields (Long and Double) test isNull first. A NULL column then reaches the bean as
        // null instead of being read as a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        // Text columns need no null test, because getString on an Android SQLite cursor returns
        // null for a NULL value, and the setter receives that null directly.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final String _tmpClazzName;
        // clazzName is the name from the left-joined tcb_item_class. An item whose smallClassId
        // has no class row gets null here, but it is still returned.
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
        // Primitive int fields skip the isNull test and go straight through getInt. A NULL stored
        // here therefore reaches the bean as a plain number, indistinguishable from a stored
        // value.
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _item.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _item.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _item.setIntro(_tmpIntro);
        final Double _tmpStdPrice;
        // This column is NULL only when both the level-selected plan price and ti.stdPrice are
        // NULL, because ifnull has already substituted the item's own price.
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
        // limitQuantity, minAddQty, maxAddQty and costPrice keep NULL as null through the boxed
        // Double pattern. A missing limit therefore stays distinct from a limit of 0.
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
        // First write of enableMutiSize. The second write further down reads the same column index
        // and so leaves the same value in place.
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
        final int _tmpEnableMutiSize1;
        _tmpEnableMutiSize1 = _cursor.getInt(_cursorIndexOfEnableMutiSize1);
        // Reads the same column as the earlier enableMutiSize write and sets it again. Removing
        // either pair has no effect on the bean, but removing a select-list entry would change
        // _cursorIndexOfEnableMutiSize1 only if the name changed.
        _item.setEnableMutiSize(_tmpEnableMutiSize1);
        final boolean _tmpIsNotFollowAmount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotFollowAmount);
        // Integer flag columns become booleans by a non-zero test. Stored 0 gives false, and 1, 2
        // or -1 all give true.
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
        // auxiliaryUnitId is read as a primitive long, so unlike id it cannot carry null into the
        // bean.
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
        // priceType is read as a plain int even though it comes from the optional plan join. Items
        // without a plan row therefore still receive a number here rather than null.
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _item.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        final int _tmp_4;
        // isTimePrice also comes from the plan row. An item without a matching plan row yields the
        // NULL-through-getInt value tested against 0.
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
        // One bean is added per result row, so an item repeated by several matching plan rows
        // yields several beans.
        _result.add(_item);
      }
      // The list is returned before the finally block runs. The beans hold plain values, not
      // references to the cursor, so closing it afterwards leaves them intact.
      return _result;
    } finally {
      // The cursor is closed first and the statement released second. This runs whether the
      // mapping finished or threw, for example on a missing column name.
      _cursor.close();
      // Release returns the statement to Room's pool, where another query may reuse it. Skipping
      // this step would keep the pooled object out of circulation.
      _statement.release();
    }
  }

  /**
   * Applies the same class, visibility and point-group filter as the single-list getItems, further
   * restricted to ids in itemIds. No price level is taken: stdPrice is the literal 0 on every row,
   * so the bean's price never comes from a plan row or from the item.
   */
  @Override
  public List<RightItemBean> getItemsForSelfHelp(long smallClassId, int orderByFlag,
      Long pointGroupId, List<Long> itemIds) {
    // The SQL is assembled at call time because the IN list needs exactly one ? per element of
    // itemIds, which a fixed string cannot express.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The select list and joins match getItems, except that stdPrice is the constant 0. With no
    // price-level placeholder before it, the first ? in this query is smallClassId.
    _stringBuilder.append("select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, 0 as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.enableMutiSize,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1 left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1)left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ti.isShow=1 and (");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null or ti.pointGroupId is null or ti.pointGroupId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or ti.enableMutiSize==1)");
    _stringBuilder.append("and ti.id in (");
    // itemIds.size() is read once and used for both the placeholder count and every later binding
    // offset. A null list throws NullPointerException here, before any statement is acquired.
    final int _inputSize = itemIds.size();
    // appendPlaceholders writes n question marks separated by commas, for example ?,?,? for three
    // ids. With an empty list the text becomes "in ()", which SQLite accepts and which matches no
    // row, so the method returns an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The order-flag placeholder is appended after the IN list. It is therefore the last position
    // and is bound last.
    _stringBuilder.append("order by (case ");
    _stringBuilder.append("?");
    _stringBuilder.append(" when 0 then ti.code  when 1 then ti.pinyin else 1 end) ");
    final String _sql = _stringBuilder.toString();
    // The count is 3 + n + 1: class id, two point-group copies, n ids and the order flag. With
    // three ids that is 7 placeholders, bound at positions 1, 2 to 3, 4 to 6 and 7.
    final int _argCount = 3 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, smallClassId);
    _argIndex = 2;
    // The point-group pair occupies positions 2 and 3 because, in this text, the point-group test
    // comes before the IN list. The other single-list methods place it after the list.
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
    _argIndex = 4;
    // Ids bind from position 4 upward, in list order. A null element binds NULL, and an IN test
    // never matches through a NULL entry, so a null element selects nothing extra. A repeated id
    // binds twice but does not multiply rows, since IN only tests membership.
    for (Long _item : itemIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The order-flag position is recomputed from the size rather than taken from the loop counter.
    // Both give 4 + n, for example 7 for three ids, which equals _argCount.
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, orderByFlag);
    // The joins are the same as in getItems, so an item can still appear more than once when
    // several plan rows match. The price columns of those rows do not matter here, because
    // stdPrice is fixed.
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
      // stdPrice resolves to the literal 0 column of this query. The isNull test below therefore
      // always takes the getDouble path, giving 0.0.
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
      // enableMutiSize is again selected twice under one name, so this index equals the earlier
      // one.
      final int _cursorIndexOfEnableMutiSize1 = _cursor.getColumnIndexOrThrow("enableMutiSize");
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
      // Presized from the row count, as in getItems.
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
        // The id can be null only if ti.id itself is NULL. Such a row cannot pass "ti.id in
        // (...)", so ids returned here are non-null in practice.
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
        // Every bean from this method carries a stdPrice of 0.0, whatever the plan or item price
        // is.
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
        final int _tmpEnableMutiSize1;
        _tmpEnableMutiSize1 = _cursor.getInt(_cursorIndexOfEnableMutiSize1);
        _item_1.setEnableMutiSize(_tmpEnableMutiSize1);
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
        // priceType and isTimePrice are still read from the plan join even though the price is
        // not. A matching plan row still sets these fields.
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
      // The returned list holds only items that passed both the class filter and the itemIds
      // membership test.
      return _result;
    } finally {
      // Same cleanup order as getItems: the cursor closes first, then the pooled statement is
      // released, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Priced like the first getItems, but restricted to ids in itemIds. Here the IN list comes
   * before the point-group test in the SQL, so its placeholders sit between the class id and the
   * point-group pair.
   */
  @Override
  public List<RightItemBean> getItems(long smallClassId, int orderByFlag, int priceLevel,
      List<Long> itemIds, Long pointGroupId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The text is cut just before the price-level placeholder so it lands at position 1, ahead of
    // smallClassId.
    _stringBuilder.append("select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case ");
    _stringBuilder.append("?");
    // Unlike the first two methods, this select list names enableMutiSize only once. The loop
    // below therefore reads and sets it only once.
    _stringBuilder.append(" when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf ,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ti.id in (");
    // A null itemIds throws NullPointerException here, before any statement is acquired.
    final int _inputSize = itemIds.size();
    // An empty list yields "in ()", which matches no row, so nothing is returned however many
    // items the class holds.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" and  ti.isShow=1 and (");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null or ti.pointGroupId is null or ti.pointGroupId=");
    _stringBuilder.append("?");
    // The point-group test follows the IN list, so its two placeholders are bound after all ids.
    _stringBuilder.append(" or ti.enableMutiSize==1)");
    _stringBuilder.append("order by (case ");
    _stringBuilder.append("?");
    _stringBuilder.append(" when 0 then ti.code  when 1 then ti.pinyin else 1 end) ");
    final String _sql = _stringBuilder.toString();
    // The count is 2 + n + 2 + 1: price level and class id, n ids, point group twice and the order
    // flag. With two ids that is 7, at positions 1, 2, 3 to 4, 5 to 6 and 7.
    final int _argCount = 2 + _inputSize + 2 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Price level binds at position 1 because its case sits in the select list, before every
    // where-clause placeholder.
    _statement.bindLong(_argIndex, priceLevel);
    _argIndex = 2;
    _statement.bindLong(_argIndex, smallClassId);
    _argIndex = 3;
    // Ids start at position 3, since price level and class id take 1 and 2. Null elements bind
    // NULL and never match.
    for (Long _item : itemIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Position 3 + n places the first point-group copy right after the last id, for example
    // position 5 for two ids.
    _argIndex = 3 + _inputSize;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // Position 4 + n holds the second point-group copy, which feeds the equality test. Both copies
    // receive the same value.
    _argIndex = 4 + _inputSize;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // Position 5 + n holds the order flag and is the final placeholder: 7 for two ids, matching
    // _argCount.
    _argIndex = 5 + _inputSize;
    _statement.bindLong(_argIndex, orderByFlag);
    // Size and plan joins are as in getItems, so the computed price follows the item's default
    // size, or the -1 plan row when one exists.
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
      // Only one enableMutiSize column exists in this select list, so there is a single index and
      // a single write.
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
      // Presized from the row count. Rows repeated by multiple plan matches each count.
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
          // Boxed read of the computed price. It is null only when both the level-selected plan
          // column and ti.stdPrice are NULL.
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
        // The single enableMutiSize write in this method.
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
        // The plan row's priceType is stored as read. It is separate from the priceLevel argument,
        // which only chose the price column.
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
      // The list is returned in code or pinyin order when orderByFlag is 0 or 1, and in no defined
      // order otherwise.
      return _result;
    } finally {
      // Closes the cursor and releases the pooled statement on every exit path, including when
      // getColumnIndexOrThrow throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A self-help variant with two id lists. An item must be in both ids and itemIds, so the
   * effective set is their intersection. stdPrice is 0 for every row, and ordering follows
   * orderByFlag. For ids {1,2,3} and itemIds {2,3,4}, only items 2 and 3 can be returned.
   */
  @Override
  public List<RightItemBean> getItemsForSelfHelp(long smallClassId, int orderByFlag,
      List<Long> ids, Long pointGroupId, List<Long> itemIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The constant 0 replaces the price expression, so the first placeholder in this text is the
    // class id.
    _stringBuilder.append("select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, 0 as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf ,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ti.id in (");
    // The size of ids fixes the first IN list. A null ids list throws NullPointerException before
    // anything else happens.
    final int _inputSize = ids.size();
    // If either list is empty, its "in ()" matches nothing, and because the two tests are ANDed
    // the whole result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" and  ti.isShow=1 and (");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null or ti.pointGroupId is null or ti.pointGroupId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or ti.enableMutiSize==1)");
    // The second list is a separate IN clause ANDed with the first. It is appended after the
    // point-group test, so its placeholders come after the two point-group copies.
    _stringBuilder.append("and ti.id in (");
    final int _inputSize_1 = itemIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("order by (case ");
    _stringBuilder.append("?");
    _stringBuilder.append(" when 0 then ti.code  when 1 then ti.pinyin else 1 end) ");
    final String _sql = _stringBuilder.toString();
    // The count is 1 + n + 2 + m + 1: class id, n ids, point group twice, m itemIds and the order
    // flag. With n=2 and m=3 that is 9, at positions 1, 2 to 3, 4 to 5, 6 to 8 and 9.
    final int _argCount = 1 + _inputSize + 2 + _inputSize_1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, smallClassId);
    _argIndex = 2;
    // ids bind from position 2, in list order, with null elements bound as NULL.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Position 2 + n puts the point-group pair directly after ids, at positions 4 and 5 when n is
    // 2.
    _argIndex = 2 + _inputSize;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // The second point-group copy, at position 3 + n.
    _argIndex = 3 + _inputSize;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // itemIds start at position 4 + n, which is 6 for n=2, after the point-group pair. Each list
    // keeps its own offset, so the two loops cannot overlap.
    _argIndex = 4 + _inputSize;
    for (Long _item_1 : itemIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // Position 4 + n + m holds the order flag: 9 for n=2 and m=3, equal to _argCount.
    _argIndex = 4 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, orderByFlag);
    // Uses the same default-size and plan joins as the other tcb_item queries. Multiple matching
    // plan rows can still repeat an item.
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
      // stdPrice is the literal 0 here, so the bean price is always 0.0.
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
      // Presized from the row count.
      final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RightItemBean _item_2;
        _item_2 = new RightItemBean();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_2.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_2.setName(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item_2.setCode(_tmpCode);
        final String _tmpClazzName;
        _tmpClazzName = _cursor.getString(_cursorIndexOfClazzName);
        _item_2.setClazzName(_tmpClazzName);
        final String _tmpNumberKey;
        _tmpNumberKey = _cursor.getString(_cursorIndexOfNumberKey);
        _item_2.setNumberKey(_tmpNumberKey);
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _item_2.setSmallClassId(_tmpSmallClassId);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item_2.setPinyin(_tmpPinyin);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item_2.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _item_2.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _item_2.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _item_2.setIntro(_tmpIntro);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        // Each bean gets 0.0 as stdPrice.
        _item_2.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _item_2.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _item_2.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _item_2.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _item_2.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _item_2.setSelloutFlg(_tmpSelloutFlg);
        final Double _tmpMinAddQty;
        if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
          _tmpMinAddQty = null;
        } else {
          _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
        }
        _item_2.setMinAddQty(_tmpMinAddQty);
        final Double _tmpMaxAddQty;
        if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
          _tmpMaxAddQty = null;
        } else {
          _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
        }
        _item_2.setMaxAddQty(_tmpMaxAddQty);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _item_2.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _item_2.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item_2.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _item_2.setEnableHalf(_tmpEnableHalf);
        final boolean _tmpIsNotFollowAmount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotFollowAmount);
        _tmpIsNotFollowAmount = _tmp != 0;
        _item_2.setNotFollowAmount(_tmpIsNotFollowAmount);
        final boolean _tmpIsConfirmWeigh;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfirmWeigh);
        _tmpIsConfirmWeigh = _tmp_1 != 0;
        // Boolean flags follow the same non-zero rule as in every other method of this class.
        _item_2.setConfirmWeigh(_tmpIsConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty);
        _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
        _item_2.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _item_2.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _item_2.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpIsAdvanceWeighing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdvanceWeighing);
        _tmpIsAdvanceWeighing = _tmp_3 != 0;
        _item_2.setAdvanceWeighing(_tmpIsAdvanceWeighing);
        final int _tmpPriceType;
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _item_2.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTimePrice);
        _tmpIsTimePrice = _tmp_4 != 0;
        _item_2.setTimePrice(_tmpIsTimePrice);
        final boolean _tmpIsUrgent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpIsUrgent = _tmp_5 != 0;
        _item_2.setUrgent(_tmpIsUrgent);
        final boolean _tmpIsPeicai;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPeicai);
        _tmpIsPeicai = _tmp_6 != 0;
        _item_2.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIncludeMethodPrice;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeMethodPrice);
        _tmpIncludeMethodPrice = _tmp_7 != 0;
        _item_2.setIncludeMethodPrice(_tmpIncludeMethodPrice);
        _result.add(_item_2);
      }
      // Holds only items present in both lists, in the requested order.
      return _result;
    } finally {
      // The cleanup is the same as elsewhere. The statement returns to the pool after the cursor
      // closes.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists items placed in a custom class through tcb_custom_item rather than by their own
   * smallClassId. The smallClassId argument is compared with c.classCustomId. The bean's
   * smallClassId and clazzName come from the custom class, not from tcb_item. Rows follow
   * sortOrder, and no order flag is taken.
   */
  @Override
  public List<RightItemBean> getCustomItems(long smallClassId, int priceLevel, Long pointGroupId) {
    // tcb_custom_item is left joined, but the where test on c.classCustomId drops every item
    // without a mapping row, because NULL never equals the bound id, so it acts as an inner join.
    // An item mapped twice into the same custom class appears twice. The price expression, ifnull
    // fallback and point-group test work as in getItems.
    final String _sql = "select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf ,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti left join  tcb_custom_item c on c.itemId=ti.id left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) where c.[classCustomId]=? and ti.isShow=1 and (? is null or ti.pointGroupId is null or ti.pointGroupId=? or ti.enableMutiSize==1)order by sortOrder";
    // Four placeholders: price level, custom class id and the point group twice. No ordering
    // placeholder exists because the order is fixed by sortOrder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The price level binds first because its case sits in the select list. Values 1, 2 and 3
    // choose priceOne, priceTwo and priceThree, and anything else chooses price.
    _statement.bindLong(_argIndex, priceLevel);
    _argIndex = 2;
    // This value is compared with c.classCustomId in the mapping table, not with ti.smallClassId.
    _statement.bindLong(_argIndex, smallClassId);
    _argIndex = 3;
    // Same null rule as elsewhere: a null pointGroupId makes the "? is null" test true and
    // disables point-group filtering.
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    _argIndex = 4;
    // The second copy of pointGroupId, for the equality test.
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // sortOrder is written without a table prefix. SQLite resolves it to the one joined table that
    // has such a column, and preparing the query fails if more than one table does.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      // clazzName here is z.name from tcb_custom_item_clazz, the custom class's name, not the
      // item's own class name.
      final int _cursorIndexOfClazzName = _cursor.getColumnIndexOrThrow("clazzName");
      final int _cursorIndexOfNumberKey = _cursor.getColumnIndexOrThrow("numberKey");
      // smallClassId here is the alias of c.classCustomId. Because of the where clause, every
      // returned bean carries the bound custom class id.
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
      // Presized from the row count, which counts one row per mapping and plan match.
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
        // The stored value equals the smallClassId argument for every row this query returns.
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
        // The same level-selected price with item fallback as in getItems.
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
        // priceType is read from the plan row, so it reflects the joined plan, not the priceLevel
        // argument.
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
      // The list is in sortOrder order, with ties in no defined order.
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Has the same shape as getCustomItems, but reads class membership from tcb_reco_custom_item.
   * unitId is compared with classCustomId, and priceType selects the plan price column exactly as
   * priceLevel does in the other methods.
   */
  @Override
  public List<RightItemBean> getRecoCustomItems(long unitId, int priceType, Long pointGroupId) {
    // There is no size join here. Plan rows are joined through c.itemId only where itemSizeId =
    // -1, so a price defined only for a specific size is ignored and the price falls back to
    // ti.stdPrice. For example, with priceType 1, an item whose only plan row has itemSizeId 5
    // gets ti.stdPrice. As before, the where test on c.classCustomId keeps only mapped items.
    final String _sql = "select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf ,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti left join  tcb_reco_custom_item c on c.itemId=ti.id left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_plan p on c.[itemId]=p.itemId  and p.itemSizeId = -1 where c.[classCustomId]=? and ti.isShow=1 and (? is null or ti.pointGroupId is null or ti.pointGroupId=? or ti.enableMutiSize==1)order by sortOrder";
    // Four placeholders, in text order: price-column selector, class id and two point-group
    // copies.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // priceType fills the price-selecting case: 1, 2 or 3 choose priceOne, priceTwo or priceThree,
    // and any other value chooses price.
    _statement.bindLong(_argIndex, priceType);
    _argIndex = 2;
    // unitId is compared with c.classCustomId of tcb_reco_custom_item.
    _statement.bindLong(_argIndex, unitId);
    _argIndex = 3;
    // A null pointGroupId turns off point-group filtering through the "? is null" test.
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    _argIndex = 4;
    // The second copy of pointGroupId, for the equality test.
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // Without the size join, at most the -1 plan rows can repeat an item, so an item mapped once
    // and with one -1 plan row yields exactly one row.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      // clazzName comes from the custom class table z, joined through the recommendation mapping's
      // classCustomId.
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
      // This priceType is the plan row's own column, unrelated to the priceType argument, which
      // only chose the price column.
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
      // Presized from the row count.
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
        // Equals unitId for every row, because the where clause pins c.classCustomId to it.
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
        // The price from the -1 plan row's selected column, or ti.stdPrice when that column is
        // NULL or no -1 plan row exists.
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
        // Stores the plan row's priceType. For an item without a -1 plan row, it is the value
        // getInt returns for NULL.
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
      // The list is in sortOrder order.
      return _result;
    } finally {
      // The cursor is closed, then the pooled statement is released, on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A custom-class listing restricted to itemIds, with stdPrice fixed at 0 and ordering by
   * sortOrder. It takes neither a price level nor an order flag.
   */
  @Override
  public List<RightItemBean> getCustomItemsForSelfHelp(long smallClassId, Long pointGroupId,
      List<Long> itemIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The default size is joined before the custom mapping, so the plan join can still follow the
    // default size, as in getCustomItems, although the price itself is not used.
    _stringBuilder.append("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,0 as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf ,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice   from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join  tcb_custom_item c on c.itemId=ti.id left join tcb_custom_item_clazz z on c.[classCustomId]=z.id left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) where c.[classCustomId]=");
    _stringBuilder.append("?");
    // The IN list follows the class id directly, so ids take positions 2 through n + 1.
    _stringBuilder.append(" and ti.isShow=1 and ti.id in (");
    // A null itemIds throws NullPointerException here. An empty list yields "in ()" and an empty
    // result.
    final int _inputSize = itemIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append("and (");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null or ti.pointGroupId is null or ti.pointGroupId=");
    _stringBuilder.append("?");
    // The order is fixed by sortOrder, so no trailing placeholder is added.
    _stringBuilder.append(" or ti.enableMutiSize==1)order by sortOrder");
    final String _sql = _stringBuilder.toString();
    // The count is 1 + n + 2. With four ids that is 7 placeholders, at positions 1, 2 to 5, 6 and
    // 7.
    final int _argCount = 1 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The class id is compared with c.classCustomId, which drops items that have no mapping row.
    _statement.bindLong(_argIndex, smallClassId);
    _argIndex = 2;
    // Ids bind from position 2 in list order. Null elements bind NULL and never match.
    for (Long _item : itemIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Position 2 + n is the first point-group copy: position 6 for four ids.
    _argIndex = 2 + _inputSize;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // Position 3 + n is the second copy and the last placeholder: 7 for four ids, equal to
    // _argCount.
    _argIndex = 3 + _inputSize;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // One row per mapping row and matching plan row, limited to the listed ids.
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
      // stdPrice is the literal 0 column here.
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
        // Each bean gets 0.0 as stdPrice.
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
        // priceType is still taken from the plan join even though the price is fixed.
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
      // The list is in sortOrder order.
      return _result;
    } finally {
      // The cursor and pooled statement are disposed of on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * getCustomItems restricted to ids in itemIds. It is priced by priceLevel with the ti.stdPrice
   * fallback and ordered by sortOrder.
   */
  @Override
  public List<RightItemBean> getCustomItems(long smallClassId, int priceLevel, List<Long> itemIds,
      Long pointGroupId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The text is cut before the price-level placeholder so that it becomes position 1.
    _stringBuilder.append("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case ");
    _stringBuilder.append("?");
    // Custom class membership comes from tcb_custom_item, and the plan row follows the default
    // size or -1, as in getCustomItems.
    _stringBuilder.append(" when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice    from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join  tcb_custom_item c on c.itemId=ti.id  left join tcb_custom_item_clazz z on c.[classCustomId]=z.id  left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) where c.[classCustomId]=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ti.id in (");
    // A null itemIds throws NullPointerException before a statement is acquired. An empty list
    // returns nothing.
    final int _inputSize = itemIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" and ti.isShow=1 and (");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null or ti.pointGroupId is null or ti.pointGroupId=");
    _stringBuilder.append("?");
    // The point-group test comes after the IN list, so its two placeholders are bound after every
    // id.
    _stringBuilder.append(" or ti.enableMutiSize==1)order by sortOrder");
    final String _sql = _stringBuilder.toString();
    // The count is 1 + 1 + n + 2: price level, class id, n ids and the point group twice. Three
    // ids give 7, at positions 1, 2, 3 to 5, 6 and 7.
    final int _argCount = 1 + 1 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Price level at position 1 selects the plan price column.
    _statement.bindLong(_argIndex, priceLevel);
    _argIndex = 2;
    // Compared with c.classCustomId.
    _statement.bindLong(_argIndex, smallClassId);
    _argIndex = 3;
    // Ids start at position 3, because price level and class id come first.
    for (Long _item : itemIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Position 3 + n is the first point-group copy: 6 for three ids.
    _argIndex = 3 + _inputSize;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // Position 4 + n is the second copy and the last placeholder: 7 for three ids, matching
    // _argCount.
    _argIndex = 4 + _inputSize;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // The query runs with every placeholder bound. Results are in sortOrder order.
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
      // The boxed reads keep NULL limits and quantities as null.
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
        // The level-selected plan price, or ti.stdPrice when that price is NULL or no plan row
        // matched.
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
      // Only mapped, visible, listed items that pass the point-group test.
      return _result;
    } finally {
      // Closes the cursor and releases the pooled statement.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * getRecoCustomItems restricted to ids in itemIds. Class membership comes from
   * tcb_reco_custom_item, and the price comes from the -1 plan row or ti.stdPrice.
   */
  @Override
  public List<RightItemBean> getRecoCustomItems(long unitId, int priceType, List<Long> itemIds,
      Long pointGroupId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case ");
    _stringBuilder.append("?");
    // No size join here: only plan rows with itemSizeId -1 supply the price, joined through
    // c.itemId.
    _stringBuilder.append(" when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice    from tcb_item ti left join  tcb_reco_custom_item c on c.itemId=ti.id  left join tcb_custom_item_clazz z on c.[classCustomId]=z.id  left join tcb_item_plan p on c.[itemId]=p.itemId  and p.itemSizeId = -1 where c.[classCustomId]=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ti.id in (");
    // A null itemIds throws NullPointerException. An empty list gives "in ()" and an empty result.
    final int _inputSize = itemIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    _stringBuilder.append(" and ti.isShow=1 and (");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null or ti.pointGroupId is null or ti.pointGroupId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or ti.enableMutiSize==1)order by sortOrder");
    final String _sql = _stringBuilder.toString();
    // The count is 1 + 1 + n + 2: priceType, class id, n ids and two point-group copies. Two ids
    // give 6, at positions 1, 2, 3 to 4, 5 and 6.
    final int _argCount = 1 + 1 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // priceType at position 1 chooses among priceOne, priceTwo, priceThree and price.
    _statement.bindLong(_argIndex, priceType);
    _argIndex = 2;
    // unitId is compared with c.classCustomId of the recommendation mapping.
    _statement.bindLong(_argIndex, unitId);
    _argIndex = 3;
    // Ids start at position 3 and bind in list order. Null elements never match.
    for (Long _item : itemIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Position 3 + n is the first point-group copy: 5 for two ids.
    _argIndex = 3 + _inputSize;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // Position 4 + n is the second copy and the final placeholder: 6 for two ids.
    _argIndex = 4 + _inputSize;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // Ordered by sortOrder. At most the -1 plan rows repeat an item.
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
      // The plan row's priceType column, separate from the priceType argument.
      final int _cursorIndexOfPriceType = _cursor.getColumnIndexOrThrow("priceType");
      final int _cursorIndexOfIsTimePrice = _cursor.getColumnIndexOrThrow("isTimePrice");
      final int _cursorIndexOfIsUrgent = _cursor.getColumnIndexOrThrow("isUrgent");
      final int _cursorIndexOfIsPeicai = _cursor.getColumnIndexOrThrow("isPeicai");
      final int _cursorIndexOfIncludeMethodPrice = _cursor.getColumnIndexOrThrow("includeMethodPrice");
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
        // Price from the -1 plan row, or ti.stdPrice when none applies.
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
      // The list is in sortOrder order.
      return _result;
    } finally {
      // Disposes of the cursor and the pooled statement on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists custom-class items present in both ids and itemIds, with stdPrice fixed at 0 and
   * ordering by sortOrder. For ids {4,5} and itemIds {5,6}, only item 5 can be returned.
   */
  @Override
  public List<RightItemBean> getCustomItemsForSelfHelp(long smallClassId, List<Long> ids,
      Long pointGroupId, List<Long> itemIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,0 as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice    from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1  left join  tcb_custom_item c on c.itemId=ti.id  left join tcb_custom_item_clazz z on c.[classCustomId]=z.id  left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1) where c.[classCustomId]=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and ti.id in (");
    // A null ids list throws NullPointerException here. An empty ids or itemIds list empties the
    // whole result, because the two IN tests are ANDed.
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // Both IN lists sit before the point-group test here. In the two-list getItemsForSelfHelp,
    // itemIds comes after it instead, and the binding order below follows this layout.
    _stringBuilder.append(" and ti.isShow=1 and ti.id in (");
    final int _inputSize_1 = itemIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(")");
    _stringBuilder.append("and (");
    _stringBuilder.append("?");
    _stringBuilder.append(" is null or ti.pointGroupId is null or ti.pointGroupId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" or ti.enableMutiSize==1)order by sortOrder");
    final String _sql = _stringBuilder.toString();
    // The count is 1 + n + m + 2. With n=2 and m=3 that is 8, at positions 1, 2 to 3, 4 to 6, 7
    // and 8.
    final int _argCount = 1 + _inputSize + _inputSize_1 + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Compared with c.classCustomId, which also drops items that have no mapping row.
    _statement.bindLong(_argIndex, smallClassId);
    _argIndex = 2;
    // ids bind from position 2, with null elements bound as NULL.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // itemIds start at position 2 + n, which is 4 for n=2, directly after ids.
    _argIndex = 2 + _inputSize;
    for (Long _item_1 : itemIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex ++;
    }
    // Position 2 + n + m is the first point-group copy: 7 for n=2 and m=3.
    _argIndex = 2 + _inputSize + _inputSize_1;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // Position 3 + n + m is the last placeholder: 8 for n=2 and m=3, equal to _argCount.
    _argIndex = 3 + _inputSize + _inputSize_1;
    if (pointGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, pointGroupId);
    }
    // One row per mapping row and matching plan row for items in both lists.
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
      // stdPrice is the literal 0 column, so each bean gets 0.0.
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
      final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RightItemBean _item_2;
        _item_2 = new RightItemBean();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item_2.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item_2.setName(_tmpName);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item_2.setCode(_tmpCode);
        final String _tmpClazzName;
        _tmpClazzName = _cursor.getString(_cursorIndexOfClazzName);
        _item_2.setClazzName(_tmpClazzName);
        final String _tmpNumberKey;
        _tmpNumberKey = _cursor.getString(_cursorIndexOfNumberKey);
        _item_2.setNumberKey(_tmpNumberKey);
        final Long _tmpSmallClassId;
        if (_cursor.isNull(_cursorIndexOfSmallClassId)) {
          _tmpSmallClassId = null;
        } else {
          _tmpSmallClassId = _cursor.getLong(_cursorIndexOfSmallClassId);
        }
        _item_2.setSmallClassId(_tmpSmallClassId);
        final String _tmpPinyin;
        _tmpPinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item_2.setPinyin(_tmpPinyin);
        final String _tmpUnitName;
        _tmpUnitName = _cursor.getString(_cursorIndexOfUnitName);
        _item_2.setUnitName(_tmpUnitName);
        final int _tmpZxjType;
        _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
        _item_2.setZxjType(_tmpZxjType);
        final String _tmpItemDetailIntro;
        _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
        _item_2.setItemDetailIntro(_tmpItemDetailIntro);
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _item_2.setIntro(_tmpIntro);
        final Double _tmpStdPrice;
        if (_cursor.isNull(_cursorIndexOfStdPrice)) {
          _tmpStdPrice = null;
        } else {
          _tmpStdPrice = _cursor.getDouble(_cursorIndexOfStdPrice);
        }
        _item_2.setStdPrice(_tmpStdPrice);
        final int _tmpIsPackage;
        _tmpIsPackage = _cursor.getInt(_cursorIndexOfIsPackage);
        _item_2.setIsPackage(_tmpIsPackage);
        final int _tmpPkgType;
        _tmpPkgType = _cursor.getInt(_cursorIndexOfPkgType);
        _item_2.setPkgType(_tmpPkgType);
        final Double _tmpLimitQuantity;
        if (_cursor.isNull(_cursorIndexOfLimitQuantity)) {
          _tmpLimitQuantity = null;
        } else {
          _tmpLimitQuantity = _cursor.getDouble(_cursorIndexOfLimitQuantity);
        }
        _item_2.setLimitQuantity(_tmpLimitQuantity);
        final int _tmpLimitFlg;
        _tmpLimitFlg = _cursor.getInt(_cursorIndexOfLimitFlg);
        _item_2.setLimitFlg(_tmpLimitFlg);
        final int _tmpSelloutFlg;
        _tmpSelloutFlg = _cursor.getInt(_cursorIndexOfSelloutFlg);
        _item_2.setSelloutFlg(_tmpSelloutFlg);
        final Double _tmpMinAddQty;
        if (_cursor.isNull(_cursorIndexOfMinAddQty)) {
          _tmpMinAddQty = null;
        } else {
          _tmpMinAddQty = _cursor.getDouble(_cursorIndexOfMinAddQty);
        }
        _item_2.setMinAddQty(_tmpMinAddQty);
        final Double _tmpMaxAddQty;
        if (_cursor.isNull(_cursorIndexOfMaxAddQty)) {
          _tmpMaxAddQty = null;
        } else {
          _tmpMaxAddQty = _cursor.getDouble(_cursorIndexOfMaxAddQty);
        }
        _item_2.setMaxAddQty(_tmpMaxAddQty);
        final int _tmpEnableMutiSize;
        _tmpEnableMutiSize = _cursor.getInt(_cursorIndexOfEnableMutiSize);
        _item_2.setEnableMutiSize(_tmpEnableMutiSize);
        final int _tmpIsPincai;
        _tmpIsPincai = _cursor.getInt(_cursorIndexOfIsPincai);
        _item_2.setIsPincai(_tmpIsPincai);
        final Double _tmpCostPrice;
        if (_cursor.isNull(_cursorIndexOfCostPrice)) {
          _tmpCostPrice = null;
        } else {
          _tmpCostPrice = _cursor.getDouble(_cursorIndexOfCostPrice);
        }
        _item_2.setCostPrice(_tmpCostPrice);
        final int _tmpEnableHalf;
        _tmpEnableHalf = _cursor.getInt(_cursorIndexOfEnableHalf);
        _item_2.setEnableHalf(_tmpEnableHalf);
        final boolean _tmpIsNotFollowAmount;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNotFollowAmount);
        _tmpIsNotFollowAmount = _tmp != 0;
        _item_2.setNotFollowAmount(_tmpIsNotFollowAmount);
        final boolean _tmpIsConfirmWeigh;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsConfirmWeigh);
        _tmpIsConfirmWeigh = _tmp_1 != 0;
        _item_2.setConfirmWeigh(_tmpIsConfirmWeigh);
        final boolean _tmpEnableEasyDiskModifyQty;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfEnableEasyDiskModifyQty);
        _tmpEnableEasyDiskModifyQty = _tmp_2 != 0;
        _item_2.setEnableEasyDiskModifyQty(_tmpEnableEasyDiskModifyQty);
        final long _tmpAuxiliaryUnitId;
        _tmpAuxiliaryUnitId = _cursor.getLong(_cursorIndexOfAuxiliaryUnitId);
        _item_2.setAuxiliaryUnitId(_tmpAuxiliaryUnitId);
        final String _tmpAuxiliaryUnitName;
        _tmpAuxiliaryUnitName = _cursor.getString(_cursorIndexOfAuxiliaryUnitName);
        _item_2.setAuxiliaryUnitName(_tmpAuxiliaryUnitName);
        final boolean _tmpIsAdvanceWeighing;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdvanceWeighing);
        _tmpIsAdvanceWeighing = _tmp_3 != 0;
        _item_2.setAdvanceWeighing(_tmpIsAdvanceWeighing);
        final int _tmpPriceType;
        _tmpPriceType = _cursor.getInt(_cursorIndexOfPriceType);
        _item_2.setPriceType(_tmpPriceType);
        final boolean _tmpIsTimePrice;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsTimePrice);
        _tmpIsTimePrice = _tmp_4 != 0;
        _item_2.setTimePrice(_tmpIsTimePrice);
        final boolean _tmpIsUrgent;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsUrgent);
        _tmpIsUrgent = _tmp_5 != 0;
        _item_2.setUrgent(_tmpIsUrgent);
        final boolean _tmpIsPeicai;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsPeicai);
        _tmpIsPeicai = _tmp_6 != 0;
        _item_2.setIsPeicai(_tmpIsPeicai);
        final boolean _tmpIncludeMethodPrice;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfIncludeMethodPrice);
        _tmpIncludeMethodPrice = _tmp_7 != 0;
        _item_2.setIncludeMethodPrice(_tmpIncludeMethodPrice);
        _result.add(_item_2);
      }
      // The list is in sortOrder order.
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, on success and on failure.
      _cursor.close();
      _statement.release();
    }
  }
}
