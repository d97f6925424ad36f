/*
 * Defines the concrete SQLite database behind AppDataBase, with a fixed set of tcb_ tables and one
 * DAO per accessor. createOpenHelper wires a RoomOpenHelper delegate whose createAllTables,
 * dropAllTables and validateMigration must all describe the same schema, and whose identity string
 * must equal the one written into room_master_table. onOpen stores the opened database and starts
 * invalidation tracking before user callbacks run, so the tracker built over the same table list
 * can report changes. clearAllTables empties every table in one transaction and then checkpoints
 * and vacuums the file. Each DAO accessor builds its implementation around this database on first
 * call and returns that same instance afterwards.
 */
package cn.com.pelribex.cy7.model.db;

import cn.com.pelribex.cy7.model.db.dao.AreaDao;
import cn.com.pelribex.cy7.model.db.dao.BillRemarkDao;
import cn.com.pelribex.cy7.model.db.dao.BmPromoteDetailDao;
import cn.com.pelribex.cy7.model.db.dao.BmPromoteEaterPriceDTODao;
import cn.com.pelribex.cy7.model.db.dao.CancelReasonDao;
import cn.com.pelribex.cy7.model.db.dao.ChequeTypeDao;
import cn.com.pelribex.cy7.model.db.dao.CookingItemDao;
import cn.com.pelribex.cy7.model.db.dao.CustomItemClazzDao;
import cn.com.pelribex.cy7.model.db.dao.CustomItemDao;
import cn.com.pelribex.cy7.model.db.dao.DinnerTypeDao;
import cn.com.pelribex.cy7.model.db.dao.DutyDao;
import cn.com.pelribex.cy7.model.db.dao.EmployeeDao;
import cn.com.pelribex.cy7.model.db.dao.FreeReasonDao;
import cn.com.pelribex.cy7.model.db.dao.FunctionDao;
import cn.com.pelribex.cy7.model.db.dao.FunctionMoreDao;
import cn.com.pelribex.cy7.model.db.dao.ItemBoxDao;
import cn.com.pelribex.cy7.model.db.dao.ItemClazzDao;
import cn.com.pelribex.cy7.model.db.dao.ItemDao;
import cn.com.pelribex.cy7.model.db.dao.ItemGroupDao;
import cn.com.pelribex.cy7.model.db.dao.ItemMethodDao;
import cn.com.pelribex.cy7.model.db.dao.ItemMoreEatDao;
import cn.com.pelribex.cy7.model.db.dao.ItemPackageDao;
import cn.com.pelribex.cy7.model.db.dao.ItemPartDao;
import cn.com.pelribex.cy7.model.db.dao.ItemPlanDao;
import cn.com.pelribex.cy7.model.db.dao.ItemSizeDao;
import cn.com.pelribex.cy7.model.db.dao.ItempartAssociatedClassDao;
import cn.com.pelribex.cy7.model.db.dao.MenuItemMethodDao;
import cn.com.pelribex.cy7.model.db.dao.MenuItemMethodGroupDao;
import cn.com.pelribex.cy7.model.db.dao.MethodClazzDao;
import cn.com.pelribex.cy7.model.db.dao.MethodDao;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupDao;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupItemDao;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupMethodDao;
import cn.com.pelribex.cy7.model.db.dao.MngDao;
import cn.com.pelribex.cy7.model.db.dao.MngLimitDao;
import cn.com.pelribex.cy7.model.db.dao.MngPointDao;
import cn.com.pelribex.cy7.model.db.dao.MngShiftDao;
import cn.com.pelribex.cy7.model.db.dao.PackageGroupDao;
import cn.com.pelribex.cy7.model.db.dao.PackageLabelDao;
import cn.com.pelribex.cy7.model.db.dao.PayWayDao;
import cn.com.pelribex.cy7.model.db.dao.PayWayGroupDao;
import cn.com.pelribex.cy7.model.db.dao.PkgClazzDao;
import cn.com.pelribex.cy7.model.db.dao.PkgItemDao;
import cn.com.pelribex.cy7.model.db.dao.PromoteDTODao;
import cn.com.pelribex.cy7.model.db.dao.RealPayWayGroupDao;
import cn.com.pelribex.cy7.model.db.dao.ReasonDao;
import cn.com.pelribex.cy7.model.db.dao.RecoCustomItemDao;
import cn.com.pelribex.cy7.model.db.dao.ResettleReasonDao;
import cn.com.pelribex.cy7.model.db.dao.SeatDao;
import cn.com.pelribex.cy7.model.db.dao.SeatTypeDao;
import cn.com.pelribex.cy7.model.db.dao.SelloutReasonDao;
import cn.com.pelribex.cy7.model.db.dao.ServeWayDao;
import cn.com.pelribex.cy7.model.db.dao.ShiftDao;
import cn.com.pelribex.cy7.model.db.dao.ShopDao;
import cn.com.pelribex.cy7.model.db.dao.SizeDao;
import cn.com.pelribex.cy7.model.db.dao.SkipReasonDao;
import cn.com.pelribex.cy7.model.db.dao.SolidDao;
import cn.com.pelribex.cy7.model.db.dao.TreatReasonDao;
import cn.com.pelribex.cy7.model.db.dao.UnitDao;
import cn.com.pelribex.cy7.model.db.dao.VirtualSeatDao;
import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;
import cn.com.pelribex.cy7.model.db.dao.AreaDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.BillRemarkDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.BmPromoteDetailDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.BmPromoteEaterPriceDTODao_Impl;
import cn.com.pelribex.cy7.model.db.dao.CancelReasonDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ChequeTypeDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.CookingItemDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.CustomItemClazzDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.CustomItemDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.DinnerTypeDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.DutyDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.EmployeeDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.FreeReasonDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.FunctionDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.FunctionMoreDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemBoxDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemClazzDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemGroupDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemMethodDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemMoreEatDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemPackageDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemPartDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemPlanDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItemSizeDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ItempartAssociatedClassDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MenuItemMethodDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MenuItemMethodGroupDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MethodClazzDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MethodDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupItemDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MethodGroupMethodDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MngDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MngLimitDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MngPointDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.MngShiftDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.PackageGroupDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.PackageLabelDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.PayWayDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.PayWayGroupDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.PkgClazzDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.PkgItemDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.PromoteDTODao_Impl;
import cn.com.pelribex.cy7.model.db.dao.RealPayWayGroupDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ReasonDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.RecoCustomItemDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ResettleReasonDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.SeatDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.SeatTypeDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.SelloutReasonDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ServeWayDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ShiftDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.ShopDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.SizeDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.SkipReasonDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.SolidDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.TreatReasonDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.UnitDao_Impl;
import cn.com.pelribex.cy7.model.db.dao.VirtualSeatDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Database implementation holding the cached, volatile data access object fields.
 */
public class AppDataBase_Impl extends AppDataBase {

    /**
     * Each DAO field starts as null and is assigned at most once, by its accessor below, inside a
     * block synchronized on this database. Being volatile lets the accessor's unsynchronized null
     * check see a fully constructed DAO published by another thread, so that fast path needs no
     * lock.
     */
    private volatile AreaDao _areaDao;

    private volatile ShopDao _shopDao;

    private volatile ItemClazzDao _itemClazzDao;

    private volatile PkgClazzDao _pkgClazzDao;

    private volatile MethodClazzDao _methodClazzDao;

    private volatile ItemDao _itemDao;

    private volatile PkgItemDao _pkgItemDao;

    private volatile MethodDao _methodDao;

    private volatile FunctionDao _functionDao;

    private volatile FunctionMoreDao _functionMoreDao;

    private volatile ItemMoreEatDao _itemMoreEatDao;

    private volatile ItemBoxDao _itemBoxDao;

    private volatile ItemMethodDao _itemMethodDao;

    private volatile ItemPackageDao _itemPackageDao;

    private volatile MethodGroupDao _methodGroupDao;

    private volatile MethodGroupItemDao _methodGroupItemDao;

    private volatile MethodGroupMethodDao _methodGroupMethodDao;

    private volatile ItemGroupDao _itemGroupDao;

    private volatile PackageGroupDao _packageGroupDao;

    private volatile PackageLabelDao _packageLabelDao;

    private volatile DinnerTypeDao _dinnerTypeDao;

    private volatile ItemPlanDao _itemPlanDao;

    private volatile MenuItemMethodDao _menuItemMethodDao;

    private volatile MenuItemMethodGroupDao _menuItemMethodGroupDao;

    private volatile BmPromoteEaterPriceDTODao _bmPromoteEaterPriceDTODao;

    private volatile BmPromoteDetailDao _bmPromoteDetailDao;

    private volatile PromoteDTODao _promoteDTODao;

    private volatile CancelReasonDao _cancelReasonDao;

    private volatile FreeReasonDao _freeReasonDao;

    private volatile DutyDao _dutyDao;

    private volatile EmployeeDao _employeeDao;

    private volatile UnitDao _unitDao;

    private volatile MngPointDao _mngPointDao;

    private volatile BillRemarkDao _billRemarkDao;

    private volatile CustomItemClazzDao _customItemClazzDao;

    private volatile CustomItemDao _customItemDao;

    private volatile PayWayDao _payWayDao;

    private volatile VirtualSeatDao _virtualSeatDao;

    private volatile RecoCustomItemDao _recoCustomItemDao;

    private volatile TreatReasonDao _treatReasonDao;

    private volatile PayWayGroupDao _payWayGroupDao;

    private volatile RealPayWayGroupDao _realPayWayGroupDao;

    private volatile SelloutReasonDao _selloutReasonDao;

    private volatile SizeDao _sizeDao;

    private volatile ItemSizeDao _itemSizeDao;

    private volatile ReasonDao _reasonDao;

    private volatile ResettleReasonDao _resettleReasonDao;

    private volatile MngDao _mngDao;

    private volatile SeatDao _seatDao;

    private volatile SeatTypeDao _seatTypeDao;

    private volatile ChequeTypeDao _chequeTypeDao;

    private volatile MngShiftDao _mngShiftDao;

    private volatile ServeWayDao _serveWayDao;

    private volatile CookingItemDao _cookingItemDao;

    private volatile ShiftDao _shiftDao;

    private volatile MngLimitDao _mngLimitDao;

    private volatile SolidDao _solidDao;

    private volatile SkipReasonDao _skipReasonDao;

    private volatile ItempartAssociatedClassDao _itempartAssociatedClassDao;

    private volatile ItemPartDao _itemPartDao;

