package cn.com.pelribex.cy7.model.db.dao;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import cn.com.pelribex.cy7.bean.RightItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation: each query builds its SQL at run time, because the item id list becomes
 * one placeholder per element, and then maps every cursor row onto a new RightItemBean.
 */
public class ItemDao_Impl implements ItemDao {
    private final RoomDatabase __db;

    @Override
    public List<RightItemBean> getCustomItems(long classCustomId, int priceLevel, List<Long> itemIds, Long pointGroupId) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The price column is chosen in SQL, not in Java. Levels 1, 2 and 3 pick priceOne,
        // priceTwo and priceThree, and any other level picks p.price. ifnull then falls back to
        // ti.stdPrice when the chosen column is null or no plan row joined. For example, level 2
        // with a null priceTwo yields ti.stdPrice.
        _stringBuilder.append("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case ");
        // This first placeholder is the price level; moving it changes every later bind index.
        _stringBuilder.append("?");
        _stringBuilder.append(" when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  ");
        _stringBuilder.append(" from tcb_item ti ");
        // Only the default size of an item is joined, so the plan match below considers that size
        // alone.
        _stringBuilder.append("left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1 ");
        _stringBuilder.append(" left join  tcb_custom_item c on c.itemId=ti.id ");
        _stringBuilder.append(" left join tcb_custom_item_clazz z on c.[classCustomId]=z.id ");
        _stringBuilder.append(" left join tcb_item_plan p on ti.id=p.itemId ");
        // A plan row matches either the default size or a size-independent row marked -1. Each
        // matching plan row gives its own result row for the item.
        _stringBuilder.append(" and (ts.id=p.itemSizeId or p.itemSizeId=-1) ");
        // This WHERE test on c turns the left join on tcb_custom_item into a filter: items with no
        // row for this class are dropped.
        _stringBuilder.append("where c.[classCustomId]=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and ti.id in (");
        final int _inputSize = itemIds.size();
        // Writes one comma-separated "?" per id. With an empty list the clause reads "in ()",
        // which SQLite accepts and which matches no rows.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // Only shown items with pkgType 0 are returned.
        _stringBuilder.append(" and ti.isShow=1 and ti.pkgType =0 and (");
        // The point group filter uses the same value twice. A null pointGroupId disables the
        // filter, and items whose own pointGroupId is null always pass.
        _stringBuilder.append("?");
        _stringBuilder.append(" is null or ti.pointGroupId is null or ti.pointGroupId=");
        _stringBuilder.append("?");
        _stringBuilder.append(")");
        _stringBuilder.append("order by sortOrder");
        final String _sql = _stringBuilder.toString();
        // The count must equal the number of "?" written above: four fixed ones plus one per id.
        final int _argCount = 4 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // priceLevel fills the CASE placeholder, which comes before the class id in the SQL text.
        _statement.bindLong(_argIndex, priceLevel);
        _argIndex = 2;
        _statement.bindLong(_argIndex, classCustomId);
        _argIndex = 3;
        // Null elements are bound as SQL NULL. "id in (NULL)" never matches, so such entries
        // select nothing.
        for (Long _item : itemIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // Recomputed from the list size, so this index does not depend on the loop having advanced
        // it.
        _argIndex = 3 + _inputSize;
        // Both pointGroupId slots must receive the same value, or the "is null" test and the
        // equality test disagree.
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
        // The query runs synchronously on the calling thread.
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow fails fast if the select list and the bean mapping drift
            // apart. Names follow the SQL aliases, such as clazzName and smallClassId.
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
            // Sized from the row count, so the list never reallocates while it is filled.
            final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final RightItemBean _item_1;
                _item_1 = new RightItemBean();
                final Long _tmpId;
                // Nullable columns are read into boxed types so that SQL NULL stays null instead
                // of becoming 0.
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
                // Primitive fields are read without a null check.
                _tmpZxjType = _cursor.getInt(_cursorIndexOfZxjType);
                _item_1.setZxjType(_tmpZxjType);
                final String _tmpItemDetailIntro;
                _tmpItemDetailIntro = _cursor.getString(_cursorIndexOfItemDetailIntro);
                _item_1.setItemDetailIntro(_tmpItemDetailIntro);
                final String _tmpIntro;
                _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
                _item_1.setIntro(_tmpIntro);
                // stdPrice is null only when both the level price and ti.stdPrice are null.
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
                // Flags stored as integers become booleans: any nonzero value is true.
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
                // Read as a primitive long, so a null auxiliaryUnitId cannot be told apart from a
                // stored value.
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
                // priceType and isTimePrice come from the plan table and are read with no null
                // check, even when no plan row joined.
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

    @Override
    public List<RightItemBean> getRecoCustomItems(long classCustomId, int priceLevel, List<Long> itemIds, Long pointGroupId) {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("select ti.id,ti.name,ti.code,z.[name] AS clazzName,ti.numberKey,c.classCustomId as smallClassId,ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro,ifnull(case ");
        _stringBuilder.append("?");
        _stringBuilder.append(" when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice  ");
        _stringBuilder.append(" from tcb_item ti ");
        // No default-size join here, so plan prices are taken only from size-independent rows.
        _stringBuilder.append("left join  tcb_reco_custom_item c on c.itemId=ti.id ");
        _stringBuilder.append(" left join tcb_custom_item_clazz z on c.[classCustomId]=z.id ");
        // The plan joins on c.itemId rather than ti.id. These are equal for every row that passes
        // the WHERE clause.
        _stringBuilder.append(" left join tcb_item_plan p on c.[itemId]=p.itemId ");
        // Only plan rows marked -1 count. An item with only size-specific plans falls back to
        // ti.stdPrice.
        _stringBuilder.append(" and p.itemSizeId = -1 ");
        // The class test drops items that have no recommendation row for this class.
        _stringBuilder.append("where c.[classCustomId]=");
        _stringBuilder.append("?");
        _stringBuilder.append(" and ti.id in (");
        final int _inputSize = itemIds.size();
        // An empty id list yields "in ()" and returns an empty list.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        _stringBuilder.append(" and ti.isShow=1 and ti.pkgType =0 and (");
        // A null pointGroupId turns this group test off, the same as in getCustomItems.
        _stringBuilder.append("?");
        _stringBuilder.append(" is null or ti.pointGroupId is null or ti.pointGroupId=");
        _stringBuilder.append("?");
        _stringBuilder.append(")");
        _stringBuilder.append("order by sortOrder");
        final String _sql = _stringBuilder.toString();
        // Four fixed placeholders plus one for each id, matching the SQL built above.
        final int _argCount = 4 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Bind positions match getCustomItems: price level at 1, then class id, the ids, and
        // pointGroupId twice.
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
        // Set directly from the list size, the same as in getCustomItems.
        _argIndex = 3 + _inputSize;
        if (pointGroupId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, pointGroupId);
        }
        // The second pointGroupId slot is the equality operand and must hold the same value as the
        // first.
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
            // Row mapping is identical to getCustomItems. Change the two together, or the beans
            // these queries return will differ.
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
}
