/*
 * Defines the app's single Room database, stored in the file cy7-base.db at schema version 47, and
 * hands out one shared instance along with a getter for each DAO. Callers go through
 * getInstance(), whose first call initialises Holder and so runs buildDatabase() once. Every DAO
 * is then taken from that one instance. buildDatabase() supplies the application context, a
 * pass-through lifecycle callback, permission to query on the main thread and the chain of
 * one-step migrations from version 1 to 47. The entity list, the version number and the migration
 * chain must move together: a table Room finds in an entity class but not in the stored schema, or
 * a version with no path to it, makes the open fail.
 */
package cn.com.pelribex.cy7.model.db;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.support.annotation.NonNull;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteDetail;
import cn.com.pelribex.cy7.http.bean.response.db.DbBmPromoteEaterPriceDTO;
import cn.com.pelribex.cy7.http.bean.response.db.DbItemPackage;
import cn.com.pelribex.cy7.http.bean.response.db.DbPackageGroup;
import cn.com.pelribex.cy7.http.bean.response.db.DbPackageLabel;
import cn.com.pelribex.cy7.http.bean.response.db.DbPromoteDTO;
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
import cn.com.pelribex.cy7.model.db.tables.DbArea;
import cn.com.pelribex.cy7.model.db.tables.DbBillRemark;
import cn.com.pelribex.cy7.model.db.tables.DbCancelReason;
import cn.com.pelribex.cy7.model.db.tables.DbChequeType;
import cn.com.pelribex.cy7.model.db.tables.DbClassMethodClass;
import cn.com.pelribex.cy7.model.db.tables.DbCookingItem;
import cn.com.pelribex.cy7.model.db.tables.DbCustomItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbCustomItemClassBean;
import cn.com.pelribex.cy7.model.db.tables.DbDinnerType;
import cn.com.pelribex.cy7.model.db.tables.DbDuty;
import cn.com.pelribex.cy7.model.db.tables.DbEmployee;
import cn.com.pelribex.cy7.model.db.tables.DbFreeReason;
import cn.com.pelribex.cy7.model.db.tables.DbFunction;
import cn.com.pelribex.cy7.model.db.tables.DbFunctionMore;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemBox;
import cn.com.pelribex.cy7.model.db.tables.DbItemClassBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemGroup;
import cn.com.pelribex.cy7.model.db.tables.DbItemMethod;
import cn.com.pelribex.cy7.model.db.tables.DbItemMoreEat;
import cn.com.pelribex.cy7.model.db.tables.DbItemPartAssociatedClass;
import cn.com.pelribex.cy7.model.db.tables.DbItemPlan;
import cn.com.pelribex.cy7.model.db.tables.DbItemSize;
import cn.com.pelribex.cy7.model.db.tables.DbMenuItemMethod;
import cn.com.pelribex.cy7.model.db.tables.DbMenuItemMethodGroup;
import cn.com.pelribex.cy7.model.db.tables.DbMethod;
import cn.com.pelribex.cy7.model.db.tables.DbMethodClazz;
import cn.com.pelribex.cy7.model.db.tables.DbMethodGroup;
import cn.com.pelribex.cy7.model.db.tables.DbMethodGroupItem;
import cn.com.pelribex.cy7.model.db.tables.DbMethodGroupMethod;
import cn.com.pelribex.cy7.model.db.tables.DbMng;
import cn.com.pelribex.cy7.model.db.tables.DbMngLimit;
import cn.com.pelribex.cy7.model.db.tables.DbPayWayBean;
import cn.com.pelribex.cy7.model.db.tables.DbPayWayGroup;
import cn.com.pelribex.cy7.model.db.tables.DbPkgClazz;
import cn.com.pelribex.cy7.model.db.tables.DbPkgItem;
import cn.com.pelribex.cy7.model.db.tables.DbPointMng;
import cn.com.pelribex.cy7.model.db.tables.DbRealPayWayGroup;
import cn.com.pelribex.cy7.model.db.tables.DbReason;
import cn.com.pelribex.cy7.model.db.tables.DbRecoCustomItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbResettleReason;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import cn.com.pelribex.cy7.model.db.tables.DbSeatType;
import cn.com.pelribex.cy7.model.db.tables.DbSelloutReason;
import cn.com.pelribex.cy7.model.db.tables.DbServeWay;
import cn.com.pelribex.cy7.model.db.tables.DbShift;
import cn.com.pelribex.cy7.model.db.tables.DbShiftMng;
import cn.com.pelribex.cy7.model.db.tables.DbShop;
import cn.com.pelribex.cy7.model.db.tables.DbSize;
import cn.com.pelribex.cy7.model.db.tables.DbSkipReason;
import cn.com.pelribex.cy7.model.db.tables.DbSolidMem;
import cn.com.pelribex.cy7.model.db.tables.DbTreatReason;
import cn.com.pelribex.cy7.model.db.tables.DbUnit;
import cn.com.pelribex.cy7.model.db.tables.DbVirtualSeat;
import cn.com.pelribex.cy7.model.db.update.Migration10To11;
import cn.com.pelribex.cy7.model.db.update.Migration11To12;
import cn.com.pelribex.cy7.model.db.update.Migration12To13;
import cn.com.pelribex.cy7.model.db.update.Migration13To14;
import cn.com.pelribex.cy7.model.db.update.Migration14To15;
import cn.com.pelribex.cy7.model.db.update.Migration15To16;
import cn.com.pelribex.cy7.model.db.update.Migration16To17;
import cn.com.pelribex.cy7.model.db.update.Migration17To18;
import cn.com.pelribex.cy7.model.db.update.Migration18To19;
import cn.com.pelribex.cy7.model.db.update.Migration19To20;
import cn.com.pelribex.cy7.model.db.update.Migration1To2;
import cn.com.pelribex.cy7.model.db.update.Migration20To21;
import cn.com.pelribex.cy7.model.db.update.Migration21To22;
import cn.com.pelribex.cy7.model.db.update.Migration22To23;
import cn.com.pelribex.cy7.model.db.update.Migration23To24;
import cn.com.pelribex.cy7.model.db.update.Migration24To25;
import cn.com.pelribex.cy7.model.db.update.Migration25To26;
import cn.com.pelribex.cy7.model.db.update.Migration26To27;
import cn.com.pelribex.cy7.model.db.update.Migration27To28;
import cn.com.pelribex.cy7.model.db.update.Migration28To29;
import cn.com.pelribex.cy7.model.db.update.Migration29To30;
import cn.com.pelribex.cy7.model.db.update.Migration2To3;
import cn.com.pelribex.cy7.model.db.update.Migration30To31;
import cn.com.pelribex.cy7.model.db.update.Migration31To32;
import cn.com.pelribex.cy7.model.db.update.Migration32To33;
import cn.com.pelribex.cy7.model.db.update.Migration33To34;
import cn.com.pelribex.cy7.model.db.update.Migration34To35;
import cn.com.pelribex.cy7.model.db.update.Migration35To36;
import cn.com.pelribex.cy7.model.db.update.Migration36To37;
import cn.com.pelribex.cy7.model.db.update.Migration37To38;
import cn.com.pelribex.cy7.model.db.update.Migration38To39;
import cn.com.pelribex.cy7.model.db.update.Migration39To40;
import cn.com.pelribex.cy7.model.db.update.Migration3To4;
import cn.com.pelribex.cy7.model.db.update.Migration40To41;
import cn.com.pelribex.cy7.model.db.update.Migration41To42;
import cn.com.pelribex.cy7.model.db.update.Migration42To43;
import cn.com.pelribex.cy7.model.db.update.Migration43To44;
import cn.com.pelribex.cy7.model.db.update.Migration44To45;
import cn.com.pelribex.cy7.model.db.update.Migration45To46;
import cn.com.pelribex.cy7.model.db.update.Migration46To47;
import cn.com.pelribex.cy7.model.db.update.Migration4To5;
import cn.com.pelribex.cy7.model.db.update.Migration5To6;
import cn.com.pelribex.cy7.model.db.update.Migration6To7;
import cn.com.pelribex.cy7.model.db.update.Migration7To8;
import cn.com.pelribex.cy7.model.db.update.Migration8To9;
import cn.com.pelribex.cy7.model.db.update.Migration9To10;