  /**
   * Generated database implementation. Builds the open helper: it creates and drops the tables,
   * runs the open and create callbacks, and checks each table's schema against the expected layout.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The integer given to the delegate is the schema version. The identity string passed as the
    // last RoomOpenHelper argument must equal the one that createAllTables writes into
    // room_master_table, because the helper compares the stored value with it when an existing
    // file is opened. Any change to a table definition therefore has to be reflected in
    // createAllTables, validateMigration and that identity string together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(47) {
      // Runs against a file that has no schema yet, and after dropAllTables when the schema is
      // rebuilt. Every table created here must also appear in dropAllTables, validateMigration,
      // the invalidation tracker list and clearAllTables. If one of those lists is missed, stale
      // data survives a clear, or change notifications are skipped for that table.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is a caller-supplied key with no AUTOINCREMENT, so inserting a second row with an
        // existing id breaks the primary key unless the DAO's insert uses a conflict strategy.
        // Both flag columns are NOT NULL and must always be written.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_area` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `pinyin` TEXT, `priceFlag` INTEGER NOT NULL, `isAddServiceWhenAddorder` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Keyed on itemId alone, so each item has at most one row here however many classes
        // reference it. classCustomId and sortOrder must be non-null on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_custom_item` (`itemId` INTEGER NOT NULL, `classCustomId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
        // classId is an INTEGER PRIMARY KEY without NOT NULL, so it aliases the rowid and SQLite
        // assigns a fresh value when null is inserted. AUTOINCREMENT keeps values from deleted
        // rows from being reused. The business id stays nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_custom_item_clazz` (`classId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `code` TEXT, `name` TEXT, `isRecommend` INTEGER NOT NULL)");
        // The unique index makes two rows with the same non-null id fail. SQLite treats NULLs as
        // distinct, so several rows with a null id are still accepted.
        _db.execSQL("CREATE UNIQUE INDEX `index_tcb_custom_item_clazz_id` ON `tcb_custom_item_clazz` (`id`)");
        // The widest table: id is the supplied key, the price and quantity columns are nullable
        // REAL, and every INTEGER flag is NOT NULL. A new field needs a matching column here and
        // an entry in the tcb_item check inside validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_item` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `englishName` TEXT, `pinyin` TEXT, `unitId` INTEGER, `unitName` TEXT, `stdPrice` REAL, `memberPrice` REAL, `smallClassId` INTEGER, `isTempItem` INTEGER NOT NULL, `isPackage` INTEGER NOT NULL, `pkgType` INTEGER NOT NULL, `minAddQty` REAL, `maxAddQty` REAL, `limitQuantity` REAL, `limitFlg` INTEGER NOT NULL, `selloutFlg` INTEGER NOT NULL, `pungencyDegree` INTEGER NOT NULL, `enableMutiSize` INTEGER NOT NULL, `enableHalf` INTEGER NOT NULL, `isSingleMethod` INTEGER NOT NULL, `picUrlHorizontalSmall` TEXT, `picUrlHorizontalBig` TEXT, `picUrlVertical` TEXT, `isShow` INTEGER NOT NULL, `numberKey` TEXT, `barcode` TEXT, `isPincai` INTEGER NOT NULL, `costPrice` REAL, `isNotFollowAmount` INTEGER NOT NULL, `isConfirmWeigh` INTEGER NOT NULL, `isCanDiscount` INTEGER NOT NULL, `enableEasyDiskModifyQty` INTEGER NOT NULL, `auxiliaryUnitId` INTEGER NOT NULL, `auxiliaryUnitName` TEXT, `pointGroupId` INTEGER, `serveWayId` INTEGER NOT NULL, `isAdvanceWeighing` INTEGER NOT NULL, `zxjType` INTEGER NOT NULL, `itemDetailIntro` TEXT, `intro` TEXT, `isUrgent` INTEGER NOT NULL, `saleTypeSingleItemFlg` INTEGER NOT NULL, `saleTypePackageDetailFlg` INTEGER NOT NULL, `isPeicai` INTEGER NOT NULL, `includeMethodPrice` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This table follows the same pattern as tcb_custom_item_clazz. It has a nullable
        // autoincrement surrogate classId and a nullable business id whose uniqueness comes from
        // the index created next.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_item_class` (`classId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `name` TEXT, `code` TEXT, `pinyin` TEXT, `pid` INTEGER NOT NULL, `level` INTEGER NOT NULL, `tempItemID` INTEGER, `serveWayId` INTEGER NOT NULL, `archClassMt` INTEGER NOT NULL, `isPartClass` INTEGER NOT NULL, `isAssociatedPart` INTEGER NOT NULL)");
        // This index rejects duplicate non-null class ids. The name must match the one expected in
        // validateMigration exactly, or every open after a migration fails.
        _db.execSQL("CREATE UNIQUE INDEX `index_tcb_item_class_id` ON `tcb_item_class` (`id`)");
        // tid is a NOT NULL autoincrement surrogate, so the same id may repeat across items.
        // Unlike tcb_method, fee here is nullable while feePercentage stays NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_pri_method` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `pinyin` TEXT, `fee` REAL, `isRelaCount` INTEGER NOT NULL, `boxId` TEXT, `isNeedFee` INTEGER NOT NULL, `feeType` INTEGER NOT NULL, `feePercentage` REAL NOT NULL)");
        // The tid surrogate lets the same size id appear for many itemIds. stdPrice,
        // limitQuantity, costPrice and pointGroupId may be null, while the flags may not.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_item_size` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `stdPrice` REAL, `limitQuantity` REAL, `limitFlg` INTEGER NOT NULL, `selloutFlg` INTEGER NOT NULL, `costPrice` REAL, `pointGroupId` INTEGER, `isUrgent` INTEGER NOT NULL)");
        // id is the supplied key, and here both fee and feePercentage are NOT NULL. An insert
        // carrying a null fee fails on this table even though the same shape of row is accepted in
        // tcb_pri_method.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_method` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `pinyin` TEXT, `fee` REAL NOT NULL, `isRelaCount` INTEGER NOT NULL, `parentId` INTEGER NOT NULL, `boxId` TEXT, `isNeedFee` INTEGER NOT NULL, `feeType` INTEGER NOT NULL, `feePercentage` REAL NOT NULL, PRIMARY KEY(`id`))");
        // This is a small reference table keyed by a supplied id. The code, name and pinyin text
        // columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_method_clazz` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `pinyin` TEXT, PRIMARY KEY(`id`))");
        // The autoincrement id means several rows can share a pkgId and pkgClassId pair. Both
        // choice quantities are REAL NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_pkg_clazz` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkgId` INTEGER NOT NULL, `pkgClassId` INTEGER NOT NULL, `pkgClassCode` TEXT, `pkgClassName` TEXT, `choiceMinQty` REAL NOT NULL, `choiceQty` REAL NOT NULL)");
        // An autoincrement surrogate id, so duplicates of pkgId, pkgClassId, itemId and itemSizeId
        // are allowed. The quantities and raisePrice are NOT NULL, while raiseMemberPrice and the
        // four price tiers may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_pk_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkgId` INTEGER NOT NULL, `pkgClassId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `itemSizeId` INTEGER NOT NULL, `isRequired` INTEGER NOT NULL, `defaultQty` REAL NOT NULL, `raisePrice` REAL NOT NULL, `isRaiseByQty` INTEGER NOT NULL, `limitedQty` REAL NOT NULL, `raiseMemberPrice` REAL, `price` REAL, `priceOne` REAL, `priceTwo` REAL, `priceThree` REAL, `memberPrice` REAL, `apportionFlg` INTEGER NOT NULL, `multiplyFlg` INTEGER NOT NULL, `minQty` REAL NOT NULL)");
        // seatId is a nullable autoincrement rowid alias, and the business id is nullable too,
        // made unique by the next index. peopleQty, lastTotal and pointGroupId are the nullable
        // numbers. Counts, capacities, deposit and all flags are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_seat` (`seatId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` INTEGER, `code` TEXT, `name` TEXT, `pinyin` TEXT, `displayName` TEXT, `defCapacity` INTEGER NOT NULL, `minCapacity` INTEGER NOT NULL, `maxCapacity` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, `typeId` INTEGER NOT NULL, `labels` TEXT, `pointState` INTEGER NOT NULL, `peopleQty` INTEGER, `lastTotal` REAL, `cardNo` TEXT, `addDuration` INTEGER NOT NULL, `isVIP` INTEGER NOT NULL, `waiterID` INTEGER NOT NULL, `upFoodCount` REAL NOT NULL, `upFoodQty` REAL NOT NULL, `pointGroupId` INTEGER, `teamName` TEXT, `startTime` TEXT, `haveItems` INTEGER NOT NULL, `deposit` REAL NOT NULL, `bookingName` TEXT, `continuedBill` INTEGER NOT NULL, `callState` TEXT, `advanceBalance` TEXT, `openSxqhxt` INTEGER NOT NULL, `isAddServiceWhenAddorder` INTEGER NOT NULL, `cancelBillPointFlg` INTEGER NOT NULL, `paymentStatus` INTEGER NOT NULL)");
        // This index rejects two seats with the same non-null id. It is the third and last unique
        // index in this schema.
        _db.execSQL("CREATE UNIQUE INDEX `index_tcb_seat_id` ON `tcb_seat` (`id`)");
        // id is INTEGER PRIMARY KEY without NOT NULL, so it aliases the rowid and a null id on
        // insert receives a generated value. This differs from the NOT NULL ids of the
        // neighbouring reference tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_seat_type` (`id` INTEGER, `code` TEXT, `name` TEXT, `pinyin` TEXT, PRIMARY KEY(`id`))");
        // id is the supplied, non-null key. The three text columns are optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_serve_way` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `pinyin` TEXT, PRIMARY KEY(`id`))");
        // startTime is stored as TEXT. Any time ordering therefore compares strings rather than
        // numbers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_shift` (`id` INTEGER NOT NULL, `name` TEXT, `startTime` TEXT, PRIMARY KEY(`id`))");
        // Every column except the key is nullable TEXT, so a row needs only its id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_shop` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `pinyin` TEXT, `address` TEXT, `dogNumber` TEXT, `contactTel` TEXT, `fax` TEXT, `remark` TEXT, PRIMARY KEY(`id`))");
        // This table has the same code, name and pinyin shape as the serve way table, keyed by a
        // supplied id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_size` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `pinyin` TEXT, PRIMARY KEY(`id`))");
        // Same reference shape as the neighbouring tables. validateMigration ties tcb_remark to
        // the DbBillRemark entity.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_remark` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `pinyin` TEXT, PRIMARY KEY(`id`))");
        // isBreak and isSellout are NOT NULL integer flags that must be written on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_cancel_reason` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `pinyin` TEXT, `isBreak` INTEGER NOT NULL, `isSellout` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // dutyId is NOT NULL. The text columns, including authCode and cellphone, may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_employee` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `authCode` TEXT, `cellphone` TEXT, `dutyId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // A plain code, name and pinyin table keyed by a supplied id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_free_reason` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `pinyin` TEXT, PRIMARY KEY(`id`))");
        // The tid surrogate allows several rows per itemId and itemSizeId pair. salePrice,
        // promotePrice, priceType and isTimePrice are NOT NULL, while price and its three tiers
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_item_plan` (`tid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `itemSizeId` INTEGER NOT NULL, `price` REAL, `priceOne` REAL, `priceTwo` REAL, `priceThree` REAL, `salePrice` REAL NOT NULL, `promotePrice` REAL NOT NULL, `priceType` INTEGER NOT NULL, `isTimePrice` INTEGER NOT NULL)");
        // Only code, name and sxqId are nullable. Every other column, including both sort orders
        // and both group ids, must be supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_pay_way` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `typeId` INTEGER NOT NULL, `isView` INTEGER NOT NULL, `o2oPayMode` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `ticketValue` REAL NOT NULL, `isEnableTicketClass` INTEGER NOT NULL, `isUseAlone` INTEGER NOT NULL, `sortOrderPX` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `paywayGroupId` INTEGER NOT NULL, `sxqId` TEXT, PRIMARY KEY(`id`))");
        // typeId is NOT NULL alongside the nullable code and name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_pay_way_group` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `typeId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // orderId and selected are NOT NULL integers. A row is identified by its supplied id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_function` (`id` INTEGER NOT NULL, `name` TEXT, `orderId` INTEGER NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Rows are keyed by tableId rather than id. fullGiftId and bsId are NOT NULL, while the
        // text columns are optional.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_solid` (`tableId` INTEGER NOT NULL, `info` TEXT, `remark` TEXT, `fullGiftInfo` TEXT, `fullGiftId` INTEGER NOT NULL, `bsId` INTEGER NOT NULL, PRIMARY KEY(`tableId`))");
        // A minimal code and name table with a supplied id key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_unit` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        // isDefault is NOT NULL, so every dinner type carries an explicit flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_dinner_type` (`id` INTEGER NOT NULL, `name` TEXT, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // seatId is a nullable autoincrement rowid alias. Unlike tcb_seat there is no unique
        // index, so the same pointId may appear in several rows. The NOT NULL columns largely
        // mirror tcb_seat, with pid in place of waiterID.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_virtual_seat` (`seatId` INTEGER PRIMARY KEY AUTOINCREMENT, `pointId` INTEGER, `pointCode` TEXT, `pointName` TEXT, `defCapacity` INTEGER NOT NULL, `minCapacity` INTEGER NOT NULL, `maxCapacity` INTEGER NOT NULL, `areaId` INTEGER NOT NULL, `pointState` INTEGER NOT NULL, `peopleQty` INTEGER, `lastTotal` REAL, `cardNo` TEXT, `addDuration` INTEGER NOT NULL, `isVIP` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `upFoodCount` REAL NOT NULL, `upFoodQty` REAL NOT NULL, `pointGroupId` INTEGER, `teamName` TEXT, `startTime` TEXT, `haveItems` INTEGER NOT NULL, `deposit` REAL NOT NULL, `bookingName` TEXT, `continuedBill` INTEGER NOT NULL, `callState` TEXT, `advanceBalance` TEXT, `openSxqhxt` INTEGER NOT NULL, `isAddServiceWhenAddorder` INTEGER NOT NULL, `cancelBillPointFlg` INTEGER NOT NULL, `paymentStatus` INTEGER NOT NULL)");
        // A minimal code and name table with a supplied id key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_duty` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
        // id is a NOT NULL autoincrement key, so callers insert only a name and read back the
        // generated id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_resettle_reason` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        // id is supplied. itemId and moreEatId are NOT NULL, and modifyTime is stored as optional
        // TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_item_more_eat` (`id` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `moreEatId` INTEGER NOT NULL, `modifyTime` TEXT, PRIMARY KEY(`id`))");
        // Keyed by groupId rather than id. isNeed, selectModel and limitedQty are NOT NULL
        // integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_method_group` (`groupId` INTEGER NOT NULL, `groupCode` TEXT, `groupName` TEXT, `isNeed` INTEGER NOT NULL, `selectModel` INTEGER NOT NULL, `limitedQty` INTEGER NOT NULL, PRIMARY KEY(`groupId`))");
        // A link table with an autoincrement id. Nothing stops the same methodId and groupId pair
        // from being stored twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_method_group_method` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `methodId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL)");
        // A link table from items and sizes to groups. Its surrogate key allows duplicate triples.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_method_group_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `itemSizeId` INTEGER NOT NULL)");
        // The type column is named type_id in snake case here, so queries against this table must
        // use that spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_treat_reason` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `code` TEXT, `type_id` INTEGER NOT NULL, `pinyin` TEXT)");
        // Unlike most tables here, code, name and minimumChargeType are TEXT NOT NULL, so
        // inserting a null for any of them fails. All charge amounts are REAL NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_mng` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `freeServiceCharge` REAL NOT NULL, `isShiftLimit` INTEGER NOT NULL, `minimumCharge` REAL NOT NULL, `minimumChargeType` TEXT NOT NULL, `serviceCharge` REAL NOT NULL, `serviceChargeToplimit` REAL NOT NULL, `serviceChargeType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This link table pairs a pmId with a pointId under an autoincrement id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_point_mng` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pmId` INTEGER NOT NULL, `pointId` INTEGER NOT NULL)");
        // This link table pairs a pmId with a shiftId under an autoincrement id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_shift_mng` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pmId` INTEGER NOT NULL, `shiftId` INTEGER NOT NULL)");
        // Holds only an autoincrement id and a NOT NULL smallClassId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_mng_limit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `smallClassId` INTEGER NOT NULL)");
        // type_id and sort_order use snake case, while isPayActivity does not. All three are NOT
        // NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_real_pay_way_group` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `type_id` INTEGER NOT NULL, `sort_order` INTEGER NOT NULL, `isPayActivity` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite primary key on id and type means the same id may appear once per type.
        // type is TEXT NOT NULL because it is part of that key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_function_more` (`id` INTEGER NOT NULL, `name` TEXT, `secondName` TEXT, `state` INTEGER NOT NULL, `orderId` INTEGER NOT NULL, `type` TEXT NOT NULL, `used` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))");
        // eaterTypeId is stored as TEXT NOT NULL, and name is also NOT NULL. The autoincrement id
        // allows repeated itemId and promoteId pairs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_promote_price` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eaterTypeId` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `name` TEXT NOT NULL, `promoteId` INTEGER NOT NULL, `sizeId` INTEGER NOT NULL)");
        // The primary key column is declared fifth, but column order has no effect on the key.
        // limitQty and limitType are nullable integers, and price is REAL NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_promote_item` (`limitQty` INTEGER, `limitType` INTEGER, `isBuffetHide` INTEGER NOT NULL, `isSingleHide` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `itemSizeId` INTEGER NOT NULL, `price` REAL NOT NULL, `promoteId` INTEGER NOT NULL)");
        // code and name are TEXT NOT NULL here, unlike the similar reference tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_promote` (`id` INTEGER NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `saleTypeId` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This link table pairs an itemId with a labelId under an autoincrement id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_item_package` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `labelId` INTEGER NOT NULL)");
        // A code, name and pinyin table keyed by a supplied id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_package_group` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `pinyin` TEXT, PRIMARY KEY(`id`))");
        // groupId is NOT NULL and links each label to a package group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_package_label` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `pinyin` TEXT, `groupId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The composite key on id and type lets the same id be stored once per type. For example,
        // id 5 may exist with type 1 and with type 2, but a second (5, 1) row breaks the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_reason` (`id` INTEGER NOT NULL, `code` TEXT, `name` TEXT, `pinyin` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))");
        // Both columns form the key, so each smallClassId and imClassId pair is stored at most
        // once, and the table holds nothing else.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_class_method_class` (`smallClassId` INTEGER NOT NULL, `imClassId` INTEGER NOT NULL, PRIMARY KEY(`smallClassId`, `imClassId`))");
        // id is a NOT NULL autoincrement key, and name is the only data column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_skip_reason` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        // This table has the same shape as tcb_skip_reason: an autoincrement id and a nullable
        // name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_cheque_type` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        // This table has the same layout as tcb_custom_item, so one row per itemId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_reco_custom_item` (`itemId` INTEGER NOT NULL, `classCustomId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, PRIMARY KEY(`itemId`))");
        // The text column is named reason rather than name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_sellout_reason` (`id` INTEGER NOT NULL, `reason` TEXT, PRIMARY KEY(`id`))");
        // An autoincrement id over NOT NULL itemId and itemSizeId, so duplicate pairs are
        // accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_cooking_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `itemSizeId` INTEGER NOT NULL)");
        // groupName may be null. The other columns are NOT NULL, with an autoincrement id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_item_group` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `itemSizeId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `groupName` TEXT)");
        // sortOrder and isDefaultSelect are NOT NULL, and rows are identified by an autoincrement
        // id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_menu_item_method` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `methodId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `sortOrder` INTEGER NOT NULL, `isDefaultSelect` INTEGER NOT NULL)");
        // groupName is the only nullable column. isNeed, selectModel and limitedQty mirror the
        // columns of tcb_method_group.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_menu_item_methodgroup` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `itemSizeId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `groupName` TEXT, `isNeed` INTEGER NOT NULL, `selectModel` INTEGER NOT NULL, `limitedQty` INTEGER NOT NULL)");
        // Pairs a smallClassId with a partClassId under an autoincrement id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_itempart_associate_class` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `smallClassId` INTEGER NOT NULL, `partClassId` INTEGER NOT NULL)");
        // All five data columns are NOT NULL integers, including boxQty.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tcb_item_box` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `sizeId` INTEGER NOT NULL, `itemBoxId` INTEGER NOT NULL, `itemSizeBoxId` INTEGER NOT NULL, `boxQty` INTEGER NOT NULL)");
        // Room's bookkeeping table is created alongside the application tables. dropAllTables does
        // not remove it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single bookkeeping row, so running this again rewrites
        // the same identity string rather than adding a row. The value must match the string
        // passed to RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f98565827830b0a15e88f0eb34ff8198\")");
      }

      // Removes each tcb_ table by name, and SQLite drops a table's indexes with it, so the three
      // unique indexes need no statement of their own. IF EXISTS keeps a table that is already
      // missing from aborting the sequence.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The drop order has no effect, because the schema declares no foreign keys between these
        // tables.
        _db.execSQL("DROP TABLE IF EXISTS `tcb_area`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_custom_item`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_custom_item_clazz`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_item`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_item_class`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_pri_method`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_item_size`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_method`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_method_clazz`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_pkg_clazz`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_pk_item`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_seat`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_seat_type`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_serve_way`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_shift`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_shop`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_size`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_remark`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_cancel_reason`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_employee`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_free_reason`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_item_plan`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_pay_way`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_pay_way_group`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_function`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_solid`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_unit`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_dinner_type`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_virtual_seat`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_duty`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_resettle_reason`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_item_more_eat`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_method_group`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_method_group_method`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_method_group_item`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_treat_reason`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_mng`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_point_mng`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_shift_mng`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_mng_limit`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_real_pay_way_group`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_function_more`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_promote_price`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_promote_item`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_promote`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_item_package`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_package_group`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_package_label`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_reason`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_class_method_class`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_skip_reason`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_cheque_type`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_reco_custom_item`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_sellout_reason`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_cooking_item`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_item_group`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_menu_item_method`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_menu_item_methodgroup`");
        _db.execSQL("DROP TABLE IF EXISTS `tcb_itempart_associate_class`");
        // room_master_table is not dropped here, and the createAllTables that follows rewrites its
        // row.
        _db.execSQL("DROP TABLE IF EXISTS `tcb_item_box`");
      }

      // By this point the tables already exist on the new file. This method only forwards the
      // event to each registered callback in list order.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, and then nothing runs.
        if (mCallbacks != null) {
          // The size is read once before the loop. A callback that registers another callback
          // during this pass is therefore not called in it.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration and its validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored before tracking starts and before user callbacks run. A callback
        // that queries through this object then finds an open connection.
        mDatabase = _db;
        // Sets up change tracking on this connection for the tables named in
        // createInvalidationTracker. This must happen before callbacks write, so that their
        // changes can be observed.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // User callbacks come last, after the database and tracker are in place.
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks every table after a migration. For each one it builds the expected column, foreign
      // key and index description and compares it with what TableInfo.read finds in the file. The
      // first table that differs aborts the open with an IllegalStateException that names the
      // table and entity class and prints both descriptions. Each expected description must mirror
      // its CREATE statement in createAllTables, including nullability and primary key positions.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // TableInfo.Column takes the name, the declared type, whether the column is NOT NULL, and
        // its 1-based position in the primary key, with 0 for columns outside the key. Here id is
        // INTEGER, true, 1, matching its NOT NULL single-column key. The map capacity of 6 is the
        // column count and serves only as a sizing hint.
        final HashMap<String, TableInfo.Column> _columnsTcbArea = new HashMap<String, TableInfo.Column>(6);
        _columnsTcbArea.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbArea.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbArea.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbArea.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        _columnsTcbArea.put("priceFlag", new TableInfo.Column("priceFlag", "INTEGER", true, 0));
        _columnsTcbArea.put("isAddServiceWhenAddorder", new TableInfo.Column("isAddServiceWhenAddorder", "INTEGER", true, 0));
        // The empty sets say tcb_area has no foreign keys and no indexes. An index added to the
        // file without being listed here would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbArea = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbArea = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbArea = new TableInfo("tcb_area", _columnsTcbArea, _foreignKeysTcbArea, _indicesTcbArea);
        // Reads the live table's columns, foreign keys and indexes from the open database.
        final TableInfo _existingTcbArea = TableInfo.read(_db, "tcb_area");
        // The expected and found descriptions must be equal. A table missing from the file reads
        // back with no columns, so it fails this check too.
        if (!_infoTcbArea.equals(_existingTcbArea)) {
          // The message carries both descriptions, so the differing column, type, nullability or
          // key position can be read straight from the exception.
          throw new IllegalStateException("Migration didn't properly handle tcb_area(cn.com.pelribex.cy7.model.db.tables.DbArea).\n"
                  + " Expected:\n" + _infoTcbArea + "\n"
                  + " Found:\n" + _existingTcbArea);
        }
        // itemId holds key position 1, and all three columns are NOT NULL, so each is flagged
        // true.
        final HashMap<String, TableInfo.Column> _columnsTcbCustomItem = new HashMap<String, TableInfo.Column>(3);
        _columnsTcbCustomItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1));
        _columnsTcbCustomItem.put("classCustomId", new TableInfo.Column("classCustomId", "INTEGER", true, 0));
        _columnsTcbCustomItem.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbCustomItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbCustomItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbCustomItem = new TableInfo("tcb_custom_item", _columnsTcbCustomItem, _foreignKeysTcbCustomItem, _indicesTcbCustomItem);
        final TableInfo _existingTcbCustomItem = TableInfo.read(_db, "tcb_custom_item");
        if (!_infoTcbCustomItem.equals(_existingTcbCustomItem)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_custom_item(cn.com.pelribex.cy7.model.db.tables.DbCustomItemBean).\n"
                  + " Expected:\n" + _infoTcbCustomItem + "\n"
                  + " Found:\n" + _existingTcbCustomItem);
        }
        // classId is flagged false, 1 because its declaration has no NOT NULL even though it is
        // the key. Writing true here would fail against the created table.
        final HashMap<String, TableInfo.Column> _columnsTcbCustomItemClazz = new HashMap<String, TableInfo.Column>(5);
        _columnsTcbCustomItemClazz.put("classId", new TableInfo.Column("classId", "INTEGER", false, 1));
        _columnsTcbCustomItemClazz.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsTcbCustomItemClazz.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbCustomItemClazz.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbCustomItemClazz.put("isRecommend", new TableInfo.Column("isRecommend", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbCustomItemClazz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbCustomItemClazz = new HashSet<TableInfo.Index>(1);
        // Expects a unique index with this exact name on the single column id. This matches the
        // CREATE UNIQUE INDEX in createAllTables.
        _indicesTcbCustomItemClazz.add(new TableInfo.Index("index_tcb_custom_item_clazz_id", true, Arrays.asList("id")));
        final TableInfo _infoTcbCustomItemClazz = new TableInfo("tcb_custom_item_clazz", _columnsTcbCustomItemClazz, _foreignKeysTcbCustomItemClazz, _indicesTcbCustomItemClazz);
        final TableInfo _existingTcbCustomItemClazz = TableInfo.read(_db, "tcb_custom_item_clazz");
        if (!_infoTcbCustomItemClazz.equals(_existingTcbCustomItemClazz)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_custom_item_clazz(cn.com.pelribex.cy7.model.db.tables.DbCustomItemClassBean).\n"
                  + " Expected:\n" + _infoTcbCustomItemClazz + "\n"
                  + " Found:\n" + _existingTcbCustomItemClazz);
        }
        // A capacity of 47 equals the column count. Only id has a non-zero key position, the REAL
        // prices are not-null false, and every INTEGER flag is true.
        final HashMap<String, TableInfo.Column> _columnsTcbItem = new HashMap<String, TableInfo.Column>(47);
        _columnsTcbItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbItem.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbItem.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbItem.put("englishName", new TableInfo.Column("englishName", "TEXT", false, 0));
        _columnsTcbItem.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        _columnsTcbItem.put("unitId", new TableInfo.Column("unitId", "INTEGER", false, 0));
        _columnsTcbItem.put("unitName", new TableInfo.Column("unitName", "TEXT", false, 0));
        _columnsTcbItem.put("stdPrice", new TableInfo.Column("stdPrice", "REAL", false, 0));
        _columnsTcbItem.put("memberPrice", new TableInfo.Column("memberPrice", "REAL", false, 0));
        _columnsTcbItem.put("smallClassId", new TableInfo.Column("smallClassId", "INTEGER", false, 0));
        _columnsTcbItem.put("isTempItem", new TableInfo.Column("isTempItem", "INTEGER", true, 0));
        _columnsTcbItem.put("isPackage", new TableInfo.Column("isPackage", "INTEGER", true, 0));
        _columnsTcbItem.put("pkgType", new TableInfo.Column("pkgType", "INTEGER", true, 0));
        _columnsTcbItem.put("minAddQty", new TableInfo.Column("minAddQty", "REAL", false, 0));
        _columnsTcbItem.put("maxAddQty", new TableInfo.Column("maxAddQty", "REAL", false, 0));
        _columnsTcbItem.put("limitQuantity", new TableInfo.Column("limitQuantity", "REAL", false, 0));
        _columnsTcbItem.put("limitFlg", new TableInfo.Column("limitFlg", "INTEGER", true, 0));
        _columnsTcbItem.put("selloutFlg", new TableInfo.Column("selloutFlg", "INTEGER", true, 0));
        _columnsTcbItem.put("pungencyDegree", new TableInfo.Column("pungencyDegree", "INTEGER", true, 0));
        _columnsTcbItem.put("enableMutiSize", new TableInfo.Column("enableMutiSize", "INTEGER", true, 0));
        _columnsTcbItem.put("enableHalf", new TableInfo.Column("enableHalf", "INTEGER", true, 0));
        _columnsTcbItem.put("isSingleMethod", new TableInfo.Column("isSingleMethod", "INTEGER", true, 0));
        _columnsTcbItem.put("picUrlHorizontalSmall", new TableInfo.Column("picUrlHorizontalSmall", "TEXT", false, 0));
        _columnsTcbItem.put("picUrlHorizontalBig", new TableInfo.Column("picUrlHorizontalBig", "TEXT", false, 0));
        _columnsTcbItem.put("picUrlVertical", new TableInfo.Column("picUrlVertical", "TEXT", false, 0));
        _columnsTcbItem.put("isShow", new TableInfo.Column("isShow", "INTEGER", true, 0));
        _columnsTcbItem.put("numberKey", new TableInfo.Column("numberKey", "TEXT", false, 0));
        _columnsTcbItem.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0));
        _columnsTcbItem.put("isPincai", new TableInfo.Column("isPincai", "INTEGER", true, 0));
        _columnsTcbItem.put("costPrice", new TableInfo.Column("costPrice", "REAL", false, 0));
        _columnsTcbItem.put("isNotFollowAmount", new TableInfo.Column("isNotFollowAmount", "INTEGER", true, 0));
        _columnsTcbItem.put("isConfirmWeigh", new TableInfo.Column("isConfirmWeigh", "INTEGER", true, 0));
        _columnsTcbItem.put("isCanDiscount", new TableInfo.Column("isCanDiscount", "INTEGER", true, 0));
        _columnsTcbItem.put("enableEasyDiskModifyQty", new TableInfo.Column("enableEasyDiskModifyQty", "INTEGER", true, 0));
        _columnsTcbItem.put("auxiliaryUnitId", new TableInfo.Column("auxiliaryUnitId", "INTEGER", true, 0));
        _columnsTcbItem.put("auxiliaryUnitName", new TableInfo.Column("auxiliaryUnitName", "TEXT", false, 0));
        _columnsTcbItem.put("pointGroupId", new TableInfo.Column("pointGroupId", "INTEGER", false, 0));
        _columnsTcbItem.put("serveWayId", new TableInfo.Column("serveWayId", "INTEGER", true, 0));
        _columnsTcbItem.put("isAdvanceWeighing", new TableInfo.Column("isAdvanceWeighing", "INTEGER", true, 0));
        _columnsTcbItem.put("zxjType", new TableInfo.Column("zxjType", "INTEGER", true, 0));
        _columnsTcbItem.put("itemDetailIntro", new TableInfo.Column("itemDetailIntro", "TEXT", false, 0));
        _columnsTcbItem.put("intro", new TableInfo.Column("intro", "TEXT", false, 0));
        _columnsTcbItem.put("isUrgent", new TableInfo.Column("isUrgent", "INTEGER", true, 0));
        _columnsTcbItem.put("saleTypeSingleItemFlg", new TableInfo.Column("saleTypeSingleItemFlg", "INTEGER", true, 0));
        _columnsTcbItem.put("saleTypePackageDetailFlg", new TableInfo.Column("saleTypePackageDetailFlg", "INTEGER", true, 0));
        _columnsTcbItem.put("isPeicai", new TableInfo.Column("isPeicai", "INTEGER", true, 0));
        _columnsTcbItem.put("includeMethodPrice", new TableInfo.Column("includeMethodPrice", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbItem = new TableInfo("tcb_item", _columnsTcbItem, _foreignKeysTcbItem, _indicesTcbItem);
        final TableInfo _existingTcbItem = TableInfo.read(_db, "tcb_item");
        if (!_infoTcbItem.equals(_existingTcbItem)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_item(cn.com.pelribex.cy7.model.db.tables.DbItemBean).\n"
                  + " Expected:\n" + _infoTcbItem + "\n"
                  + " Found:\n" + _existingTcbItem);
        }
        // Twelve columns with a nullable classId at key position 1. Uniqueness of id comes from
        // the index listed just below, not from the key.
        final HashMap<String, TableInfo.Column> _columnsTcbItemClass = new HashMap<String, TableInfo.Column>(12);
        _columnsTcbItemClass.put("classId", new TableInfo.Column("classId", "INTEGER", false, 1));
        _columnsTcbItemClass.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsTcbItemClass.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbItemClass.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbItemClass.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        _columnsTcbItemClass.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0));
        _columnsTcbItemClass.put("level", new TableInfo.Column("level", "INTEGER", true, 0));
        _columnsTcbItemClass.put("tempItemID", new TableInfo.Column("tempItemID", "INTEGER", false, 0));
        _columnsTcbItemClass.put("serveWayId", new TableInfo.Column("serveWayId", "INTEGER", true, 0));
        _columnsTcbItemClass.put("archClassMt", new TableInfo.Column("archClassMt", "INTEGER", true, 0));
        _columnsTcbItemClass.put("isPartClass", new TableInfo.Column("isPartClass", "INTEGER", true, 0));
        _columnsTcbItemClass.put("isAssociatedPart", new TableInfo.Column("isAssociatedPart", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbItemClass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbItemClass = new HashSet<TableInfo.Index>(1);
        _indicesTcbItemClass.add(new TableInfo.Index("index_tcb_item_class_id", true, Arrays.asList("id")));
        final TableInfo _infoTcbItemClass = new TableInfo("tcb_item_class", _columnsTcbItemClass, _foreignKeysTcbItemClass, _indicesTcbItemClass);
        final TableInfo _existingTcbItemClass = TableInfo.read(_db, "tcb_item_class");
        if (!_infoTcbItemClass.equals(_existingTcbItemClass)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_item_class(cn.com.pelribex.cy7.model.db.tables.DbItemClassBean).\n"
                  + " Expected:\n" + _infoTcbItemClass + "\n"
                  + " Found:\n" + _existingTcbItemClass);
        }
        // tid is flagged true, 1 because it is declared NOT NULL, unlike the nullable classId
        // surrogates. fee is false while feePercentage is true.
        final HashMap<String, TableInfo.Column> _columnsTcbPriMethod = new HashMap<String, TableInfo.Column>(12);
        _columnsTcbPriMethod.put("tid", new TableInfo.Column("tid", "INTEGER", true, 1));
        _columnsTcbPriMethod.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsTcbPriMethod.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsTcbPriMethod.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbPriMethod.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbPriMethod.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        _columnsTcbPriMethod.put("fee", new TableInfo.Column("fee", "REAL", false, 0));
        _columnsTcbPriMethod.put("isRelaCount", new TableInfo.Column("isRelaCount", "INTEGER", true, 0));
        _columnsTcbPriMethod.put("boxId", new TableInfo.Column("boxId", "TEXT", false, 0));
        _columnsTcbPriMethod.put("isNeedFee", new TableInfo.Column("isNeedFee", "INTEGER", true, 0));
        _columnsTcbPriMethod.put("feeType", new TableInfo.Column("feeType", "INTEGER", true, 0));
        _columnsTcbPriMethod.put("feePercentage", new TableInfo.Column("feePercentage", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbPriMethod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbPriMethod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbPriMethod = new TableInfo("tcb_pri_method", _columnsTcbPriMethod, _foreignKeysTcbPriMethod, _indicesTcbPriMethod);
        final TableInfo _existingTcbPriMethod = TableInfo.read(_db, "tcb_pri_method");
        if (!_infoTcbPriMethod.equals(_existingTcbPriMethod)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_pri_method(cn.com.pelribex.cy7.model.db.tables.DbItemMethod).\n"
                  + " Expected:\n" + _infoTcbPriMethod + "\n"
                  + " Found:\n" + _existingTcbPriMethod);
        }
        // Only tid is in the key. id and itemId are NOT NULL but not unique, which matches the
        // absence of any index.
        final HashMap<String, TableInfo.Column> _columnsTcbItemSize = new HashMap<String, TableInfo.Column>(11);
        _columnsTcbItemSize.put("tid", new TableInfo.Column("tid", "INTEGER", true, 1));
        _columnsTcbItemSize.put("id", new TableInfo.Column("id", "INTEGER", true, 0));
        _columnsTcbItemSize.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsTcbItemSize.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0));
        _columnsTcbItemSize.put("stdPrice", new TableInfo.Column("stdPrice", "REAL", false, 0));
        _columnsTcbItemSize.put("limitQuantity", new TableInfo.Column("limitQuantity", "REAL", false, 0));
        _columnsTcbItemSize.put("limitFlg", new TableInfo.Column("limitFlg", "INTEGER", true, 0));
        _columnsTcbItemSize.put("selloutFlg", new TableInfo.Column("selloutFlg", "INTEGER", true, 0));
        _columnsTcbItemSize.put("costPrice", new TableInfo.Column("costPrice", "REAL", false, 0));
        _columnsTcbItemSize.put("pointGroupId", new TableInfo.Column("pointGroupId", "INTEGER", false, 0));
        _columnsTcbItemSize.put("isUrgent", new TableInfo.Column("isUrgent", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbItemSize = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbItemSize = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbItemSize = new TableInfo("tcb_item_size", _columnsTcbItemSize, _foreignKeysTcbItemSize, _indicesTcbItemSize);
        final TableInfo _existingTcbItemSize = TableInfo.read(_db, "tcb_item_size");
        if (!_infoTcbItemSize.equals(_existingTcbItemSize)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_item_size(cn.com.pelribex.cy7.model.db.tables.DbItemSize).\n"
                  + " Expected:\n" + _infoTcbItemSize + "\n"
                  + " Found:\n" + _existingTcbItemSize);
        }
        // Here fee is flagged true, in contrast to tcb_pri_method, because this table declares it
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTcbMethod = new HashMap<String, TableInfo.Column>(11);
        _columnsTcbMethod.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbMethod.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbMethod.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbMethod.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        _columnsTcbMethod.put("fee", new TableInfo.Column("fee", "REAL", true, 0));
        _columnsTcbMethod.put("isRelaCount", new TableInfo.Column("isRelaCount", "INTEGER", true, 0));
        _columnsTcbMethod.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0));
        _columnsTcbMethod.put("boxId", new TableInfo.Column("boxId", "TEXT", false, 0));
        _columnsTcbMethod.put("isNeedFee", new TableInfo.Column("isNeedFee", "INTEGER", true, 0));
        _columnsTcbMethod.put("feeType", new TableInfo.Column("feeType", "INTEGER", true, 0));
        _columnsTcbMethod.put("feePercentage", new TableInfo.Column("feePercentage", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbMethod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbMethod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbMethod = new TableInfo("tcb_method", _columnsTcbMethod, _foreignKeysTcbMethod, _indicesTcbMethod);
        final TableInfo _existingTcbMethod = TableInfo.read(_db, "tcb_method");
        if (!_infoTcbMethod.equals(_existingTcbMethod)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_method(cn.com.pelribex.cy7.model.db.tables.DbMethod).\n"
                  + " Expected:\n" + _infoTcbMethod + "\n"
                  + " Found:\n" + _existingTcbMethod);
        }
        // Four columns with the supplied id as the sole key.
        final HashMap<String, TableInfo.Column> _columnsTcbMethodClazz = new HashMap<String, TableInfo.Column>(4);
        _columnsTcbMethodClazz.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbMethodClazz.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbMethodClazz.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbMethodClazz.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbMethodClazz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbMethodClazz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbMethodClazz = new TableInfo("tcb_method_clazz", _columnsTcbMethodClazz, _foreignKeysTcbMethodClazz, _indicesTcbMethodClazz);
        final TableInfo _existingTcbMethodClazz = TableInfo.read(_db, "tcb_method_clazz");
        if (!_infoTcbMethodClazz.equals(_existingTcbMethodClazz)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_method_clazz(cn.com.pelribex.cy7.model.db.tables.DbMethodClazz).\n"
                  + " Expected:\n" + _infoTcbMethodClazz + "\n"
                  + " Found:\n" + _existingTcbMethodClazz);
        }
        // choiceMinQty and choiceQty are REAL with not-null true.
        final HashMap<String, TableInfo.Column> _columnsTcbPkgClazz = new HashMap<String, TableInfo.Column>(7);
        _columnsTcbPkgClazz.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbPkgClazz.put("pkgId", new TableInfo.Column("pkgId", "INTEGER", true, 0));
        _columnsTcbPkgClazz.put("pkgClassId", new TableInfo.Column("pkgClassId", "INTEGER", true, 0));
        _columnsTcbPkgClazz.put("pkgClassCode", new TableInfo.Column("pkgClassCode", "TEXT", false, 0));
        _columnsTcbPkgClazz.put("pkgClassName", new TableInfo.Column("pkgClassName", "TEXT", false, 0));
        _columnsTcbPkgClazz.put("choiceMinQty", new TableInfo.Column("choiceMinQty", "REAL", true, 0));
        _columnsTcbPkgClazz.put("choiceQty", new TableInfo.Column("choiceQty", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbPkgClazz = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbPkgClazz = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbPkgClazz = new TableInfo("tcb_pkg_clazz", _columnsTcbPkgClazz, _foreignKeysTcbPkgClazz, _indicesTcbPkgClazz);
        final TableInfo _existingTcbPkgClazz = TableInfo.read(_db, "tcb_pkg_clazz");
        if (!_infoTcbPkgClazz.equals(_existingTcbPkgClazz)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_pkg_clazz(cn.com.pelribex.cy7.model.db.tables.DbPkgClazz).\n"
                  + " Expected:\n" + _infoTcbPkgClazz + "\n"
                  + " Found:\n" + _existingTcbPkgClazz);
        }
        // Nineteen columns. The five price-type columns and raiseMemberPrice are not-null false,
        // and every quantity and flag is true.
        final HashMap<String, TableInfo.Column> _columnsTcbPkItem = new HashMap<String, TableInfo.Column>(19);
        _columnsTcbPkItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbPkItem.put("pkgId", new TableInfo.Column("pkgId", "INTEGER", true, 0));
        _columnsTcbPkItem.put("pkgClassId", new TableInfo.Column("pkgClassId", "INTEGER", true, 0));
        _columnsTcbPkItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsTcbPkItem.put("itemSizeId", new TableInfo.Column("itemSizeId", "INTEGER", true, 0));
        _columnsTcbPkItem.put("isRequired", new TableInfo.Column("isRequired", "INTEGER", true, 0));
        _columnsTcbPkItem.put("defaultQty", new TableInfo.Column("defaultQty", "REAL", true, 0));
        _columnsTcbPkItem.put("raisePrice", new TableInfo.Column("raisePrice", "REAL", true, 0));
        _columnsTcbPkItem.put("isRaiseByQty", new TableInfo.Column("isRaiseByQty", "INTEGER", true, 0));
        _columnsTcbPkItem.put("limitedQty", new TableInfo.Column("limitedQty", "REAL", true, 0));
        _columnsTcbPkItem.put("raiseMemberPrice", new TableInfo.Column("raiseMemberPrice", "REAL", false, 0));
        _columnsTcbPkItem.put("price", new TableInfo.Column("price", "REAL", false, 0));
        _columnsTcbPkItem.put("priceOne", new TableInfo.Column("priceOne", "REAL", false, 0));
        _columnsTcbPkItem.put("priceTwo", new TableInfo.Column("priceTwo", "REAL", false, 0));
        _columnsTcbPkItem.put("priceThree", new TableInfo.Column("priceThree", "REAL", false, 0));
        _columnsTcbPkItem.put("memberPrice", new TableInfo.Column("memberPrice", "REAL", false, 0));
        _columnsTcbPkItem.put("apportionFlg", new TableInfo.Column("apportionFlg", "INTEGER", true, 0));
        _columnsTcbPkItem.put("multiplyFlg", new TableInfo.Column("multiplyFlg", "INTEGER", true, 0));
        _columnsTcbPkItem.put("minQty", new TableInfo.Column("minQty", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbPkItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbPkItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbPkItem = new TableInfo("tcb_pk_item", _columnsTcbPkItem, _foreignKeysTcbPkItem, _indicesTcbPkItem);
        final TableInfo _existingTcbPkItem = TableInfo.read(_db, "tcb_pk_item");
        if (!_infoTcbPkItem.equals(_existingTcbPkItem)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_pk_item(cn.com.pelribex.cy7.model.db.tables.DbPkgItem).\n"
                  + " Expected:\n" + _infoTcbPkItem + "\n"
                  + " Found:\n" + _existingTcbPkItem);
        }
        // Thirty-four columns. seatId is false, 1, and the only expected index is the unique one
        // on id.
        final HashMap<String, TableInfo.Column> _columnsTcbSeat = new HashMap<String, TableInfo.Column>(34);
        _columnsTcbSeat.put("seatId", new TableInfo.Column("seatId", "INTEGER", false, 1));
        _columnsTcbSeat.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        _columnsTcbSeat.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbSeat.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbSeat.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        _columnsTcbSeat.put("displayName", new TableInfo.Column("displayName", "TEXT", false, 0));
        _columnsTcbSeat.put("defCapacity", new TableInfo.Column("defCapacity", "INTEGER", true, 0));
        _columnsTcbSeat.put("minCapacity", new TableInfo.Column("minCapacity", "INTEGER", true, 0));
        _columnsTcbSeat.put("maxCapacity", new TableInfo.Column("maxCapacity", "INTEGER", true, 0));
        _columnsTcbSeat.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 0));
        _columnsTcbSeat.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0));
        _columnsTcbSeat.put("labels", new TableInfo.Column("labels", "TEXT", false, 0));
        _columnsTcbSeat.put("pointState", new TableInfo.Column("pointState", "INTEGER", true, 0));
        _columnsTcbSeat.put("peopleQty", new TableInfo.Column("peopleQty", "INTEGER", false, 0));
        _columnsTcbSeat.put("lastTotal", new TableInfo.Column("lastTotal", "REAL", false, 0));
        _columnsTcbSeat.put("cardNo", new TableInfo.Column("cardNo", "TEXT", false, 0));
        _columnsTcbSeat.put("addDuration", new TableInfo.Column("addDuration", "INTEGER", true, 0));
        _columnsTcbSeat.put("isVIP", new TableInfo.Column("isVIP", "INTEGER", true, 0));
        _columnsTcbSeat.put("waiterID", new TableInfo.Column("waiterID", "INTEGER", true, 0));
        _columnsTcbSeat.put("upFoodCount", new TableInfo.Column("upFoodCount", "REAL", true, 0));
        _columnsTcbSeat.put("upFoodQty", new TableInfo.Column("upFoodQty", "REAL", true, 0));
        _columnsTcbSeat.put("pointGroupId", new TableInfo.Column("pointGroupId", "INTEGER", false, 0));
        _columnsTcbSeat.put("teamName", new TableInfo.Column("teamName", "TEXT", false, 0));
        _columnsTcbSeat.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        _columnsTcbSeat.put("haveItems", new TableInfo.Column("haveItems", "INTEGER", true, 0));
        _columnsTcbSeat.put("deposit", new TableInfo.Column("deposit", "REAL", true, 0));
        _columnsTcbSeat.put("bookingName", new TableInfo.Column("bookingName", "TEXT", false, 0));
        _columnsTcbSeat.put("continuedBill", new TableInfo.Column("continuedBill", "INTEGER", true, 0));
        _columnsTcbSeat.put("callState", new TableInfo.Column("callState", "TEXT", false, 0));
        _columnsTcbSeat.put("advanceBalance", new TableInfo.Column("advanceBalance", "TEXT", false, 0));
        _columnsTcbSeat.put("openSxqhxt", new TableInfo.Column("openSxqhxt", "INTEGER", true, 0));
        _columnsTcbSeat.put("isAddServiceWhenAddorder", new TableInfo.Column("isAddServiceWhenAddorder", "INTEGER", true, 0));
        _columnsTcbSeat.put("cancelBillPointFlg", new TableInfo.Column("cancelBillPointFlg", "INTEGER", true, 0));
        _columnsTcbSeat.put("paymentStatus", new TableInfo.Column("paymentStatus", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbSeat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbSeat = new HashSet<TableInfo.Index>(1);
        // The name and uniqueness must match the index created for tcb_seat.
        _indicesTcbSeat.add(new TableInfo.Index("index_tcb_seat_id", true, Arrays.asList("id")));
        final TableInfo _infoTcbSeat = new TableInfo("tcb_seat", _columnsTcbSeat, _foreignKeysTcbSeat, _indicesTcbSeat);
        final TableInfo _existingTcbSeat = TableInfo.read(_db, "tcb_seat");
        if (!_infoTcbSeat.equals(_existingTcbSeat)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_seat(cn.com.pelribex.cy7.model.db.tables.DbSeat).\n"
                  + " Expected:\n" + _infoTcbSeat + "\n"
                  + " Found:\n" + _existingTcbSeat);
        }
        // id is false, 1 because it was declared without NOT NULL, unlike the id of tcb_serve_way
        // just below.
        final HashMap<String, TableInfo.Column> _columnsTcbSeatType = new HashMap<String, TableInfo.Column>(4);
        _columnsTcbSeatType.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTcbSeatType.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbSeatType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbSeatType.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbSeatType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbSeatType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbSeatType = new TableInfo("tcb_seat_type", _columnsTcbSeatType, _foreignKeysTcbSeatType, _indicesTcbSeatType);
        final TableInfo _existingTcbSeatType = TableInfo.read(_db, "tcb_seat_type");
        if (!_infoTcbSeatType.equals(_existingTcbSeatType)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_seat_type(cn.com.pelribex.cy7.model.db.tables.DbSeatType).\n"
                  + " Expected:\n" + _infoTcbSeatType + "\n"
                  + " Found:\n" + _existingTcbSeatType);
        }
        // id is true, 1, and the text columns are not-null false.
        final HashMap<String, TableInfo.Column> _columnsTcbServeWay = new HashMap<String, TableInfo.Column>(4);
        _columnsTcbServeWay.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbServeWay.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbServeWay.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbServeWay.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbServeWay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbServeWay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbServeWay = new TableInfo("tcb_serve_way", _columnsTcbServeWay, _foreignKeysTcbServeWay, _indicesTcbServeWay);
        final TableInfo _existingTcbServeWay = TableInfo.read(_db, "tcb_serve_way");
        if (!_infoTcbServeWay.equals(_existingTcbServeWay)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_serve_way(cn.com.pelribex.cy7.model.db.tables.DbServeWay).\n"
                  + " Expected:\n" + _infoTcbServeWay + "\n"
                  + " Found:\n" + _existingTcbServeWay);
        }
        // Three columns. startTime is TEXT and nullable.
        final HashMap<String, TableInfo.Column> _columnsTcbShift = new HashMap<String, TableInfo.Column>(3);
        _columnsTcbShift.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbShift.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbShift.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbShift = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbShift = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbShift = new TableInfo("tcb_shift", _columnsTcbShift, _foreignKeysTcbShift, _indicesTcbShift);
        final TableInfo _existingTcbShift = TableInfo.read(_db, "tcb_shift");
        if (!_infoTcbShift.equals(_existingTcbShift)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_shift(cn.com.pelribex.cy7.model.db.tables.DbShift).\n"
                  + " Expected:\n" + _infoTcbShift + "\n"
                  + " Found:\n" + _existingTcbShift);
        }
        // Nine columns. Every text column is nullable, and only id carries a key position.
        final HashMap<String, TableInfo.Column> _columnsTcbShop = new HashMap<String, TableInfo.Column>(9);
        _columnsTcbShop.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbShop.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbShop.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbShop.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        _columnsTcbShop.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsTcbShop.put("dogNumber", new TableInfo.Column("dogNumber", "TEXT", false, 0));
        _columnsTcbShop.put("contactTel", new TableInfo.Column("contactTel", "TEXT", false, 0));
        _columnsTcbShop.put("fax", new TableInfo.Column("fax", "TEXT", false, 0));
        _columnsTcbShop.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbShop = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbShop = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbShop = new TableInfo("tcb_shop", _columnsTcbShop, _foreignKeysTcbShop, _indicesTcbShop);
        final TableInfo _existingTcbShop = TableInfo.read(_db, "tcb_shop");
        if (!_infoTcbShop.equals(_existingTcbShop)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_shop(cn.com.pelribex.cy7.model.db.tables.DbShop).\n"
                  + " Expected:\n" + _infoTcbShop + "\n"
                  + " Found:\n" + _existingTcbShop);
        }
        // A four-column reference table with the supplied id as key.
        final HashMap<String, TableInfo.Column> _columnsTcbSize = new HashMap<String, TableInfo.Column>(4);
        _columnsTcbSize.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbSize.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbSize.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbSize.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbSize = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbSize = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbSize = new TableInfo("tcb_size", _columnsTcbSize, _foreignKeysTcbSize, _indicesTcbSize);
        final TableInfo _existingTcbSize = TableInfo.read(_db, "tcb_size");
        if (!_infoTcbSize.equals(_existingTcbSize)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_size(cn.com.pelribex.cy7.model.db.tables.DbSize).\n"
                  + " Expected:\n" + _infoTcbSize + "\n"
                  + " Found:\n" + _existingTcbSize);
        }
        // The table tcb_remark is checked against the DbBillRemark entity, as the message below
        // states.
        final HashMap<String, TableInfo.Column> _columnsTcbRemark = new HashMap<String, TableInfo.Column>(4);
        _columnsTcbRemark.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbRemark.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbRemark.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbRemark.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbRemark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbRemark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbRemark = new TableInfo("tcb_remark", _columnsTcbRemark, _foreignKeysTcbRemark, _indicesTcbRemark);
        final TableInfo _existingTcbRemark = TableInfo.read(_db, "tcb_remark");
        if (!_infoTcbRemark.equals(_existingTcbRemark)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_remark(cn.com.pelribex.cy7.model.db.tables.DbBillRemark).\n"
                  + " Expected:\n" + _infoTcbRemark + "\n"
                  + " Found:\n" + _existingTcbRemark);
        }
        // Both flag columns are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTcbCancelReason = new HashMap<String, TableInfo.Column>(6);
        _columnsTcbCancelReason.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbCancelReason.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbCancelReason.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbCancelReason.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        _columnsTcbCancelReason.put("isBreak", new TableInfo.Column("isBreak", "INTEGER", true, 0));
        _columnsTcbCancelReason.put("isSellout", new TableInfo.Column("isSellout", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbCancelReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbCancelReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbCancelReason = new TableInfo("tcb_cancel_reason", _columnsTcbCancelReason, _foreignKeysTcbCancelReason, _indicesTcbCancelReason);
        final TableInfo _existingTcbCancelReason = TableInfo.read(_db, "tcb_cancel_reason");
        if (!_infoTcbCancelReason.equals(_existingTcbCancelReason)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_cancel_reason(cn.com.pelribex.cy7.model.db.tables.DbCancelReason).\n"
                  + " Expected:\n" + _infoTcbCancelReason + "\n"
                  + " Found:\n" + _existingTcbCancelReason);
        }
        // dutyId is the only NOT NULL column besides id.
        final HashMap<String, TableInfo.Column> _columnsTcbEmployee = new HashMap<String, TableInfo.Column>(6);
        _columnsTcbEmployee.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbEmployee.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbEmployee.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbEmployee.put("authCode", new TableInfo.Column("authCode", "TEXT", false, 0));
        _columnsTcbEmployee.put("cellphone", new TableInfo.Column("cellphone", "TEXT", false, 0));
        _columnsTcbEmployee.put("dutyId", new TableInfo.Column("dutyId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbEmployee = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbEmployee = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbEmployee = new TableInfo("tcb_employee", _columnsTcbEmployee, _foreignKeysTcbEmployee, _indicesTcbEmployee);
        final TableInfo _existingTcbEmployee = TableInfo.read(_db, "tcb_employee");
        if (!_infoTcbEmployee.equals(_existingTcbEmployee)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_employee(cn.com.pelribex.cy7.model.db.tables.DbEmployee).\n"
                  + " Expected:\n" + _infoTcbEmployee + "\n"
                  + " Found:\n" + _existingTcbEmployee);
        }
        // A four-column reference table checked the same way as tcb_size.
        final HashMap<String, TableInfo.Column> _columnsTcbFreeReason = new HashMap<String, TableInfo.Column>(4);
        _columnsTcbFreeReason.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbFreeReason.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbFreeReason.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbFreeReason.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbFreeReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbFreeReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbFreeReason = new TableInfo("tcb_free_reason", _columnsTcbFreeReason, _foreignKeysTcbFreeReason, _indicesTcbFreeReason);
        final TableInfo _existingTcbFreeReason = TableInfo.read(_db, "tcb_free_reason");
        if (!_infoTcbFreeReason.equals(_existingTcbFreeReason)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_free_reason(cn.com.pelribex.cy7.model.db.tables.DbFreeReason).\n"
                  + " Expected:\n" + _infoTcbFreeReason + "\n"
                  + " Found:\n" + _existingTcbFreeReason);
        }
        // tid is true, 1. The four price tiers are false, while salePrice and promotePrice are
        // true.
        final HashMap<String, TableInfo.Column> _columnsTcbItemPlan = new HashMap<String, TableInfo.Column>(11);
        _columnsTcbItemPlan.put("tid", new TableInfo.Column("tid", "INTEGER", true, 1));
        _columnsTcbItemPlan.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsTcbItemPlan.put("itemSizeId", new TableInfo.Column("itemSizeId", "INTEGER", true, 0));
        _columnsTcbItemPlan.put("price", new TableInfo.Column("price", "REAL", false, 0));
        _columnsTcbItemPlan.put("priceOne", new TableInfo.Column("priceOne", "REAL", false, 0));
        _columnsTcbItemPlan.put("priceTwo", new TableInfo.Column("priceTwo", "REAL", false, 0));
        _columnsTcbItemPlan.put("priceThree", new TableInfo.Column("priceThree", "REAL", false, 0));
        _columnsTcbItemPlan.put("salePrice", new TableInfo.Column("salePrice", "REAL", true, 0));
        _columnsTcbItemPlan.put("promotePrice", new TableInfo.Column("promotePrice", "REAL", true, 0));
        _columnsTcbItemPlan.put("priceType", new TableInfo.Column("priceType", "INTEGER", true, 0));
        _columnsTcbItemPlan.put("isTimePrice", new TableInfo.Column("isTimePrice", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbItemPlan = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbItemPlan = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbItemPlan = new TableInfo("tcb_item_plan", _columnsTcbItemPlan, _foreignKeysTcbItemPlan, _indicesTcbItemPlan);
        final TableInfo _existingTcbItemPlan = TableInfo.read(_db, "tcb_item_plan");
        if (!_infoTcbItemPlan.equals(_existingTcbItemPlan)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_item_plan(cn.com.pelribex.cy7.model.db.tables.DbItemPlan).\n"
                  + " Expected:\n" + _infoTcbItemPlan + "\n"
                  + " Found:\n" + _existingTcbItemPlan);
        }
        // Fourteen columns. sxqId, code and name are the only nullable ones.
        final HashMap<String, TableInfo.Column> _columnsTcbPayWay = new HashMap<String, TableInfo.Column>(14);
        _columnsTcbPayWay.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbPayWay.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbPayWay.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbPayWay.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0));
        _columnsTcbPayWay.put("isView", new TableInfo.Column("isView", "INTEGER", true, 0));
        _columnsTcbPayWay.put("o2oPayMode", new TableInfo.Column("o2oPayMode", "INTEGER", true, 0));
        _columnsTcbPayWay.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        _columnsTcbPayWay.put("ticketValue", new TableInfo.Column("ticketValue", "REAL", true, 0));
        _columnsTcbPayWay.put("isEnableTicketClass", new TableInfo.Column("isEnableTicketClass", "INTEGER", true, 0));
        _columnsTcbPayWay.put("isUseAlone", new TableInfo.Column("isUseAlone", "INTEGER", true, 0));
        _columnsTcbPayWay.put("sortOrderPX", new TableInfo.Column("sortOrderPX", "INTEGER", true, 0));
        _columnsTcbPayWay.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        _columnsTcbPayWay.put("paywayGroupId", new TableInfo.Column("paywayGroupId", "INTEGER", true, 0));
        _columnsTcbPayWay.put("sxqId", new TableInfo.Column("sxqId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbPayWay = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbPayWay = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbPayWay = new TableInfo("tcb_pay_way", _columnsTcbPayWay, _foreignKeysTcbPayWay, _indicesTcbPayWay);
        final TableInfo _existingTcbPayWay = TableInfo.read(_db, "tcb_pay_way");
        if (!_infoTcbPayWay.equals(_existingTcbPayWay)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_pay_way(cn.com.pelribex.cy7.model.db.tables.DbPayWayBean).\n"
                  + " Expected:\n" + _infoTcbPayWay + "\n"
                  + " Found:\n" + _existingTcbPayWay);
        }
        // typeId is NOT NULL, and the remaining columns apart from the key are optional text.
        final HashMap<String, TableInfo.Column> _columnsTcbPayWayGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsTcbPayWayGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbPayWayGroup.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbPayWayGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbPayWayGroup.put("typeId", new TableInfo.Column("typeId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbPayWayGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbPayWayGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbPayWayGroup = new TableInfo("tcb_pay_way_group", _columnsTcbPayWayGroup, _foreignKeysTcbPayWayGroup, _indicesTcbPayWayGroup);
        final TableInfo _existingTcbPayWayGroup = TableInfo.read(_db, "tcb_pay_way_group");
        if (!_infoTcbPayWayGroup.equals(_existingTcbPayWayGroup)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_pay_way_group(cn.com.pelribex.cy7.model.db.tables.DbPayWayGroup).\n"
                  + " Expected:\n" + _infoTcbPayWayGroup + "\n"
                  + " Found:\n" + _existingTcbPayWayGroup);
        }
        // orderId and selected are expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTcbFunction = new HashMap<String, TableInfo.Column>(4);
        _columnsTcbFunction.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbFunction.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbFunction.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0));
        _columnsTcbFunction.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbFunction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbFunction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbFunction = new TableInfo("tcb_function", _columnsTcbFunction, _foreignKeysTcbFunction, _indicesTcbFunction);
        final TableInfo _existingTcbFunction = TableInfo.read(_db, "tcb_function");
        if (!_infoTcbFunction.equals(_existingTcbFunction)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_function(cn.com.pelribex.cy7.model.db.tables.DbFunction).\n"
                  + " Expected:\n" + _infoTcbFunction + "\n"
                  + " Found:\n" + _existingTcbFunction);
        }
        // The key column here is tableId, at position 1.
        final HashMap<String, TableInfo.Column> _columnsTcbSolid = new HashMap<String, TableInfo.Column>(6);
        _columnsTcbSolid.put("tableId", new TableInfo.Column("tableId", "INTEGER", true, 1));
        _columnsTcbSolid.put("info", new TableInfo.Column("info", "TEXT", false, 0));
        _columnsTcbSolid.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsTcbSolid.put("fullGiftInfo", new TableInfo.Column("fullGiftInfo", "TEXT", false, 0));
        _columnsTcbSolid.put("fullGiftId", new TableInfo.Column("fullGiftId", "INTEGER", true, 0));
        _columnsTcbSolid.put("bsId", new TableInfo.Column("bsId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbSolid = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbSolid = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbSolid = new TableInfo("tcb_solid", _columnsTcbSolid, _foreignKeysTcbSolid, _indicesTcbSolid);
        final TableInfo _existingTcbSolid = TableInfo.read(_db, "tcb_solid");
        if (!_infoTcbSolid.equals(_existingTcbSolid)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_solid(cn.com.pelribex.cy7.model.db.tables.DbSolidMem).\n"
                  + " Expected:\n" + _infoTcbSolid + "\n"
                  + " Found:\n" + _existingTcbSolid);
        }
        // A three-column table: the id key plus nullable code and name.
        final HashMap<String, TableInfo.Column> _columnsTcbUnit = new HashMap<String, TableInfo.Column>(3);
        _columnsTcbUnit.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbUnit.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbUnit.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbUnit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbUnit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbUnit = new TableInfo("tcb_unit", _columnsTcbUnit, _foreignKeysTcbUnit, _indicesTcbUnit);
        final TableInfo _existingTcbUnit = TableInfo.read(_db, "tcb_unit");
        if (!_infoTcbUnit.equals(_existingTcbUnit)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_unit(cn.com.pelribex.cy7.model.db.tables.DbUnit).\n"
                  + " Expected:\n" + _infoTcbUnit + "\n"
                  + " Found:\n" + _existingTcbUnit);
        }
        // isDefault is expected NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTcbDinnerType = new HashMap<String, TableInfo.Column>(3);
        _columnsTcbDinnerType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbDinnerType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbDinnerType.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbDinnerType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbDinnerType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbDinnerType = new TableInfo("tcb_dinner_type", _columnsTcbDinnerType, _foreignKeysTcbDinnerType, _indicesTcbDinnerType);
        final TableInfo _existingTcbDinnerType = TableInfo.read(_db, "tcb_dinner_type");
        if (!_infoTcbDinnerType.equals(_existingTcbDinnerType)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_dinner_type(cn.com.pelribex.cy7.model.db.tables.DbDinnerType).\n"
                  + " Expected:\n" + _infoTcbDinnerType + "\n"
                  + " Found:\n" + _existingTcbDinnerType);
        }
        // Thirty columns with seatId false, 1. The empty index set means a unique index on pointId
        // would fail this check.
        final HashMap<String, TableInfo.Column> _columnsTcbVirtualSeat = new HashMap<String, TableInfo.Column>(30);
        _columnsTcbVirtualSeat.put("seatId", new TableInfo.Column("seatId", "INTEGER", false, 1));
        _columnsTcbVirtualSeat.put("pointId", new TableInfo.Column("pointId", "INTEGER", false, 0));
        _columnsTcbVirtualSeat.put("pointCode", new TableInfo.Column("pointCode", "TEXT", false, 0));
        _columnsTcbVirtualSeat.put("pointName", new TableInfo.Column("pointName", "TEXT", false, 0));
        _columnsTcbVirtualSeat.put("defCapacity", new TableInfo.Column("defCapacity", "INTEGER", true, 0));
        _columnsTcbVirtualSeat.put("minCapacity", new TableInfo.Column("minCapacity", "INTEGER", true, 0));
        _columnsTcbVirtualSeat.put("maxCapacity", new TableInfo.Column("maxCapacity", "INTEGER", true, 0));
        _columnsTcbVirtualSeat.put("areaId", new TableInfo.Column("areaId", "INTEGER", true, 0));
        _columnsTcbVirtualSeat.put("pointState", new TableInfo.Column("pointState", "INTEGER", true, 0));
        _columnsTcbVirtualSeat.put("peopleQty", new TableInfo.Column("peopleQty", "INTEGER", false, 0));
        _columnsTcbVirtualSeat.put("lastTotal", new TableInfo.Column("lastTotal", "REAL", false, 0));
        _columnsTcbVirtualSeat.put("cardNo", new TableInfo.Column("cardNo", "TEXT", false, 0));
        _columnsTcbVirtualSeat.put("addDuration", new TableInfo.Column("addDuration", "INTEGER", true, 0));
        _columnsTcbVirtualSeat.put("isVIP", new TableInfo.Column("isVIP", "INTEGER", true, 0));
        _columnsTcbVirtualSeat.put("pid", new TableInfo.Column("pid", "INTEGER", true, 0));
        _columnsTcbVirtualSeat.put("upFoodCount", new TableInfo.Column("upFoodCount", "REAL", true, 0));
        _columnsTcbVirtualSeat.put("upFoodQty", new TableInfo.Column("upFoodQty", "REAL", true, 0));
        _columnsTcbVirtualSeat.put("pointGroupId", new TableInfo.Column("pointGroupId", "INTEGER", false, 0));
        _columnsTcbVirtualSeat.put("teamName", new TableInfo.Column("teamName", "TEXT", false, 0));
        _columnsTcbVirtualSeat.put("startTime", new TableInfo.Column("startTime", "TEXT", false, 0));
        _columnsTcbVirtualSeat.put("haveItems", new TableInfo.Column("haveItems", "INTEGER", true, 0));
        _columnsTcbVirtualSeat.put("deposit", new TableInfo.Column("deposit", "REAL", true, 0));
        _columnsTcbVirtualSeat.put("bookingName", new TableInfo.Column("bookingName", "TEXT", false, 0));
        _columnsTcbVirtualSeat.put("continuedBill", new TableInfo.Column("continuedBill", "INTEGER", true, 0));
        _columnsTcbVirtualSeat.put("callState", new TableInfo.Column("callState", "TEXT", false, 0));
        _columnsTcbVirtualSeat.put("advanceBalance", new TableInfo.Column("advanceBalance", "TEXT", false, 0));
        _columnsTcbVirtualSeat.put("openSxqhxt", new TableInfo.Column("openSxqhxt", "INTEGER", true, 0));
        _columnsTcbVirtualSeat.put("isAddServiceWhenAddorder", new TableInfo.Column("isAddServiceWhenAddorder", "INTEGER", true, 0));
        _columnsTcbVirtualSeat.put("cancelBillPointFlg", new TableInfo.Column("cancelBillPointFlg", "INTEGER", true, 0));
        _columnsTcbVirtualSeat.put("paymentStatus", new TableInfo.Column("paymentStatus", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbVirtualSeat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbVirtualSeat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbVirtualSeat = new TableInfo("tcb_virtual_seat", _columnsTcbVirtualSeat, _foreignKeysTcbVirtualSeat, _indicesTcbVirtualSeat);
        final TableInfo _existingTcbVirtualSeat = TableInfo.read(_db, "tcb_virtual_seat");
        if (!_infoTcbVirtualSeat.equals(_existingTcbVirtualSeat)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_virtual_seat(cn.com.pelribex.cy7.model.db.tables.DbVirtualSeat).\n"
                  + " Expected:\n" + _infoTcbVirtualSeat + "\n"
                  + " Found:\n" + _existingTcbVirtualSeat);
        }
        // Same three-column layout as tcb_unit.
        final HashMap<String, TableInfo.Column> _columnsTcbDuty = new HashMap<String, TableInfo.Column>(3);
        _columnsTcbDuty.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbDuty.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbDuty.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbDuty = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbDuty = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbDuty = new TableInfo("tcb_duty", _columnsTcbDuty, _foreignKeysTcbDuty, _indicesTcbDuty);
        final TableInfo _existingTcbDuty = TableInfo.read(_db, "tcb_duty");
        if (!_infoTcbDuty.equals(_existingTcbDuty)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_duty(cn.com.pelribex.cy7.model.db.tables.DbDuty).\n"
                  + " Expected:\n" + _infoTcbDuty + "\n"
                  + " Found:\n" + _existingTcbDuty);
        }
        // id is true, 1 because of its NOT NULL AUTOINCREMENT declaration, and name is optional.
        final HashMap<String, TableInfo.Column> _columnsTcbResettleReason = new HashMap<String, TableInfo.Column>(2);
        _columnsTcbResettleReason.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbResettleReason.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbResettleReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbResettleReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbResettleReason = new TableInfo("tcb_resettle_reason", _columnsTcbResettleReason, _foreignKeysTcbResettleReason, _indicesTcbResettleReason);
        final TableInfo _existingTcbResettleReason = TableInfo.read(_db, "tcb_resettle_reason");
        if (!_infoTcbResettleReason.equals(_existingTcbResettleReason)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_resettle_reason(cn.com.pelribex.cy7.model.db.tables.DbResettleReason).\n"
                  + " Expected:\n" + _infoTcbResettleReason + "\n"
                  + " Found:\n" + _existingTcbResettleReason);
        }
        // modifyTime is nullable TEXT, and the two ids are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTcbItemMoreEat = new HashMap<String, TableInfo.Column>(4);
        _columnsTcbItemMoreEat.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbItemMoreEat.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsTcbItemMoreEat.put("moreEatId", new TableInfo.Column("moreEatId", "INTEGER", true, 0));
        _columnsTcbItemMoreEat.put("modifyTime", new TableInfo.Column("modifyTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbItemMoreEat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbItemMoreEat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbItemMoreEat = new TableInfo("tcb_item_more_eat", _columnsTcbItemMoreEat, _foreignKeysTcbItemMoreEat, _indicesTcbItemMoreEat);
        final TableInfo _existingTcbItemMoreEat = TableInfo.read(_db, "tcb_item_more_eat");
        if (!_infoTcbItemMoreEat.equals(_existingTcbItemMoreEat)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_item_more_eat(cn.com.pelribex.cy7.model.db.tables.DbItemMoreEat).\n"
                  + " Expected:\n" + _infoTcbItemMoreEat + "\n"
                  + " Found:\n" + _existingTcbItemMoreEat);
        }
        // groupId holds key position 1. isNeed, selectModel and limitedQty are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTcbMethodGroup = new HashMap<String, TableInfo.Column>(6);
        _columnsTcbMethodGroup.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1));
        _columnsTcbMethodGroup.put("groupCode", new TableInfo.Column("groupCode", "TEXT", false, 0));
        _columnsTcbMethodGroup.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        _columnsTcbMethodGroup.put("isNeed", new TableInfo.Column("isNeed", "INTEGER", true, 0));
        _columnsTcbMethodGroup.put("selectModel", new TableInfo.Column("selectModel", "INTEGER", true, 0));
        _columnsTcbMethodGroup.put("limitedQty", new TableInfo.Column("limitedQty", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbMethodGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbMethodGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbMethodGroup = new TableInfo("tcb_method_group", _columnsTcbMethodGroup, _foreignKeysTcbMethodGroup, _indicesTcbMethodGroup);
        final TableInfo _existingTcbMethodGroup = TableInfo.read(_db, "tcb_method_group");
        if (!_infoTcbMethodGroup.equals(_existingTcbMethodGroup)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_method_group(cn.com.pelribex.cy7.model.db.tables.DbMethodGroup).\n"
                  + " Expected:\n" + _infoTcbMethodGroup + "\n"
                  + " Found:\n" + _existingTcbMethodGroup);
        }
        // All four columns are NOT NULL, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsTcbMethodGroupMethod = new HashMap<String, TableInfo.Column>(4);
        _columnsTcbMethodGroupMethod.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbMethodGroupMethod.put("methodId", new TableInfo.Column("methodId", "INTEGER", true, 0));
        _columnsTcbMethodGroupMethod.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        _columnsTcbMethodGroupMethod.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbMethodGroupMethod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbMethodGroupMethod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbMethodGroupMethod = new TableInfo("tcb_method_group_method", _columnsTcbMethodGroupMethod, _foreignKeysTcbMethodGroupMethod, _indicesTcbMethodGroupMethod);
        final TableInfo _existingTcbMethodGroupMethod = TableInfo.read(_db, "tcb_method_group_method");
        if (!_infoTcbMethodGroupMethod.equals(_existingTcbMethodGroupMethod)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_method_group_method(cn.com.pelribex.cy7.model.db.tables.DbMethodGroupMethod).\n"
                  + " Expected:\n" + _infoTcbMethodGroupMethod + "\n"
                  + " Found:\n" + _existingTcbMethodGroupMethod);
        }
        // All four columns are NOT NULL. No index is expected on the item and group columns.
        final HashMap<String, TableInfo.Column> _columnsTcbMethodGroupItem = new HashMap<String, TableInfo.Column>(4);
        _columnsTcbMethodGroupItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbMethodGroupItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsTcbMethodGroupItem.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        _columnsTcbMethodGroupItem.put("itemSizeId", new TableInfo.Column("itemSizeId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbMethodGroupItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbMethodGroupItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbMethodGroupItem = new TableInfo("tcb_method_group_item", _columnsTcbMethodGroupItem, _foreignKeysTcbMethodGroupItem, _indicesTcbMethodGroupItem);
        final TableInfo _existingTcbMethodGroupItem = TableInfo.read(_db, "tcb_method_group_item");
        if (!_infoTcbMethodGroupItem.equals(_existingTcbMethodGroupItem)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_method_group_item(cn.com.pelribex.cy7.model.db.tables.DbMethodGroupItem).\n"
                  + " Expected:\n" + _infoTcbMethodGroupItem + "\n"
                  + " Found:\n" + _existingTcbMethodGroupItem);
        }
        // The snake-case type_id must appear under that exact name in both the map key and the
        // Column.
        final HashMap<String, TableInfo.Column> _columnsTcbTreatReason = new HashMap<String, TableInfo.Column>(5);
        _columnsTcbTreatReason.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbTreatReason.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbTreatReason.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbTreatReason.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0));
        _columnsTcbTreatReason.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbTreatReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbTreatReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbTreatReason = new TableInfo("tcb_treat_reason", _columnsTcbTreatReason, _foreignKeysTcbTreatReason, _indicesTcbTreatReason);
        final TableInfo _existingTcbTreatReason = TableInfo.read(_db, "tcb_treat_reason");
        if (!_infoTcbTreatReason.equals(_existingTcbTreatReason)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_treat_reason(cn.com.pelribex.cy7.model.db.tables.DbTreatReason).\n"
                  + " Expected:\n" + _infoTcbTreatReason + "\n"
                  + " Found:\n" + _existingTcbTreatReason);
        }
        // code, name and minimumChargeType are flagged true here, matching their TEXT NOT NULL
        // declarations.
        final HashMap<String, TableInfo.Column> _columnsTcbMng = new HashMap<String, TableInfo.Column>(10);
        _columnsTcbMng.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbMng.put("code", new TableInfo.Column("code", "TEXT", true, 0));
        _columnsTcbMng.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsTcbMng.put("freeServiceCharge", new TableInfo.Column("freeServiceCharge", "REAL", true, 0));
        _columnsTcbMng.put("isShiftLimit", new TableInfo.Column("isShiftLimit", "INTEGER", true, 0));
        _columnsTcbMng.put("minimumCharge", new TableInfo.Column("minimumCharge", "REAL", true, 0));
        _columnsTcbMng.put("minimumChargeType", new TableInfo.Column("minimumChargeType", "TEXT", true, 0));
        _columnsTcbMng.put("serviceCharge", new TableInfo.Column("serviceCharge", "REAL", true, 0));
        _columnsTcbMng.put("serviceChargeToplimit", new TableInfo.Column("serviceChargeToplimit", "REAL", true, 0));
        _columnsTcbMng.put("serviceChargeType", new TableInfo.Column("serviceChargeType", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbMng = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbMng = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbMng = new TableInfo("tcb_mng", _columnsTcbMng, _foreignKeysTcbMng, _indicesTcbMng);
        final TableInfo _existingTcbMng = TableInfo.read(_db, "tcb_mng");
        if (!_infoTcbMng.equals(_existingTcbMng)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_mng(cn.com.pelribex.cy7.model.db.tables.DbMng).\n"
                  + " Expected:\n" + _infoTcbMng + "\n"
                  + " Found:\n" + _existingTcbMng);
        }
        // Three NOT NULL integer columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsTcbPointMng = new HashMap<String, TableInfo.Column>(3);
        _columnsTcbPointMng.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbPointMng.put("pmId", new TableInfo.Column("pmId", "INTEGER", true, 0));
        _columnsTcbPointMng.put("pointId", new TableInfo.Column("pointId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbPointMng = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbPointMng = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbPointMng = new TableInfo("tcb_point_mng", _columnsTcbPointMng, _foreignKeysTcbPointMng, _indicesTcbPointMng);
        final TableInfo _existingTcbPointMng = TableInfo.read(_db, "tcb_point_mng");
        if (!_infoTcbPointMng.equals(_existingTcbPointMng)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_point_mng(cn.com.pelribex.cy7.model.db.tables.DbPointMng).\n"
                  + " Expected:\n" + _infoTcbPointMng + "\n"
                  + " Found:\n" + _existingTcbPointMng);
        }
        // Same layout as tcb_point_mng, with shiftId in place of pointId.
        final HashMap<String, TableInfo.Column> _columnsTcbShiftMng = new HashMap<String, TableInfo.Column>(3);
        _columnsTcbShiftMng.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbShiftMng.put("pmId", new TableInfo.Column("pmId", "INTEGER", true, 0));
        _columnsTcbShiftMng.put("shiftId", new TableInfo.Column("shiftId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbShiftMng = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbShiftMng = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbShiftMng = new TableInfo("tcb_shift_mng", _columnsTcbShiftMng, _foreignKeysTcbShiftMng, _indicesTcbShiftMng);
        final TableInfo _existingTcbShiftMng = TableInfo.read(_db, "tcb_shift_mng");
        if (!_infoTcbShiftMng.equals(_existingTcbShiftMng)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_shift_mng(cn.com.pelribex.cy7.model.db.tables.DbShiftMng).\n"
                  + " Expected:\n" + _infoTcbShiftMng + "\n"
                  + " Found:\n" + _existingTcbShiftMng);
        }
        // Two columns, both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTcbMngLimit = new HashMap<String, TableInfo.Column>(2);
        _columnsTcbMngLimit.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbMngLimit.put("smallClassId", new TableInfo.Column("smallClassId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbMngLimit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbMngLimit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbMngLimit = new TableInfo("tcb_mng_limit", _columnsTcbMngLimit, _foreignKeysTcbMngLimit, _indicesTcbMngLimit);
        final TableInfo _existingTcbMngLimit = TableInfo.read(_db, "tcb_mng_limit");
        if (!_infoTcbMngLimit.equals(_existingTcbMngLimit)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_mng_limit(cn.com.pelribex.cy7.model.db.tables.DbMngLimit).\n"
                  + " Expected:\n" + _infoTcbMngLimit + "\n"
                  + " Found:\n" + _existingTcbMngLimit);
        }
        // type_id and sort_order keep their snake-case names. All three integer columns are NOT
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsTcbRealPayWayGroup = new HashMap<String, TableInfo.Column>(6);
        _columnsTcbRealPayWayGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbRealPayWayGroup.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbRealPayWayGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbRealPayWayGroup.put("type_id", new TableInfo.Column("type_id", "INTEGER", true, 0));
        _columnsTcbRealPayWayGroup.put("sort_order", new TableInfo.Column("sort_order", "INTEGER", true, 0));
        _columnsTcbRealPayWayGroup.put("isPayActivity", new TableInfo.Column("isPayActivity", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbRealPayWayGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbRealPayWayGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbRealPayWayGroup = new TableInfo("tcb_real_pay_way_group", _columnsTcbRealPayWayGroup, _foreignKeysTcbRealPayWayGroup, _indicesTcbRealPayWayGroup);
        final TableInfo _existingTcbRealPayWayGroup = TableInfo.read(_db, "tcb_real_pay_way_group");
        if (!_infoTcbRealPayWayGroup.equals(_existingTcbRealPayWayGroup)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_real_pay_way_group(cn.com.pelribex.cy7.model.db.tables.DbRealPayWayGroup).\n"
                  + " Expected:\n" + _infoTcbRealPayWayGroup + "\n"
                  + " Found:\n" + _existingTcbRealPayWayGroup);
        }
        // The composite key shows up as position 1 for id and 2 for type, following the order in
        // PRIMARY KEY(`id`, `type`). Swapping them would fail validation.
        final HashMap<String, TableInfo.Column> _columnsTcbFunctionMore = new HashMap<String, TableInfo.Column>(7);
        _columnsTcbFunctionMore.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbFunctionMore.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbFunctionMore.put("secondName", new TableInfo.Column("secondName", "TEXT", false, 0));
        _columnsTcbFunctionMore.put("state", new TableInfo.Column("state", "INTEGER", true, 0));
        _columnsTcbFunctionMore.put("orderId", new TableInfo.Column("orderId", "INTEGER", true, 0));
        _columnsTcbFunctionMore.put("type", new TableInfo.Column("type", "TEXT", true, 2));
        _columnsTcbFunctionMore.put("used", new TableInfo.Column("used", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbFunctionMore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbFunctionMore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbFunctionMore = new TableInfo("tcb_function_more", _columnsTcbFunctionMore, _foreignKeysTcbFunctionMore, _indicesTcbFunctionMore);
        final TableInfo _existingTcbFunctionMore = TableInfo.read(_db, "tcb_function_more");
        if (!_infoTcbFunctionMore.equals(_existingTcbFunctionMore)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_function_more(cn.com.pelribex.cy7.model.db.tables.DbFunctionMore).\n"
                  + " Expected:\n" + _infoTcbFunctionMore + "\n"
                  + " Found:\n" + _existingTcbFunctionMore);
        }
        // eaterTypeId and name are TEXT with not-null true.
        final HashMap<String, TableInfo.Column> _columnsTcbPromotePrice = new HashMap<String, TableInfo.Column>(6);
        _columnsTcbPromotePrice.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbPromotePrice.put("eaterTypeId", new TableInfo.Column("eaterTypeId", "TEXT", true, 0));
        _columnsTcbPromotePrice.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsTcbPromotePrice.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsTcbPromotePrice.put("promoteId", new TableInfo.Column("promoteId", "INTEGER", true, 0));
        _columnsTcbPromotePrice.put("sizeId", new TableInfo.Column("sizeId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbPromotePrice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbPromotePrice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbPromotePrice = new TableInfo("tcb_promote_price", _columnsTcbPromotePrice, _foreignKeysTcbPromotePrice, _indicesTcbPromotePrice);
        final TableInfo _existingTcbPromotePrice = TableInfo.read(_db, "tcb_promote_price");
        if (!_infoTcbPromotePrice.equals(_existingTcbPromotePrice)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_promote_price(cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteEaterPriceDTO).\n"
                  + " Expected:\n" + _infoTcbPromotePrice + "\n"
                  + " Found:\n" + _existingTcbPromotePrice);
        }
        // id is put in fifth but still holds key position 1. The map is keyed by name, so
        // insertion order does not affect the comparison. limitQty and limitType are the nullable
        // columns.
        final HashMap<String, TableInfo.Column> _columnsTcbPromoteItem = new HashMap<String, TableInfo.Column>(9);
        _columnsTcbPromoteItem.put("limitQty", new TableInfo.Column("limitQty", "INTEGER", false, 0));
        _columnsTcbPromoteItem.put("limitType", new TableInfo.Column("limitType", "INTEGER", false, 0));
        _columnsTcbPromoteItem.put("isBuffetHide", new TableInfo.Column("isBuffetHide", "INTEGER", true, 0));
        _columnsTcbPromoteItem.put("isSingleHide", new TableInfo.Column("isSingleHide", "INTEGER", true, 0));
        _columnsTcbPromoteItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbPromoteItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsTcbPromoteItem.put("itemSizeId", new TableInfo.Column("itemSizeId", "INTEGER", true, 0));
        _columnsTcbPromoteItem.put("price", new TableInfo.Column("price", "REAL", true, 0));
        _columnsTcbPromoteItem.put("promoteId", new TableInfo.Column("promoteId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbPromoteItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbPromoteItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbPromoteItem = new TableInfo("tcb_promote_item", _columnsTcbPromoteItem, _foreignKeysTcbPromoteItem, _indicesTcbPromoteItem);
        final TableInfo _existingTcbPromoteItem = TableInfo.read(_db, "tcb_promote_item");
        if (!_infoTcbPromoteItem.equals(_existingTcbPromoteItem)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_promote_item(cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteDetail).\n"
                  + " Expected:\n" + _infoTcbPromoteItem + "\n"
                  + " Found:\n" + _existingTcbPromoteItem);
        }
        // code and name are flagged NOT NULL, as declared.
        final HashMap<String, TableInfo.Column> _columnsTcbPromote = new HashMap<String, TableInfo.Column>(5);
        _columnsTcbPromote.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbPromote.put("code", new TableInfo.Column("code", "TEXT", true, 0));
        _columnsTcbPromote.put("name", new TableInfo.Column("name", "TEXT", true, 0));
        _columnsTcbPromote.put("saleTypeId", new TableInfo.Column("saleTypeId", "INTEGER", true, 0));
        _columnsTcbPromote.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbPromote = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbPromote = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbPromote = new TableInfo("tcb_promote", _columnsTcbPromote, _foreignKeysTcbPromote, _indicesTcbPromote);
        final TableInfo _existingTcbPromote = TableInfo.read(_db, "tcb_promote");
        if (!_infoTcbPromote.equals(_existingTcbPromote)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_promote(cn.com.pelribex.cy7.http.bean.response.db.DbPromoteDTO).\n"
                  + " Expected:\n" + _infoTcbPromote + "\n"
                  + " Found:\n" + _existingTcbPromote);
        }
        // Three NOT NULL integer columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsTcbItemPackage = new HashMap<String, TableInfo.Column>(3);
        _columnsTcbItemPackage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbItemPackage.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsTcbItemPackage.put("labelId", new TableInfo.Column("labelId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbItemPackage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbItemPackage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbItemPackage = new TableInfo("tcb_item_package", _columnsTcbItemPackage, _foreignKeysTcbItemPackage, _indicesTcbItemPackage);
        final TableInfo _existingTcbItemPackage = TableInfo.read(_db, "tcb_item_package");
        if (!_infoTcbItemPackage.equals(_existingTcbItemPackage)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_item_package(cn.com.pelribex.cy7.http.bean.response.db.DbItemPackage).\n"
                  + " Expected:\n" + _infoTcbItemPackage + "\n"
                  + " Found:\n" + _existingTcbItemPackage);
        }
        // A four-column reference table with optional text columns.
        final HashMap<String, TableInfo.Column> _columnsTcbPackageGroup = new HashMap<String, TableInfo.Column>(4);
        _columnsTcbPackageGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbPackageGroup.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbPackageGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbPackageGroup.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbPackageGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbPackageGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbPackageGroup = new TableInfo("tcb_package_group", _columnsTcbPackageGroup, _foreignKeysTcbPackageGroup, _indicesTcbPackageGroup);
        final TableInfo _existingTcbPackageGroup = TableInfo.read(_db, "tcb_package_group");
        if (!_infoTcbPackageGroup.equals(_existingTcbPackageGroup)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_package_group(cn.com.pelribex.cy7.http.bean.response.db.DbPackageGroup).\n"
                  + " Expected:\n" + _infoTcbPackageGroup + "\n"
                  + " Found:\n" + _existingTcbPackageGroup);
        }
        // groupId is the only NOT NULL column besides the key.
        final HashMap<String, TableInfo.Column> _columnsTcbPackageLabel = new HashMap<String, TableInfo.Column>(5);
        _columnsTcbPackageLabel.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbPackageLabel.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbPackageLabel.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbPackageLabel.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        _columnsTcbPackageLabel.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbPackageLabel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbPackageLabel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbPackageLabel = new TableInfo("tcb_package_label", _columnsTcbPackageLabel, _foreignKeysTcbPackageLabel, _indicesTcbPackageLabel);
        final TableInfo _existingTcbPackageLabel = TableInfo.read(_db, "tcb_package_label");
        if (!_infoTcbPackageLabel.equals(_existingTcbPackageLabel)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_package_label(cn.com.pelribex.cy7.http.bean.response.db.DbPackageLabel).\n"
                  + " Expected:\n" + _infoTcbPackageLabel + "\n"
                  + " Found:\n" + _existingTcbPackageLabel);
        }
        // type holds key position 2, forming the composite key with id.
        final HashMap<String, TableInfo.Column> _columnsTcbReason = new HashMap<String, TableInfo.Column>(5);
        _columnsTcbReason.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbReason.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTcbReason.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTcbReason.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        _columnsTcbReason.put("type", new TableInfo.Column("type", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbReason = new TableInfo("tcb_reason", _columnsTcbReason, _foreignKeysTcbReason, _indicesTcbReason);
        final TableInfo _existingTcbReason = TableInfo.read(_db, "tcb_reason");
        if (!_infoTcbReason.equals(_existingTcbReason)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_reason(cn.com.pelribex.cy7.model.db.tables.DbReason).\n"
                  + " Expected:\n" + _infoTcbReason + "\n"
                  + " Found:\n" + _existingTcbReason);
        }
        // Both columns are in the key, smallClassId first and imClassId second, so the expected
        // description contains nothing else.
        final HashMap<String, TableInfo.Column> _columnsTcbClassMethodClass = new HashMap<String, TableInfo.Column>(2);
        _columnsTcbClassMethodClass.put("smallClassId", new TableInfo.Column("smallClassId", "INTEGER", true, 1));
        _columnsTcbClassMethodClass.put("imClassId", new TableInfo.Column("imClassId", "INTEGER", true, 2));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbClassMethodClass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbClassMethodClass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbClassMethodClass = new TableInfo("tcb_class_method_class", _columnsTcbClassMethodClass, _foreignKeysTcbClassMethodClass, _indicesTcbClassMethodClass);
        final TableInfo _existingTcbClassMethodClass = TableInfo.read(_db, "tcb_class_method_class");
        if (!_infoTcbClassMethodClass.equals(_existingTcbClassMethodClass)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_class_method_class(cn.com.pelribex.cy7.model.db.tables.DbClassMethodClass).\n"
                  + " Expected:\n" + _infoTcbClassMethodClass + "\n"
                  + " Found:\n" + _existingTcbClassMethodClass);
        }
        // Two columns: the NOT NULL id key and an optional name.
        final HashMap<String, TableInfo.Column> _columnsTcbSkipReason = new HashMap<String, TableInfo.Column>(2);
        _columnsTcbSkipReason.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbSkipReason.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbSkipReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbSkipReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbSkipReason = new TableInfo("tcb_skip_reason", _columnsTcbSkipReason, _foreignKeysTcbSkipReason, _indicesTcbSkipReason);
        final TableInfo _existingTcbSkipReason = TableInfo.read(_db, "tcb_skip_reason");
        if (!_infoTcbSkipReason.equals(_existingTcbSkipReason)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_skip_reason(cn.com.pelribex.cy7.model.db.tables.DbSkipReason).\n"
                  + " Expected:\n" + _infoTcbSkipReason + "\n"
                  + " Found:\n" + _existingTcbSkipReason);
        }
        // Same two-column layout as tcb_skip_reason.
        final HashMap<String, TableInfo.Column> _columnsTcbChequeType = new HashMap<String, TableInfo.Column>(2);
        _columnsTcbChequeType.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbChequeType.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbChequeType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbChequeType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbChequeType = new TableInfo("tcb_cheque_type", _columnsTcbChequeType, _foreignKeysTcbChequeType, _indicesTcbChequeType);
        final TableInfo _existingTcbChequeType = TableInfo.read(_db, "tcb_cheque_type");
        if (!_infoTcbChequeType.equals(_existingTcbChequeType)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_cheque_type(cn.com.pelribex.cy7.model.db.tables.DbChequeType).\n"
                  + " Expected:\n" + _infoTcbChequeType + "\n"
                  + " Found:\n" + _existingTcbChequeType);
        }
        // Same layout as the tcb_custom_item check, with itemId as the single key.
        final HashMap<String, TableInfo.Column> _columnsTcbRecoCustomItem = new HashMap<String, TableInfo.Column>(3);
        _columnsTcbRecoCustomItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 1));
        _columnsTcbRecoCustomItem.put("classCustomId", new TableInfo.Column("classCustomId", "INTEGER", true, 0));
        _columnsTcbRecoCustomItem.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbRecoCustomItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbRecoCustomItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbRecoCustomItem = new TableInfo("tcb_reco_custom_item", _columnsTcbRecoCustomItem, _foreignKeysTcbRecoCustomItem, _indicesTcbRecoCustomItem);
        final TableInfo _existingTcbRecoCustomItem = TableInfo.read(_db, "tcb_reco_custom_item");
        if (!_infoTcbRecoCustomItem.equals(_existingTcbRecoCustomItem)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_reco_custom_item(cn.com.pelribex.cy7.model.db.tables.DbRecoCustomItemBean).\n"
                  + " Expected:\n" + _infoTcbRecoCustomItem + "\n"
                  + " Found:\n" + _existingTcbRecoCustomItem);
        }
        // The text column is named reason and is nullable.
        final HashMap<String, TableInfo.Column> _columnsTcbSelloutReason = new HashMap<String, TableInfo.Column>(2);
        _columnsTcbSelloutReason.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbSelloutReason.put("reason", new TableInfo.Column("reason", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbSelloutReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbSelloutReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbSelloutReason = new TableInfo("tcb_sellout_reason", _columnsTcbSelloutReason, _foreignKeysTcbSelloutReason, _indicesTcbSelloutReason);
        final TableInfo _existingTcbSelloutReason = TableInfo.read(_db, "tcb_sellout_reason");
        if (!_infoTcbSelloutReason.equals(_existingTcbSelloutReason)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_sellout_reason(cn.com.pelribex.cy7.model.db.tables.DbSelloutReason).\n"
                  + " Expected:\n" + _infoTcbSelloutReason + "\n"
                  + " Found:\n" + _existingTcbSelloutReason);
        }
        // Three NOT NULL integer columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsTcbCookingItem = new HashMap<String, TableInfo.Column>(3);
        _columnsTcbCookingItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbCookingItem.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsTcbCookingItem.put("itemSizeId", new TableInfo.Column("itemSizeId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbCookingItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbCookingItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbCookingItem = new TableInfo("tcb_cooking_item", _columnsTcbCookingItem, _foreignKeysTcbCookingItem, _indicesTcbCookingItem);
        final TableInfo _existingTcbCookingItem = TableInfo.read(_db, "tcb_cooking_item");
        if (!_infoTcbCookingItem.equals(_existingTcbCookingItem)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_cooking_item(cn.com.pelribex.cy7.model.db.tables.DbCookingItem).\n"
                  + " Expected:\n" + _infoTcbCookingItem + "\n"
                  + " Found:\n" + _existingTcbCookingItem);
        }
        // groupName is the only nullable column.
        final HashMap<String, TableInfo.Column> _columnsTcbItemGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsTcbItemGroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbItemGroup.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsTcbItemGroup.put("itemSizeId", new TableInfo.Column("itemSizeId", "INTEGER", true, 0));
        _columnsTcbItemGroup.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        _columnsTcbItemGroup.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbItemGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbItemGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbItemGroup = new TableInfo("tcb_item_group", _columnsTcbItemGroup, _foreignKeysTcbItemGroup, _indicesTcbItemGroup);
        final TableInfo _existingTcbItemGroup = TableInfo.read(_db, "tcb_item_group");
        if (!_infoTcbItemGroup.equals(_existingTcbItemGroup)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_item_group(cn.com.pelribex.cy7.model.db.tables.DbItemGroup).\n"
                  + " Expected:\n" + _infoTcbItemGroup + "\n"
                  + " Found:\n" + _existingTcbItemGroup);
        }
        // All six columns are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsTcbMenuItemMethod = new HashMap<String, TableInfo.Column>(6);
        _columnsTcbMenuItemMethod.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbMenuItemMethod.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsTcbMenuItemMethod.put("methodId", new TableInfo.Column("methodId", "INTEGER", true, 0));
        _columnsTcbMenuItemMethod.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        _columnsTcbMenuItemMethod.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0));
        _columnsTcbMenuItemMethod.put("isDefaultSelect", new TableInfo.Column("isDefaultSelect", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbMenuItemMethod = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbMenuItemMethod = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbMenuItemMethod = new TableInfo("tcb_menu_item_method", _columnsTcbMenuItemMethod, _foreignKeysTcbMenuItemMethod, _indicesTcbMenuItemMethod);
        final TableInfo _existingTcbMenuItemMethod = TableInfo.read(_db, "tcb_menu_item_method");
        if (!_infoTcbMenuItemMethod.equals(_existingTcbMenuItemMethod)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_menu_item_method(cn.com.pelribex.cy7.model.db.tables.DbMenuItemMethod).\n"
                  + " Expected:\n" + _infoTcbMenuItemMethod + "\n"
                  + " Found:\n" + _existingTcbMenuItemMethod);
        }
        // Eight columns, with groupName the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsTcbMenuItemMethodgroup = new HashMap<String, TableInfo.Column>(8);
        _columnsTcbMenuItemMethodgroup.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbMenuItemMethodgroup.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsTcbMenuItemMethodgroup.put("itemSizeId", new TableInfo.Column("itemSizeId", "INTEGER", true, 0));
        _columnsTcbMenuItemMethodgroup.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        _columnsTcbMenuItemMethodgroup.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        _columnsTcbMenuItemMethodgroup.put("isNeed", new TableInfo.Column("isNeed", "INTEGER", true, 0));
        _columnsTcbMenuItemMethodgroup.put("selectModel", new TableInfo.Column("selectModel", "INTEGER", true, 0));
        _columnsTcbMenuItemMethodgroup.put("limitedQty", new TableInfo.Column("limitedQty", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbMenuItemMethodgroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbMenuItemMethodgroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbMenuItemMethodgroup = new TableInfo("tcb_menu_item_methodgroup", _columnsTcbMenuItemMethodgroup, _foreignKeysTcbMenuItemMethodgroup, _indicesTcbMenuItemMethodgroup);
        final TableInfo _existingTcbMenuItemMethodgroup = TableInfo.read(_db, "tcb_menu_item_methodgroup");
        if (!_infoTcbMenuItemMethodgroup.equals(_existingTcbMenuItemMethodgroup)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_menu_item_methodgroup(cn.com.pelribex.cy7.model.db.tables.DbMenuItemMethodGroup).\n"
                  + " Expected:\n" + _infoTcbMenuItemMethodgroup + "\n"
                  + " Found:\n" + _existingTcbMenuItemMethodgroup);
        }
        // Three NOT NULL integer columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsTcbItempartAssociateClass = new HashMap<String, TableInfo.Column>(3);
        _columnsTcbItempartAssociateClass.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbItempartAssociateClass.put("smallClassId", new TableInfo.Column("smallClassId", "INTEGER", true, 0));
        _columnsTcbItempartAssociateClass.put("partClassId", new TableInfo.Column("partClassId", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbItempartAssociateClass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbItempartAssociateClass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbItempartAssociateClass = new TableInfo("tcb_itempart_associate_class", _columnsTcbItempartAssociateClass, _foreignKeysTcbItempartAssociateClass, _indicesTcbItempartAssociateClass);
        final TableInfo _existingTcbItempartAssociateClass = TableInfo.read(_db, "tcb_itempart_associate_class");
        if (!_infoTcbItempartAssociateClass.equals(_existingTcbItempartAssociateClass)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_itempart_associate_class(cn.com.pelribex.cy7.model.db.tables.DbItemPartAssociatedClass).\n"
                  + " Expected:\n" + _infoTcbItempartAssociateClass + "\n"
                  + " Found:\n" + _existingTcbItempartAssociateClass);
        }
        // This is the last table checked. Passing it means every table matched, and the open
        // continues to onOpen.
        final HashMap<String, TableInfo.Column> _columnsTcbItemBox = new HashMap<String, TableInfo.Column>(6);
        _columnsTcbItemBox.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTcbItemBox.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0));
        _columnsTcbItemBox.put("sizeId", new TableInfo.Column("sizeId", "INTEGER", true, 0));
        _columnsTcbItemBox.put("itemBoxId", new TableInfo.Column("itemBoxId", "INTEGER", true, 0));
        _columnsTcbItemBox.put("itemSizeBoxId", new TableInfo.Column("itemSizeBoxId", "INTEGER", true, 0));
        _columnsTcbItemBox.put("boxQty", new TableInfo.Column("boxQty", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTcbItemBox = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTcbItemBox = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTcbItemBox = new TableInfo("tcb_item_box", _columnsTcbItemBox, _foreignKeysTcbItemBox, _indicesTcbItemBox);
        final TableInfo _existingTcbItemBox = TableInfo.read(_db, "tcb_item_box");
        if (!_infoTcbItemBox.equals(_existingTcbItemBox)) {
          throw new IllegalStateException("Migration didn't properly handle tcb_item_box(cn.com.pelribex.cy7.model.db.tables.DbItemBox).\n"
                  + " Expected:\n" + _infoTcbItemBox + "\n"
                  + " Found:\n" + _existingTcbItemBox);
        }
      }
    }, "f98565827830b0a15e88f0eb34ff8198");
    // Builds the helper configuration from the context and database name held by the supplied
    // DatabaseConfiguration, with the RoomOpenHelper above as the callback that runs create,
    // migrate and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory carried in the configuration chooses the helper implementation. This database
    // only supplies the configuration.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    // The returned helper is what getOpenHelper gives back, for example to clearAllTables.
    return _helper;
  }

  // Holds the lazily created DAO fields, the invalidation tracker that lists the table names,
  // and the accessor methods that return each DAO.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The tracker observes exactly these table names. A table left out of this list never triggers
    // change notifications, even though its DAO still reads and writes it.
    return new InvalidationTracker(this, "tcb_area","tcb_custom_item","tcb_custom_item_clazz","tcb_item","tcb_item_class","tcb_pri_method","tcb_item_size","tcb_method","tcb_method_clazz","tcb_pkg_clazz","tcb_pk_item","tcb_seat","tcb_seat_type","tcb_serve_way","tcb_shift","tcb_shop","tcb_size","tcb_remark","tcb_cancel_reason","tcb_employee","tcb_free_reason","tcb_item_plan","tcb_pay_way","tcb_pay_way_group","tcb_function","tcb_solid","tcb_unit","tcb_dinner_type","tcb_virtual_seat","tcb_duty","tcb_resettle_reason","tcb_item_more_eat","tcb_method_group","tcb_method_group_method","tcb_method_group_item","tcb_treat_reason","tcb_mng","tcb_point_mng","tcb_shift_mng","tcb_mng_limit","tcb_real_pay_way_group","tcb_function_more","tcb_promote_price","tcb_promote_item","tcb_promote","tcb_item_package","tcb_package_group","tcb_package_label","tcb_reason","tcb_class_method_class","tcb_skip_reason","tcb_cheque_type","tcb_reco_custom_item","tcb_sellout_reason","tcb_cooking_item","tcb_item_group","tcb_menu_item_method","tcb_menu_item_methodgroup","tcb_itempart_associate_class","tcb_item_box");
  }
  /**
   * Deletes every row from every tcb_ table but keeps the tables, indexes and room_master_table.
   * The DAO fields are untouched, so existing DAO instances stay usable.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because deleting from this many tables and vacuuming
    // is slow disk work.
    super.assertNotMainThread();
    // Gets the writable database from the open helper, which opens the file first if it is not
    // open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes run in one transaction, so a failure partway through leaves every table as it
      // was.
      super.beginTransaction();
      // A DELETE with no WHERE clause empties the table. Autoincrement counters kept by SQLite are
      // not reset by this.
      _db.execSQL("DELETE FROM `tcb_area`");
      _db.execSQL("DELETE FROM `tcb_custom_item`");
      _db.execSQL("DELETE FROM `tcb_custom_item_clazz`");
      _db.execSQL("DELETE FROM `tcb_item`");
      _db.execSQL("DELETE FROM `tcb_item_class`");
      _db.execSQL("DELETE FROM `tcb_pri_method`");
      _db.execSQL("DELETE FROM `tcb_item_size`");
      _db.execSQL("DELETE FROM `tcb_method`");
      _db.execSQL("DELETE FROM `tcb_method_clazz`");
      _db.execSQL("DELETE FROM `tcb_pkg_clazz`");
      _db.execSQL("DELETE FROM `tcb_pk_item`");
      _db.execSQL("DELETE FROM `tcb_seat`");
      _db.execSQL("DELETE FROM `tcb_seat_type`");
      _db.execSQL("DELETE FROM `tcb_serve_way`");
      _db.execSQL("DELETE FROM `tcb_shift`");
      _db.execSQL("DELETE FROM `tcb_shop`");
      _db.execSQL("DELETE FROM `tcb_size`");
      _db.execSQL("DELETE FROM `tcb_remark`");
      _db.execSQL("DELETE FROM `tcb_cancel_reason`");
      _db.execSQL("DELETE FROM `tcb_employee`");
      _db.execSQL("DELETE FROM `tcb_free_reason`");
      _db.execSQL("DELETE FROM `tcb_item_plan`");
      _db.execSQL("DELETE FROM `tcb_pay_way`");
      _db.execSQL("DELETE FROM `tcb_pay_way_group`");
      _db.execSQL("DELETE FROM `tcb_function`");
      _db.execSQL("DELETE FROM `tcb_solid`");
      _db.execSQL("DELETE FROM `tcb_unit`");
      _db.execSQL("DELETE FROM `tcb_dinner_type`");
      _db.execSQL("DELETE FROM `tcb_virtual_seat`");
      _db.execSQL("DELETE FROM `tcb_duty`");
      _db.execSQL("DELETE FROM `tcb_resettle_reason`");
      _db.execSQL("DELETE FROM `tcb_item_more_eat`");
      _db.execSQL("DELETE FROM `tcb_method_group`");
      _db.execSQL("DELETE FROM `tcb_method_group_method`");
      _db.execSQL("DELETE FROM `tcb_method_group_item`");
      _db.execSQL("DELETE FROM `tcb_treat_reason`");
      _db.execSQL("DELETE FROM `tcb_mng`");
      _db.execSQL("DELETE FROM `tcb_point_mng`");
      _db.execSQL("DELETE FROM `tcb_shift_mng`");
      _db.execSQL("DELETE FROM `tcb_mng_limit`");
      _db.execSQL("DELETE FROM `tcb_real_pay_way_group`");
      _db.execSQL("DELETE FROM `tcb_function_more`");
      _db.execSQL("DELETE FROM `tcb_promote_price`");
      _db.execSQL("DELETE FROM `tcb_promote_item`");
      _db.execSQL("DELETE FROM `tcb_promote`");
      _db.execSQL("DELETE FROM `tcb_item_package`");
      _db.execSQL("DELETE FROM `tcb_package_group`");
      _db.execSQL("DELETE FROM `tcb_package_label`");
      _db.execSQL("DELETE FROM `tcb_reason`");
      _db.execSQL("DELETE FROM `tcb_class_method_class`");
      _db.execSQL("DELETE FROM `tcb_skip_reason`");
      _db.execSQL("DELETE FROM `tcb_cheque_type`");
      _db.execSQL("DELETE FROM `tcb_reco_custom_item`");
      _db.execSQL("DELETE FROM `tcb_sellout_reason`");
      _db.execSQL("DELETE FROM `tcb_cooking_item`");
      _db.execSQL("DELETE FROM `tcb_item_group`");
      _db.execSQL("DELETE FROM `tcb_menu_item_method`");
      _db.execSQL("DELETE FROM `tcb_menu_item_methodgroup`");
      _db.execSQL("DELETE FROM `tcb_itempart_associate_class`");
      _db.execSQL("DELETE FROM `tcb_item_box`");
      // Marks the transaction successful only after the last DELETE. If any statement throws, the
      // finally block ends the transaction without committing.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction whether or not the deletes succeeded, committing only if it was
      // marked successful.
      super.endTransaction();
      // A full write-ahead-log checkpoint copies committed pages back into the main file. The
      // returned cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If an outer transaction is still open on this
      // connection, the vacuum is skipped and the file is not shrunk.
      if (!_db.inTransaction()) {
        // Rebuilds the database file so that the pages freed by the deletes are given back.
        _db.execSQL("VACUUM");
      }
    }
  }


  /**
   * This is the DAO accessor pattern that every accessor below repeats.
   */
  @Override
  public AreaDao areaDao() {
    // The fast path reads the volatile field without locking. Once the DAO exists, every later
    // call returns it here.
    if (_areaDao != null) {
      return _areaDao;
    } else {
      // Locks on this database instance, so two threads that both saw null cannot each build a
      // separate DAO.
      synchronized(this) {
        // The second null check inside the lock catches a DAO that another thread built while this
        // one waited.
        if(_areaDao == null) {
          // The DAO is built around this database, so it uses the same open helper and
          // invalidation tracker.
          _areaDao = new AreaDao_Impl(this);
        }
        // Returns from inside the lock, so the caller always gets the instance stored in the
        // field.
        return _areaDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation as areaDao, so repeated calls return one ShopDao per
   * database instance.
   */
  @Override
  public ShopDao shopDao() {
    if (_shopDao != null) {
      return _shopDao;
    } else {
      synchronized(this) {
        if(_shopDao == null) {
          _shopDao = new ShopDao_Impl(this);
        }
        return _shopDao;
      }
    }
  }

  @Override
  public ShiftDao shiftDao() {
    if (_shiftDao != null) {
      return _shiftDao;
    } else {
      synchronized(this) {
        if(_shiftDao == null) {
          _shiftDao = new ShiftDao_Impl(this);
        }
        return _shiftDao;
      }
    }
  }

  /**
   * Same double-checked lazy creation. Concurrent first calls from several threads still yield a
   * single ItemDao.
   */
  @Override
  public ItemDao itemDao() {
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new ItemDao_Impl(this);
        }
        return _itemDao;
      }
    }
  }

