/*
 * Exercises the Room database under Robolectric in three ways: the application's shared instance,
 * fresh in-memory instances for the query rules, and the upgrade from version 8. Rows go in
 * through the DAOs and are read back through the queries for shops, seats, areas, items, price
 * plans and virtual seats. The upgrade test writes the old schema with plain SQLite into the file
 * name the app uses. It then opens that file through the app's private builder by reflection, so
 * the app's own migrations run on it.
 */
package cn.com.pelribex.cy7.model.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.arch.persistence.room.Room;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbArea;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemPlan;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import cn.com.pelribex.cy7.model.db.tables.DbShop;
import cn.com.pelribex.cy7.model.db.tables.DbVirtualSeat;

import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDataBaseTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on any uncaught exception: the
    // handler the test JVM had is put back for the tests that follow.
    private static Thread.UncaughtExceptionHandler handler;

    /**
     * This runs once before any test, and so before MyApplication is created and replaces the
     * handler.
     */
    @BeforeClass
    public static void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /** The tables as they stood at database version 8, with one seat row. */
    private static final String[] VERSION_8 = {
            "create table tcb_area (id integer not null,code text,name text,pinyin text,priceFlag integer not null,primary key(id))",
            "create table tcb_custom_item (itemId integer not null,classCustomId integer not null,sortOrder integer not null,primary key(itemId))",
            "create table tcb_custom_item_clazz (classId integer primary key autoincrement,id integer,code text,name text)",
            "create table tcb_item (id integer not null,code text,name text,englishName text,pinyin text,unitId integer,unitName text,stdPrice real,memberPrice real,smallClassId integer,isTempItem integer not null,isPackage integer not null,pkgType integer not null,minAddQty real,maxAddQty real,limitQuantity real,selloutFlg integer not null,pungencyDegree integer not null,enableMutiSize integer not null,enableHalf integer not null,isSingleMethod integer not null,picUrlHorizontalSmall text,picUrlHorizontalBig text,picUrlVertical text,isShow integer not null,numberKey text,barcode text,isPincai integer not null,costPrice real,primary key(id))",
            "create table tcb_item_class (classId integer primary key autoincrement,id integer,name text,code text,pinyin text,pid integer not null,level integer not null,tempItemID integer)",
            "create table tcb_pri_method (tid integer primary key autoincrement not null,id integer not null,itemId integer not null,code text,name text,pinyin text,fee real,isRelaCount integer not null,boxId text)",
            "create table tcb_item_size (tid integer primary key autoincrement not null,id integer not null,itemId integer not null,isDefault integer not null,stdPrice real,limitQuantity real,selloutFlg integer not null,costPrice real)",
            "create table tcb_method (id integer not null,code text,name text,pinyin text,fee real not null,isRelaCount integer not null,parentId integer not null,boxId text,primary key(id))",
            "create table tcb_method_clazz (id integer not null,code text,name text,pinyin text,primary key(id))",
            "create table tcb_pkg_clazz (id integer primary key autoincrement not null,pkgId integer not null,pkgClassId integer not null,pkgClassCode text,pkgClassName text,choiceMinQty real not null,choiceQty real not null)",
            "create table tcb_pk_item (id integer primary key autoincrement not null,pkgId integer not null,pkgClassId integer not null,itemId integer not null,itemSizeId integer not null,isRequired integer not null,defaultQty real not null,raisePrice real not null,isRaiseByQty integer not null,limitedQty real not null)",
            "create table tcb_seat (seatId integer primary key autoincrement,id integer,code text,name text,pinyin text,displayName text,defCapacity integer not null,minCapacity integer not null,maxCapacity integer not null,areaId integer not null,typeId integer not null,labels text,pointState integer not null,peopleQty integer,lastTotal real,cardNo text,addDuration integer not null,isVIP integer not null)",
            "create table tcb_seat_type (id integer,code text,name text,pinyin text,primary key(id))",
            "create table tcb_serve_way (id integer not null,code text,name text,pinyin text,primary key(id))",
            "create table tcb_shift (id integer not null,name text,primary key(id))",
            "create table tcb_shop (id integer not null,code text,name text,pinyin text,address text,dogNumber text,contactTel text,fax text,remark text,primary key(id))",
            "create table tcb_size (id integer not null,code text,name text,pinyin text,primary key(id))",
            "create table tcb_remark (id integer not null,code text,name text,pinyin text,primary key(id))",
            "create table tcb_cancel_reason (id integer not null,code text,name text,pinyin text,isBreak integer not null,isSellout integer not null,primary key(id))",
            "create table tcb_employee (id integer not null,code text,name text,authCode text,cellphone text,primary key(id))",
            "create table tcb_free_reason (id integer not null,code text,name text,pinyin text,primary key(id))",
            "create table tcb_item_plan (tid integer primary key autoincrement not null,itemId integer not null,itemSizeId integer not null,price real,priceOne real,priceTwo real,priceThree real)",
            "create table tcb_pay_way (id integer not null,code text,name text,typeId integer not null,isView integer not null,o2oPayMode integer not null,sortOrder integer not null,ticketValue real not null,primary key(id))",
            "create table tcb_pay_way_group (id integer not null,code text,name text,typeId integer not null,primary key(id))",
            "create table tcb_function (id integer not null,name text,orderId integer not null,selected integer not null,primary key(id))",
            "create table tcb_solid (tableId integer not null,info text,remark text,primary key(tableId))",
            "create table tcb_unit (id integer not null,code text,name text,primary key(id))",
            "create unique index index_tcb_seat_id on tcb_seat (id)",
            "create unique index index_tcb_item_clazz_id on tcb_item_class (id)",
            "create unique index index_tcb_custom_item_id on tcb_custom_item_clazz (id)",
            "insert into tcb_seat (id,name,defCapacity,minCapacity,maxCapacity,areaId,typeId,pointState,addDuration,isVIP) values (101,'A1',4,1,8,1,0,1,0,1)"
    };

    /**
     * The application is fetched before each test. The cast only works because this class, unlike
     * the utility tests, lets the runner create MyApplication instead of a plain Application.
     */
    private MyApplication app;

    @Before
    public void setUp() {
        app = (MyApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void appDatabaseCreatesItsTablesAndDaosReadBackRows() {
        AppDataBase db = app.getDatabase();
        // getDatabase and the static getInstance must hand back the same object.
        assertSame(db, AppDataBase.getInstance());
        Cursor tables = db.query("select count(*) from sqlite_master where type='table' and name like 'tcb%'", null);
        tables.moveToFirst();
        // 60 is the number of tables whose names start with tcb in the current schema, so adding
        // or removing an entity changes it.
        assertEquals(60, tables.getInt(0));
        tables.close();

        // The shared file database may already hold shop rows, and queryDbShop returns a single
        // shop. The table is emptied first so the row read back is the one inserted here.
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_shop");
        DbShop shop = new DbShop();
        shop.setId(3);
        shop.setName("总店");
        db.shopDao().insertAll(Collections.singletonList(shop));
        assertEquals("总店", db.shopDao().queryDbShop().getName());

        // Area 1 gets price flag 2. getPriceFlg is asked about seat 101, which sits in area 1, so
        // the area row and the seat row must both be present.
        DbArea area = new DbArea(1, "大厅");
        area.setPriceFlag(2);
        db.areaDao().insertAll(Collections.singletonList(area));
        DbSeat seat = new DbSeat();
        seat.setId(101L);
        seat.setName("A1");
        seat.setAreaId(1);
        db.seatDao().insertAll(Collections.singletonList(seat));
        assertEquals("A1", db.seatDao().getRealSeatById(101L).getName());
        assertEquals(2, db.areaDao().getPriceFlg(101));

        db.itemDao().insertAll(Collections.singletonList(item(7, "01", "yu", 12)));
        assertEquals("yu", db.itemDao().getItemById(7L).getPinyin());
    }

    @Test
    public void classItemsAreShownNonPackagesPricedByLevelInSortOrder() {
        // A fresh in-memory database keeps rows in the shared file database from changing the
        // order or the prices.
        AppDataBase db = memoryDatabase();
        // Both items are left out of getItems: item 3 because isShow is 0, and item 4 because
        // pkgType is 1. Their code 00 and pinyin a would sort first, so a missing filter would put
        // them at the top.
        DbItemBean hidden = item(3, "00", "a", 5);
        hidden.setIsShow(0);
        DbItemBean pkg = item(4, "00", "a", 5);
        pkg.setPkgType(1);
        db.itemDao().insertAll(Arrays.asList(item(1, "02", "b", 10), item(2, "01", "c", 20), hidden, pkg));
        // A plan row with itemSizeId -1 exists for item 1 only. Its price is used at level 0 and
        // its priceOne at level 1.
        DbItemPlan plan = new DbItemPlan();
        plan.setItemId(1);
        plan.setItemSizeId(-1);
        plan.setPrice(8.0);
        plan.setPriceOne(9.0);
        db.itemPlanDao().insertAll(Collections.singletonList(plan));

        // The arguments are small class 5, order 0 (by code) and price level 1. Item 2 (code 01)
        // comes before item 1 (code 02). Item 2 has no plan and keeps its stdPrice of 20, while
        // item 1 takes priceOne 9 instead of its stdPrice of 10.
        List<RightItemBean> byCode = db.itemDao().getItems(5, 0, 1);
        assertEquals(Arrays.asList(2L, 1L), Arrays.asList(byCode.get(0).getId(), byCode.get(1).getId()));
        assertEquals(20.0, byCode.get(0).getStdPrice(), 0);
        assertEquals(9.0, byCode.get(1).getStdPrice(), 0);
        // Order 1 sorts by pinyin, b before c, so item 1 comes first. At level 0 it takes the
        // plan's price of 8.
        List<RightItemBean> byPinyin = db.itemDao().getItems(5, 1, 0);
        assertEquals(Arrays.asList(1L, 2L), Arrays.asList(byPinyin.get(0).getId(), byPinyin.get(1).getId()));
        assertEquals(8.0, byPinyin.get(0).getStdPrice(), 0);
    }

    @Test
    public void itemWithoutABasePlanIsPricedAtItsStandardPrice() {
        AppDataBase db = memoryDatabase();
        db.itemDao().insertAll(Collections.singletonList(item(1, "01", "a", 12.5)));
        // No plan rows exist, so the level-0 price falls back to the item's stdPrice of 12.5.
        assertEquals(12.5, db.itemDao().getItemPrice(0, 1L), 0);
    }

    @Test
    public void seatCountsAddEqualRealAndVirtualCounts() {
        AppDataBase db = memoryDatabase();
        DbSeat seat = new DbSeat();
        seat.setId(101L);
        seat.setName("A1");
        seat.setAreaId(1);
        db.seatDao().insertAll(Collections.singletonList(seat));
        // Virtual seat 10101 points at real seat 101 through pid and is in the same area. The
        // count for area 1 is therefore one real seat plus one virtual seat, 1 + 1 = 2.
        DbVirtualSeat shared = new DbVirtualSeat();
        shared.setPointId(10101L);
        shared.setPid(101L);
        shared.setAreaId(1);
        db.virtualSeatDao().insert(shared);
        assertEquals(2, db.seatDao().getAllSeatsNum1(1L));
    }

    @Test
    public void version8DatabaseIsMigratedToTheCurrentSchema() throws Exception {
        // onCreate may already have created the current database here: start from version 8.
        app.deleteDatabase("cy7-base.db");
        // The file is written with plain SQLiteDatabase, so it holds only the version 8 tables and
        // the one seat row.
        File file = app.getDatabasePath("cy7-base.db");
        // The databases directory may not exist yet in a fresh sandbox.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String sql : VERSION_8) {
            old.execSQL(sql);
        }
        // The user version is what Room compares against its current version to pick the
        // migrations to run.
        old.setVersion(8);
        old.close();
        // The app's own builder, with its migrations; opening validates every table.
        Method build = AppDataBase.class.getDeclaredMethod("buildDatabase");
        build.setAccessible(true);
        // buildDatabase is static, hence the null receiver. Room opens the file on first use, so
        // the DAO call below is what runs the migrations and the schema check.
        AppDataBase db = (AppDataBase) build.invoke(null);
        DbSeat seat = db.seatDao().getRealSeatById(101L);
        // isVIP 1 comes from the version 8 row and must survive the upgrade. waiterID and
        // paymentStatus are not columns of the version 8 seat table, so 0 and -1 are the values
        // the migrations give the new columns.
        assertEquals(1, seat.getIsVIP());
        assertEquals(0, seat.getWaiterID());
        assertEquals(-1, seat.getPaymentStatus());
        // Closing releases the file that other tests open under the same name.
        db.close();
    }

    /**
     * The tests call the DAOs directly on the test thread, which Room refuses without
     * allowMainThreadQueries.
     */
    private AppDataBase memoryDatabase() {
        return Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase.class)
                .allowMainThreadQueries().build();
    }

    /**
     * Every item made here is shown and belongs to small class 5, so only the fields a test
     * changes decide whether getItems returns it.
     */
    private static DbItemBean item(long id, String code, String pinyin, double price) {
        DbItemBean item = new DbItemBean();
        item.setId(id);
        item.setCode(code);
        item.setPinyin(pinyin);
        item.setSmallClassId(5L);
        item.setStdPrice(price);
        item.setIsShow(1);
        return item;
    }
}