/**
 * 自定义数据库<br/>
 * <p>
 * 升级数据库：版本号+1，并添加对应的 Migration
 * </p>
 */
@Database(entities = {
        DbArea.class,
        DbCustomItemBean.class,
        DbCustomItemClassBean.class,
        DbItemBean.class,
        DbItemClassBean.class,
        DbItemMethod.class,
        DbItemSize.class,
        DbMethod.class,
        DbMethodClazz.class,
        DbPkgClazz.class,
        DbPkgItem.class,
        DbSeat.class,
        DbSeatType.class,
        DbServeWay.class,
        DbShift.class,
        DbShop.class,
        DbSize.class,
        DbBillRemark.class,
        DbCancelReason.class,
        DbEmployee.class,
        DbFreeReason.class,
        DbItemPlan.class,
        DbPayWayBean.class,
        DbPayWayGroup.class,
        DbFunction.class,
        DbSolidMem.class,
        DbUnit.class,
        DbDinnerType.class,
        DbVirtualSeat.class,
        DbDuty.class,
        DbResettleReason.class,
        DbItemMoreEat.class,
        DbMethodGroup.class,
        DbMethodGroupMethod.class,
        DbMethodGroupItem.class,
        DbTreatReason.class,
        DbMng.class,
        DbPointMng.class,
        DbShiftMng.class,
        DbMngLimit.class,
        DbRealPayWayGroup.class,
        DbFunctionMore.class,
        DbBmPromoteEaterPriceDTO.class,
        DbBmPromoteDetail.class,
        DbPromoteDTO.class,
        DbItemPackage.class,
        DbPackageGroup.class,
        DbPackageLabel.class,
        DbReason.class,
        DbClassMethodClass.class,
        DbSkipReason.class,
        DbChequeType.class,
        DbRecoCustomItemBean.class,
        DbSelloutReason.class,
        DbCookingItem.class,
        DbItemGroup.class,
        DbMenuItemMethod.class,
        DbMenuItemMethodGroup.class,
        DbItemPartAssociatedClass.class,
        DbItemBox.class
}, version = 47, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    /**
     * 懒加载 单例 -- Holder
     */
    private static class Holder {
        /**
         * The JVM initialises Holder only when singleton is first read, and does it once under its
         * own class-init lock, so buildDatabase() runs lazily and a single time even with
         * concurrent callers. If buildDatabase() throws, Holder stays failed with no retry: the
         * first caller gets ExceptionInInitializerError and later callers get
         * NoClassDefFoundError. DATABASE_NAME is a constant built only from literals, so its use
         * inside buildDatabase() does not depend on the order in which static fields are declared.
         */
        private static AppDataBase singleton = buildDatabase();
    }

    /**
     * 获取实例
     */
    public static synchronized AppDataBase getInstance() {
        // The first call runs Holder's initialisation, and so the database build, on the calling
        // thread while holding this method's lock. Later calls only read the cached reference.
        // Room's build() does not open the file; the stored version is read and migrations run on
        // the first DAO query. MyApplication.getInstance() must already return the live
        // application by that first call, because Room rejects a null context.
        return Holder.singleton;
    }


    //数据库文件名
    private static final String DATABASE_NAME = "cy7-" + "base.db";

    /**
     * 构建数据库
     */
    private static AppDataBase buildDatabase() {
        // 获取唯一context 创建DB
        return Room.databaseBuilder(MyApplication.getInstance(), AppDataBase.class, AppDataBase.DATABASE_NAME).addCallback(new Callback() {
            // Room calls onCreate only when no database file exists yet. It then creates every
            // table directly at version 47, so no Migration runs on a fresh install, and this hook
            // sees the finished schema.
            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
                // Only the base behaviour runs, so every table starts empty after creation.
                super.onCreate(db);
            }

            // onOpen fires on every open, after creation or after the needed migrations have
            // finished, so code added here can rely on the version-47 schema. Room chooses
            // migrations by their start and end versions, so their order in addMigrations does not
            // matter. For example, a device storing version 44 runs Migration44To45,
            // Migration45To46 and Migration46To47 in turn. A gap in the chain makes the open throw
            // IllegalStateException, because no destructive fallback is configured.
            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                super.onOpen(db);
            }
        })
                .allowMainThreadQueries()
                .addMigrations(
                        new Migration1To2(),
                        new Migration2To3(),
                        new Migration3To4(),
                        new Migration4To5(),
                        new Migration5To6(),
                        new Migration6To7(),
                        new Migration7To8(),
                        new Migration8To9(),
                        new Migration9To10(),
                        new Migration10To11(),
                        new Migration11To12(),
                        new Migration12To13(),
                        new Migration13To14(),
                        new Migration14To15(),
                        new Migration15To16(),
                        new Migration16To17(),
                        new Migration17To18(),
                        new Migration18To19(),
                        new Migration19To20(),
                        new Migration20To21(),
                        new Migration21To22(),
                        new Migration22To23(),
                        new Migration23To24(),
                        new Migration24To25(),
                        new Migration25To26(),
                        new Migration26To27(),
                        new Migration27To28(),
                        new Migration28To29(),
                        new Migration29To30(),
                        new Migration30To31(),
                        new Migration31To32(),
                        new Migration32To33(),
                        new Migration33To34(),
                        new Migration34To35(),
                        new Migration35To36(),
                        new Migration36To37(),
                        new Migration37To38(),
                        new Migration38To39(),
                        new Migration39To40(),
                        new Migration40To41(),
                        new Migration41To42(),
                        new Migration42To43(),
                        new Migration43To44(),
                        new Migration44To45(),
                        new Migration45To46(),
                        new Migration46To47())
                .build();
    }

    /**********************
     * DAO
     **********************/
    public abstract VirtualSeatDao virtualSeatDao();

    // Each abstract getter gets its body from the subclass Room generates for this database.
    // Callers reach a DAO as AppDataBase.getInstance().shopDao() and the like, and do not build
    // DAO objects themselves.
    public abstract DinnerTypeDao dinnerTypeDao();

    public abstract ShopDao shopDao();

    public abstract ServeWayDao serveWayDao();

    public abstract SeatTypeDao seatTypeDao();

    // Holder is never reset, so every DAO from these getters belongs to the same database object
    // for the whole process. If close() is ever called on it, getInstance() still returns that
    // closed object.
    public abstract SeatDao seatDao();

    public abstract AreaDao areaDao();

    public abstract CustomItemDao customItemDao();

    public abstract CustomItemClazzDao customItemClazzDao();

    // allowMainThreadQueries() stops Room from throwing IllegalStateException for queries on the
    // UI thread. DAO calls therefore run synchronously on whichever thread makes them. The first
    // call after launch also pays for opening the file and any pending migrations.
    public abstract ItemDao itemDao();

    public abstract ItemClazzDao itemClazzDao();

    public abstract ItemMethodDao itemMethodDao();

    public abstract SizeDao sizeDao();

    public abstract ItemSizeDao itemSizeDao();

    // A DAO's queries can only name tables whose entity classes appear in the @Database list. Room
    // checks this when it generates code, so removing an entity from the list breaks the build for
    // every DAO that still queries it.
    public abstract MethodDao methodDao();

    public abstract MethodClazzDao methodClazzDao();

    public abstract MethodGroupDao methodGroupDao();

    public abstract PkgItemDao pkgItemDao();

    public abstract PkgClazzDao pkgClazzDao();

    public abstract MethodGroupMethodDao methodGroupMethodDao();

    public abstract MethodGroupItemDao methodGroupItemDao();

    public abstract RealPayWayGroupDao realPayWayGroupDao();

    public abstract ShiftDao shiftDao();

    public abstract BillRemarkDao billRemarkDao();

    public abstract CancelReasonDao cancelReasonDao();

    public abstract EmployeeDao employeeDao();

    public abstract FreeReasonDao freeReasonDao();

    public abstract ResettleReasonDao resettleReasonDao();

    public abstract ItemPlanDao itemPlanDao();

    public abstract PayWayDao payWayDao();

    public abstract PayWayGroupDao payWayGroupDao();

    public abstract FunctionDao functionDao();

    public abstract FunctionMoreDao functionMoreDao();

    public abstract SolidDao solidDao();

    public abstract UnitDao unitDao();

    public abstract DutyDao dutyDao();

    public abstract ItemMoreEatDao itemMoreEatDao();

    public abstract TreatReasonDao treatReasonDao();

    // These four getters keep the Mng stem of their types as it stands. DbMng, DbPointMng,
    // DbShiftMng and DbMngLimit are the list entries with that stem, with the word order differing
    // between some entity and getter names.
    public abstract MngDao mngDao();

    public abstract MngPointDao mngPointDao();

    public abstract MngShiftDao mngShiftDao();

    public abstract MngLimitDao mngLimitDao();

    // These three DAOs, like the three package DAOs after them, use entity types from the
    // http.bean.response.db package, so those response beans are also Room tables. Changing their
    // fields changes the schema, which then needs a version bump and a matching Migration.
    // Otherwise Room refuses to open an existing file whose stored schema no longer matches.
    public abstract BmPromoteEaterPriceDTODao bmPromoteEaterPriceDTODao();

    public abstract BmPromoteDetailDao bmPromoteDetailDao();

    public abstract PromoteDTODao promoteDTODao();

    // Calling this getter, or any other here, runs no query. A schema mismatch surfaces when a DAO
    // method first touches the database, not at the getter.
    public abstract ItemPackageDao itemPackageDao();

    public abstract PackageGroupDao packageGroupDao();

    public abstract PackageLabelDao packageLabelDao();

    public abstract ReasonDao reasonDao();

    public abstract SkipReasonDao skipReasonDao();

    // All DAOs come from the one instance, so they share its connections and see each other's
    // committed writes.
    public abstract ChequeTypeDao chequeTypeDao();

    public abstract RecoCustomItemDao recoCustomItemDao();

    public abstract SelloutReasonDao selloutReasonDao();

    public abstract CookingItemDao cookingItemDao();

    public abstract ItemGroupDao itemGroupDao();

    public abstract MenuItemMethodDao menuItemMethodDao();

    public abstract MenuItemMethodGroupDao menuItemMethodGroupDao();

    public abstract ItemPartDao itemPartDao();

    public abstract ItempartAssociatedClassDao itempartAssociatedClassDao();
    // DbItemBox is the last entity in the list, and this is the last getter. Adding a table after
    // it needs its entity in the list, a getter like this one, version set to 48, and a
    // Migration47To48 added to buildDatabase(). Without all of these, devices that already have a
    // version-47 file fail on open.
    public abstract ItemBoxDao itemBoxDao();
}