  /**
   * Same lazy pattern. The SeatDao is shared by every caller of this database object.
   */
  @Override
  public SeatDao seatDao() {
    if (_seatDao != null) {
      return _seatDao;
    } else {
      synchronized(this) {
        if(_seatDao == null) {
          _seatDao = new SeatDao_Impl(this);
        }
        return _seatDao;
      }
    }
  }

  @Override
  public SeatTypeDao seatTypeDao() {
    if (_seatTypeDao != null) {
      return _seatTypeDao;
    } else {
      synchronized(this) {
        if(_seatTypeDao == null) {
          _seatTypeDao = new SeatTypeDao_Impl(this);
        }
        return _seatTypeDao;
      }
    }
  }

  @Override
  public SizeDao sizeDao() {
    if (_sizeDao != null) {
      return _sizeDao;
    } else {
      synchronized(this) {
        if(_sizeDao == null) {
          _sizeDao = new SizeDao_Impl(this);
        }
        return _sizeDao;
      }
    }
  }

  @Override
  public ItemSizeDao itemSizeDao() {
    if (_itemSizeDao != null) {
      return _itemSizeDao;
    } else {
      synchronized(this) {
        if(_itemSizeDao == null) {
          _itemSizeDao = new ItemSizeDao_Impl(this);
        }
        return _itemSizeDao;
      }
    }
  }

