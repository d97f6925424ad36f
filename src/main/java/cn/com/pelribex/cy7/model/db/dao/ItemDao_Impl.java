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

public class ItemDao_Impl implements ItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDbItemBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfClearSellOutAndLimit;

  private final SharedSQLiteStatement __preparedStmtOfUpdateLimit;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSellOut;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePkSellOut;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUrgent;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePeicai;

  public ItemDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOfDbItemBean = new EntityInsertionAdapter<DbItemBean>(db) {
      @Override
      public String createQuery() {
        // The column list and the 47 placeholders must stay in step with the bind indexes below, 1
        // through 47. A renamed or reordered column needs the matching index changed too, or
        // values land in the wrong column. INSERT OR ABORT makes a duplicate id fail the statement
        // instead of replacing the row.
        return "INSERT OR ABORT INTO `tcb_item`(`id`,`code`,`name`,`englishName`,`pinyin`,`unitId`,`unitName`,`stdPrice`,`memberPrice`,`smallClassId`,`isTempItem`,`isPackage`,`pkgType`,`minAddQty`,`maxAddQty`,`limitQuantity`,`limitFlg`,`selloutFlg`,`pungencyDegree`,`enableMutiSize`,`enableHalf`,`isSingleMethod`,`picUrlHorizontalSmall`,`picUrlHorizontalBig`,`picUrlVertical`,`isShow`,`numberKey`,`barcode`,`isPincai`,`costPrice`,`isNotFollowAmount`,`isConfirmWeigh`,`isCanDiscount`,`enableEasyDiskModifyQty`,`auxiliaryUnitId`,`auxiliaryUnitName`,`pointGroupId`,`serveWayId`,`isAdvanceWeighing`,`zxjType`,`itemDetailIntro`,`intro`,`isUrgent`,`saleTypeSingleItemFlg`,`saleTypePackageDetailFlg`,`isPeicai`,`includeMethodPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbItemBean value) {
        stmt.bindLong(1, value.getId());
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
        // Boxed fields go through a null check and are bound as SQL NULL when unset. Primitive
        // getters are bound directly, so those columns are never null from this insert.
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
        if (value.getSmallClassId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getSmallClassId());
        }
        stmt.bindLong(11, value.getIsTempItem());
        stmt.bindLong(12, value.getIsPackage());
        stmt.bindLong(13, value.getPkgType());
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
        if (value.getLimitQuantity() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getLimitQuantity());
        }
        stmt.bindLong(17, value.getLimitFlg());
        stmt.bindLong(18, value.getSelloutFlg());
        stmt.bindLong(19, value.getPungencyDegree());
        stmt.bindLong(20, value.getEnableMutiSize());
        stmt.bindLong(21, value.getEnableHalf());
        stmt.bindLong(22, value.getIsSingleMethod());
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
        stmt.bindLong(26, value.getIsShow());
        if (value.getNumberKey() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getNumberKey());
        }
        if (value.getBarcode() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getBarcode());
        }
        stmt.bindLong(29, value.getIsPincai());
        if (value.getCostPrice() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindDouble(30, value.getCostPrice());
        }
        // Boolean getters are stored as 1 or 0 because SQLite has no boolean type. The reads in
        // getItems treat any non-zero value as true.
        stmt.bindLong(31, value.isNotFollowAmount() ? 1 : 0);
        stmt.bindLong(32, value.isConfirmWeigh() ? 1 : 0);
        stmt.bindLong(33, value.isCanDiscount() ? 1 : 0);
        stmt.bindLong(34, value.isEnableEasyDiskModifyQty() ? 1 : 0);
        stmt.bindLong(35, value.getAuxiliaryUnitId());
        if (value.getAuxiliaryUnitName() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAuxiliaryUnitName());
        }
        if (value.getPointGroupId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindLong(37, value.getPointGroupId());
        }
        stmt.bindLong(38, value.getServeWayId());
        stmt.bindLong(39, value.isAdvanceWeighing() ? 1 : 0);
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
        stmt.bindLong(43, value.getIsUrgent());
        stmt.bindLong(44, value.isSaleTypeSingleItemFlg() ? 1 : 0);
        stmt.bindLong(45, value.isSaleTypePackageDetailFlg() ? 1 : 0);
        stmt.bindLong(46, value.isPeicai() ? 1 : 0);
        stmt.bindLong(47, value.isIncludeMethodPrice() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete from tcb_item";
        return _query;
      }
    };
    this.__preparedStmtOfClearSellOutAndLimit = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // This resets every row, not just one item. The limit goes back to the -1 sentinel, and
        // the sellout, limit and urgent flags are set to 0. isPeicai is not touched here.
        final String _query = "update tcb_item set limitQuantity=-1,selloutFlg=0,limitFlg=0,isUrgent=0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLimit = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // The limit quantity is bound first and the id second, which matches the order of `?` in
        // this SQL.
        final String _query = "update tcb_item set limitFlg=1,limitQuantity=? where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSellOut = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "update tcb_item set selloutFlg=1 where id=? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePkSellOut = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // Unlike updateSellOut, this changes a row only when the id belongs to an item with
        // isPackage=1. A non-package id updates nothing and raises no error.
        final String _query = "update tcb_item set selloutFlg=1 where id=? and isPackage=1";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUrgent = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "update tcb_item set isUrgent = 1 where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePeicai = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "update tcb_item set isPeicai=1 where id=? ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(List<DbItemBean> items) {
    // All inserts run in one transaction, so if one row aborts (for example on a duplicate id),
    // none of the batch is kept. An empty list commits with no change.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbItemBean.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction begins and released only after it
    // ends, so it goes back to the pool even when execution throws.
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
  public void clearSellOutAndLimit() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSellOutAndLimit.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSellOutAndLimit.release(_stmt);
    }
  }

  @Override
  public void updateLimit(long pId, double num) {
    // updateLimit sets limitFlg to 1 and stores num as the limit quantity for a single item. An
    // unknown pId changes no rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLimit.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindDouble(_argIndex, num);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, pId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLimit.release(_stmt);
    }
  }

  @Override
  public void updateSellOut(long id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSellOut.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSellOut.release(_stmt);
    }
  }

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

  @Override
  public List<RightItemBean> getItems(long classId, int sortType, int priceLevel) {
    // The single `?` in the price CASE is bound as argument 1, classId as 2, and sortType as 3, so
    // moving any placeholder in this SQL means renumbering the binds below. With priceLevel 1, 2
    // or 3 the price comes from priceOne, priceTwo or priceThree of the plan row, and any other
    // level uses price. When no plan row matches, or the chosen column is null, ifnull falls back
    // to the item's own stdPrice.
    final String _sql = "select ti.id,ti.name,ti.code,c.name as clazzName,ti.numberKey,ti.[smallClassId],ti.pinyin,ti.unitName,ti.zxjType,ti.itemDetailIntro,ti.intro, ifnull(case ? when 1 then p.[priceOne] when 2 then p.[priceTwo] when 3 then p.[priceThree] else p.[price] end ,ti.stdPrice) as stdPrice,ti.isPackage,ti.pkgType,ti.limitQuantity,ti.limitFlg,ti.selloutFlg,ti.minAddQty,ti.maxAddQty,ti.enableMutiSize,ti.isPincai,ti.costPrice,ti.enableHalf,ti.enableMutiSize,ti.isNotFollowAmount,ti.isConfirmWeigh,ti.enableEasyDiskModifyQty,ti.auxiliaryUnitId,ti.auxiliaryUnitName,ti.isAdvanceWeighing,p.priceType,p.isTimePrice,ti.isUrgent,ti.isPeicai,ti.includeMethodPrice from tcb_item ti left join tcb_item_size ts on ti.[id]=ts.itemId and ts.isDefault=1 left join tcb_item_plan p on ti.id=p.itemId  and (ts.id=p.itemSizeId or p.itemSizeId=-1)left join tcb_item_class c on ti.[smallClassId]=c.id  where ti.smallClassId=? and ti.isShow=1 and ti.pkgType =0 order by (case ? when 0 then ti.code  when 1 then ti.pinyin else 1 end) ";
    // The argument count of 3 must equal the number of `?` placeholders in the query above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1; _statement.bindLong(_argIndex, priceLevel);
    _argIndex = 2; _statement.bindLong(_argIndex, classId);
    _argIndex = 3; _statement.bindLong(_argIndex, sortType);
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
      // The list is pre-sized to the cursor's row count. An empty result gives an empty list, not
      // null.
      final List<RightItemBean> _result = new ArrayList<RightItemBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RightItemBean _item;
        _item = new RightItemBean();
        final Long _tmpId;
        // id, smallClassId and the Double columns are checked with isNull so that SQL NULL becomes
        // a Java null. The int and long columns below are read without a check, and Cursor returns
        // 0 for NULL, so a missing plan row reads priceType as 0 and isTimePrice as false.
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
        // This reads the duplicate enableMutiSize column and sets the same field a second time
        // with the same value.
        final int _tmpEnableMutiSize1;
        _tmpEnableMutiSize1 = _cursor.getInt(_cursorIndexOfEnableMutiSize1);
        _item.setEnableMutiSize(_tmpEnableMutiSize1);
        final boolean _tmpNotFollowAmount;
        final int _tmp;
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
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if column lookup throws.
      // getColumnIndexOrThrow fails when an alias in the SQL is renamed.
      _cursor.close();
      _statement.release();
    }
  }

}