  @Override
  public ItemClazzDao itemClazzDao() {
    if (_itemClazzDao != null) {
      return _itemClazzDao;
    } else {
      synchronized(this) {
        if(_itemClazzDao == null) {
          _itemClazzDao = new ItemClazzDao_Impl(this);
        }
        return _itemClazzDao;
      }
    }
  }

  @Override
  public CustomItemClazzDao customItemClazzDao() {
    if (_customItemClazzDao != null) {
      return _customItemClazzDao;
    } else {
      synchronized(this) {
        if(_customItemClazzDao == null) {
          _customItemClazzDao = new CustomItemClazzDao_Impl(this);
        }
        return _customItemClazzDao;
      }
    }
  }

  @Override
  public CustomItemDao customItemDao() {
    if (_customItemDao != null) {
      return _customItemDao;
    } else {
      synchronized(this) {
        if(_customItemDao == null) {
          _customItemDao = new CustomItemDao_Impl(this);
        }
        return _customItemDao;
      }
    }
  }

  @Override
  public ItemMethodDao itemMethodDao() {
    if (_itemMethodDao != null) {
      return _itemMethodDao;
    } else {
      synchronized(this) {
        if(_itemMethodDao == null) {
          _itemMethodDao = new ItemMethodDao_Impl(this);
        }
        return _itemMethodDao;
      }
    }
  }

  @Override
  public MethodDao methodDao() {
    if (_methodDao != null) {
      return _methodDao;
    } else {
      synchronized(this) {
        if(_methodDao == null) {
          _methodDao = new MethodDao_Impl(this);
        }
        return _methodDao;
      }
    }
  }

  @Override
  public MethodClazzDao methodClazzDao() {
    if (_methodClazzDao != null) {
      return _methodClazzDao;
    } else {
      synchronized(this) {
        if(_methodClazzDao == null) {
          _methodClazzDao = new MethodClazzDao_Impl(this);
        }
        return _methodClazzDao;
      }
    }
  }

  @Override
  public PkgClazzDao pkgClazzDao() {
    if (_pkgClazzDao != null) {
      return _pkgClazzDao;
    } else {
      synchronized(this) {
        if(_pkgClazzDao == null) {
          _pkgClazzDao = new PkgClazzDao_Impl(this);
        }
        return _pkgClazzDao;
      }
    }
  }

  @Override
  public PkgItemDao pkgItemDao() {
    if (_pkgItemDao != null) {
      return _pkgItemDao;
    } else {
      synchronized(this) {
        if(_pkgItemDao == null) {
          _pkgItemDao = new PkgItemDao_Impl(this);
        }
        return _pkgItemDao;
      }
    }
  }

  @Override
  public ServeWayDao serveWayDao() {
    if (_serveWayDao != null) {
      return _serveWayDao;
    } else {
      synchronized(this) {
        if(_serveWayDao == null) {
          _serveWayDao = new ServeWayDao_Impl(this);
        }
        return _serveWayDao;
      }
    }
  }

  @Override
  public BillRemarkDao billRemarkDao() {
    if (_billRemarkDao != null) {
      return _billRemarkDao;
    } else {
      synchronized(this) {
        if(_billRemarkDao == null) {
          _billRemarkDao = new BillRemarkDao_Impl(this);
        }
        return _billRemarkDao;
      }
    }
  }

  @Override
  public CancelReasonDao cancelReasonDao() {
    if (_cancelReasonDao != null) {
      return _cancelReasonDao;
    } else {
      synchronized(this) {
        if(_cancelReasonDao == null) {
          _cancelReasonDao = new CancelReasonDao_Impl(this);
        }
        return _cancelReasonDao;
      }
    }
  }

  /**
   * Same lazy pattern. Each accessor keeps its own field, so building this DAO does not build any
   * other.
   */
  @Override
  public ResettleReasonDao resettleReasonDao() {
    if (_resettleReasonDao != null) {
      return _resettleReasonDao;
    } else {
      synchronized(this) {
        if(_resettleReasonDao == null) {
          _resettleReasonDao = new ResettleReasonDao_Impl(this);
        }
        return _resettleReasonDao;
      }
    }
  }

  @Override
  public TreatReasonDao treatReasonDao() {
    if (_treatReasonDao != null) {
      return _treatReasonDao;
    } else {
      synchronized(this) {
        if(_treatReasonDao == null) {
          _treatReasonDao = new TreatReasonDao_Impl(this);
        }
        return _treatReasonDao;
      }
    }
  }

  @Override
  public EmployeeDao employeeDao() {
    if (_employeeDao != null) {
      return _employeeDao;
    } else {
      synchronized(this) {
        if(_employeeDao == null) {
          _employeeDao = new EmployeeDao_Impl(this);
        }
        return _employeeDao;
      }
    }
  }

  @Override
  public FreeReasonDao freeReasonDao() {
    if (_freeReasonDao != null) {
      return _freeReasonDao;
    } else {
      synchronized(this) {
        if(_freeReasonDao == null) {
          _freeReasonDao = new FreeReasonDao_Impl(this);
        }
        return _freeReasonDao;
      }
    }
  }

  @Override
  public ItemPlanDao itemPlanDao() {
    if (_itemPlanDao != null) {
      return _itemPlanDao;
    } else {
      synchronized(this) {
        if(_itemPlanDao == null) {
          _itemPlanDao = new ItemPlanDao_Impl(this);
        }
        return _itemPlanDao;
      }
    }
  }

  @Override
  public PayWayDao payWayDao() {
    if (_payWayDao != null) {
      return _payWayDao;
    } else {
      synchronized(this) {
        if(_payWayDao == null) {
          _payWayDao = new PayWayDao_Impl(this);
        }
        return _payWayDao;
      }
    }
  }

  @Override
  public PayWayGroupDao payWayGroupDao() {
    if (_payWayGroupDao != null) {
      return _payWayGroupDao;
    } else {
      synchronized(this) {
        if(_payWayGroupDao == null) {
          _payWayGroupDao = new PayWayGroupDao_Impl(this);
        }
        return _payWayGroupDao;
      }
    }
  }

  @Override
  public RealPayWayGroupDao realPayWayGroupDao() {
    if (_realPayWayGroupDao != null) {
      return _realPayWayGroupDao;
    } else {
      synchronized(this) {
        if(_realPayWayGroupDao == null) {
          _realPayWayGroupDao = new RealPayWayGroupDao_Impl(this);
        }
        return _realPayWayGroupDao;
      }
    }
  }

  @Override
  public FunctionDao functionDao() {
    if (_functionDao != null) {
      return _functionDao;
    } else {
      synchronized(this) {
        if(_functionDao == null) {
          _functionDao = new FunctionDao_Impl(this);
        }
        return _functionDao;
      }
    }
  }

  @Override
  public SolidDao solidDao() {
    if (_solidDao != null) {
      return _solidDao;
    } else {
      synchronized(this) {
        if(_solidDao == null) {
          _solidDao = new SolidDao_Impl(this);
        }
        return _solidDao;
      }
    }
  }

  @Override
  public UnitDao unitDao() {
    if (_unitDao != null) {
      return _unitDao;
    } else {
      synchronized(this) {
        if(_unitDao == null) {
          _unitDao = new UnitDao_Impl(this);
        }
        return _unitDao;
      }
    }
  }

  // Lazily created, cached data access objects and the accessor methods that return them.
  @Override
  public DinnerTypeDao dinnerTypeDao() {
    if (_dinnerTypeDao != null) {
      return _dinnerTypeDao;
    } else {
      synchronized(this) {
        if(_dinnerTypeDao == null) {
          _dinnerTypeDao = new DinnerTypeDao_Impl(this);
        }
        return _dinnerTypeDao;
      }
    }
  }

  @Override
  public VirtualSeatDao virtualSeatDao() {
    if (_virtualSeatDao != null) {
      return _virtualSeatDao;
    } else {
      synchronized(this) {
        if(_virtualSeatDao == null) {
          _virtualSeatDao = new VirtualSeatDao_Impl(this);
        }
        return _virtualSeatDao;
      }
    }
  }

  @Override
  public DutyDao dutyDao() {
    if (_dutyDao != null) {
      return _dutyDao;
    } else {
      synchronized(this) {
        if(_dutyDao == null) {
          _dutyDao = new DutyDao_Impl(this);
        }
        return _dutyDao;
      }
    }
  }

  @Override
  public ItemMoreEatDao itemMoreEatDao() {
    if (_itemMoreEatDao != null) {
      return _itemMoreEatDao;
    } else {
      synchronized(this) {
        if(_itemMoreEatDao == null) {
          _itemMoreEatDao = new ItemMoreEatDao_Impl(this);
        }
        return _itemMoreEatDao;
      }
    }
  }

  /**
   * Same lazy pattern. The ItemPartDao instance lives as long as this database object.
   */
  @Override
  public ItemPartDao itemPartDao() {
    if (_itemPartDao != null) {
      return _itemPartDao;
    } else {
      synchronized(this) {
        if(_itemPartDao == null) {
          _itemPartDao = new ItemPartDao_Impl(this);
        }
        return _itemPartDao;
      }
    }
  }

  @Override
  public MethodGroupDao methodGroupDao() {
    if (_methodGroupDao != null) {
      return _methodGroupDao;
    } else {
      synchronized(this) {
        if(_methodGroupDao == null) {
          _methodGroupDao = new MethodGroupDao_Impl(this);
        }
        return _methodGroupDao;
      }
    }
  }

  @Override
  public MethodGroupItemDao methodGroupItemDao() {
    if (_methodGroupItemDao != null) {
      return _methodGroupItemDao;
    } else {
      synchronized(this) {
        if(_methodGroupItemDao == null) {
          _methodGroupItemDao = new MethodGroupItemDao_Impl(this);
        }
        return _methodGroupItemDao;
      }
    }
  }

  @Override
  public MethodGroupMethodDao methodGroupMethodDao() {
    if (_methodGroupMethodDao != null) {
      return _methodGroupMethodDao;
    } else {
      synchronized(this) {
        if(_methodGroupMethodDao == null) {
          _methodGroupMethodDao = new MethodGroupMethodDao_Impl(this);
        }
        return _methodGroupMethodDao;
      }
    }
  }

  @Override
  public MngDao mngDao() {
    if (_mngDao != null) {
      return _mngDao;
    } else {
      synchronized(this) {
        if(_mngDao == null) {
          _mngDao = new MngDao_Impl(this);
        }
        return _mngDao;
      }
    }
  }

  @Override
  public MngShiftDao mngShiftDao() {
    if (_mngShiftDao != null) {
      return _mngShiftDao;
    } else {
      synchronized(this) {
        if(_mngShiftDao == null) {
          _mngShiftDao = new MngShiftDao_Impl(this);
        }
        return _mngShiftDao;
      }
    }
  }

  @Override
  public MngPointDao mngPointDao() {
    if (_mngPointDao != null) {
      return _mngPointDao;
    } else {
      synchronized(this) {
        if(_mngPointDao == null) {
          _mngPointDao = new MngPointDao_Impl(this);
        }
        return _mngPointDao;
      }
    }
  }

  @Override
  public MngLimitDao mngLimitDao() {
    if (_mngLimitDao != null) {
      return _mngLimitDao;
    } else {
      synchronized(this) {
        if(_mngLimitDao == null) {
          _mngLimitDao = new MngLimitDao_Impl(this);
        }
        return _mngLimitDao;
      }
    }
  }

  @Override
  public FunctionMoreDao functionMoreDao() {
    if (_functionMoreDao != null) {
      return _functionMoreDao;
    } else {
      synchronized(this) {
        if(_functionMoreDao == null) {
          _functionMoreDao = new FunctionMoreDao_Impl(this);
        }
        return _functionMoreDao;
      }
    }
  }

  @Override
  public BmPromoteDetailDao bmPromoteDetailDao() {
    if (_bmPromoteDetailDao != null) {
      return _bmPromoteDetailDao;
    } else {
      synchronized(this) {
        if(_bmPromoteDetailDao == null) {
          _bmPromoteDetailDao = new BmPromoteDetailDao_Impl(this);
        }
        return _bmPromoteDetailDao;
      }
    }
  }

  @Override
  public ItemPackageDao itemPackageDao() {
    if (_itemPackageDao != null) {
      return _itemPackageDao;
    } else {
      synchronized(this) {
        if(_itemPackageDao == null) {
          _itemPackageDao = new ItemPackageDao_Impl(this);
        }
        return _itemPackageDao;
      }
    }
  }

  @Override
  public PackageGroupDao packageGroupDao() {
    if (_packageGroupDao != null) {
      return _packageGroupDao;
    } else {
      synchronized(this) {
        if(_packageGroupDao == null) {
          _packageGroupDao = new PackageGroupDao_Impl(this);
        }
        return _packageGroupDao;
      }
    }
  }

  @Override
  public PackageLabelDao packageLabelDao() {
    if (_packageLabelDao != null) {
      return _packageLabelDao;
    } else {
      synchronized(this) {
        if(_packageLabelDao == null) {
          _packageLabelDao = new PackageLabelDao_Impl(this);
        }
        return _packageLabelDao;
      }
    }
  }

  @Override
  public BmPromoteEaterPriceDTODao bmPromoteEaterPriceDTODao() {
    if (_bmPromoteEaterPriceDTODao != null) {
      return _bmPromoteEaterPriceDTODao;
    } else {
      synchronized(this) {
        if(_bmPromoteEaterPriceDTODao == null) {
          _bmPromoteEaterPriceDTODao = new BmPromoteEaterPriceDTODao_Impl(this);
        }
        return _bmPromoteEaterPriceDTODao;
      }
    }
  }

  @Override
  public PromoteDTODao promoteDTODao() {
    if (_promoteDTODao != null) {
      return _promoteDTODao;
    } else {
      synchronized(this) {
        if(_promoteDTODao == null) {
          _promoteDTODao = new PromoteDTODao_Impl(this);
        }
        return _promoteDTODao;
      }
    }
  }

  /**
   * Same lazy pattern. The lock is always this database, so all accessors briefly serialize only
   * while building their first instance.
   */
  @Override
  public ReasonDao reasonDao() {
    if (_reasonDao != null) {
      return _reasonDao;
    } else {
      synchronized(this) {
        if(_reasonDao == null) {
          _reasonDao = new ReasonDao_Impl(this);
        }
        return _reasonDao;
      }
    }
  }

  @Override
  public SkipReasonDao skipReasonDao() {
    if (_skipReasonDao != null) {
      return _skipReasonDao;
    } else {
      synchronized(this) {
        if(_skipReasonDao == null) {
          _skipReasonDao = new SkipReasonDao_Impl(this);
        }
        return _skipReasonDao;
      }
    }
  }

  @Override
  public ChequeTypeDao chequeTypeDao() {
    if (_chequeTypeDao != null) {
      return _chequeTypeDao;
    } else {
      synchronized(this) {
        if(_chequeTypeDao == null) {
          _chequeTypeDao = new ChequeTypeDao_Impl(this);
        }
        return _chequeTypeDao;
      }
    }
  }

  @Override
  public RecoCustomItemDao recoCustomItemDao() {
    if (_recoCustomItemDao != null) {
      return _recoCustomItemDao;
    } else {
      synchronized(this) {
        if(_recoCustomItemDao == null) {
          _recoCustomItemDao = new RecoCustomItemDao_Impl(this);
        }
        return _recoCustomItemDao;
      }
    }
  }

  @Override
  public SelloutReasonDao selloutReasonDao() {
    if (_selloutReasonDao != null) {
      return _selloutReasonDao;
    } else {
      synchronized(this) {
        if(_selloutReasonDao == null) {
          _selloutReasonDao = new SelloutReasonDao_Impl(this);
        }
        return _selloutReasonDao;
      }
    }
  }

  @Override
  public CookingItemDao cookingItemDao() {
    if (_cookingItemDao != null) {
      return _cookingItemDao;
    } else {
      synchronized(this) {
        if(_cookingItemDao == null) {
          _cookingItemDao = new CookingItemDao_Impl(this);
        }
        return _cookingItemDao;
      }
    }
  }

  @Override
  public ItempartAssociatedClassDao itempartAssociatedClassDao() {
    if (_itempartAssociatedClassDao != null) {
      return _itempartAssociatedClassDao;
    } else {
      synchronized(this) {
        if(_itempartAssociatedClassDao == null) {
          _itempartAssociatedClassDao = new ItempartAssociatedClassDao_Impl(this);
        }
        return _itempartAssociatedClassDao;
      }
    }
  }

  @Override
  public ItemGroupDao itemGroupDao() {
    if (_itemGroupDao != null) {
      return _itemGroupDao;
    } else {
      synchronized(this) {
        if(_itemGroupDao == null) {
          _itemGroupDao = new ItemGroupDao_Impl(this);
        }
        return _itemGroupDao;
      }
    }
  }

  @Override
  public MenuItemMethodDao menuItemMethodDao() {
    if (_menuItemMethodDao != null) {
      return _menuItemMethodDao;
    } else {
      synchronized(this) {
        if(_menuItemMethodDao == null) {
          _menuItemMethodDao = new MenuItemMethodDao_Impl(this);
        }
        return _menuItemMethodDao;
      }
    }
  }

  @Override
  public MenuItemMethodGroupDao menuItemMethodGroupDao() {
    if (_menuItemMethodGroupDao != null) {
      return _menuItemMethodGroupDao;
    } else {
      synchronized(this) {
        if(_menuItemMethodGroupDao == null) {
          _menuItemMethodGroupDao = new MenuItemMethodGroupDao_Impl(this);
        }
        return _menuItemMethodGroupDao;
      }
    }
  }

  /**
   * Same lazy pattern. This is the last DAO accessor in the class.
   */
  @Override
  public ItemBoxDao itemBoxDao() {
    if (_itemBoxDao != null) {
      return _itemBoxDao;
    } else {
      synchronized(this) {
        if(_itemBoxDao == null) {
          _itemBoxDao = new ItemBoxDao_Impl(this);
        }
        return _itemBoxDao;
      }
    }
  }
}
