package cn.com.pelribex.cy7.activity.main;

import static cn.com.pelribex.cy7.activity.FakePosServer.dishClass;
import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static cn.com.pelribex.cy7.activity.FakePosServer.dish;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.text;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity;
import cn.com.pelribex.cy7.activity.addorder.readsanhe.ReadSanHeAddActivity;
import cn.com.pelribex.cy7.activity.addorder.request.RequestActivity;
import cn.com.pelribex.cy7.activity.chose.ChoseItemActivity;
import cn.com.pelribex.cy7.activity.point.BillDetailActivity;
import cn.com.pelribex.cy7.activity.point.BillDetailViewModel;
import cn.com.pelribex.cy7.activity.point.OpenPointActivity;
import cn.com.pelribex.cy7.model.DatabaseSyncHelper;
import android.arch.lifecycle.ViewModelProviders;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.databinding.ActivityChoseItemsBinding;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.utils.SpUtils;
import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import cn.com.pelribex.cy7.databinding.OpenPointBinding;
import cn.com.pelribex.cy7.http.bean.response.LoginResponseKt;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.PointBean;
import cn.com.pelribex.cy7.databinding.FragmentMainBinding;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import cn.com.pelribex.cy7.model.db.tables.DbArea;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import cn.com.pelribex.cy7.model.db.tables.DbServeWay;
import cn.com.pelribex.cy7.utils.AppPrefs;

import com.daltavel.api.cls.Reader;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import posserver.AppDriver;
import posserver.PosServer;

/**
 * On the head-office main screen against the stand-in server: the table map shows the
 * archive's tables in the states the server gives, the badge the online orders waiting; a reserved table
 * opens with its reservation; dishes chosen for display are the only ones offered when ordering; a table to be cleaned is cleaned and a locked table unlocked from the long-press menu; a scanned table code leaves only that table.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private PosServer server;
    private Activity activity;

    @Before
    public void start() throws Exception {
        server = new PosServer(0).start();
        AppDriver.pointAppAt(server);
        AppPrefs.setServerVersion("1.3.9");
        // the archive's areas and tables (A01-A03 in 大厅, 牡丹厅 in 包间), as the archive download stores them
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat");
        app.getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_area");
        app.getDatabase().areaDao().insertAll(Arrays.asList(new DbArea(1, "大厅"), new DbArea(2, "包间")));
        long[] ids = {101, 102, 103, 201};
        String[] names = {"A01", "A02", "A03", "牡丹厅"};
        for (int i = 0; i < ids.length; i++) {
            DbSeat seat = new DbSeat();
            seat.setId(ids[i]);
            seat.setSeatId(ids[i]);
            seat.setCode(i < 3 ? names[i] : "B01");
            seat.setName(names[i]);
            seat.setDisplayName(names[i]);
            seat.setAreaId(ids[i] / 100);
            seat.setPointState(1);
            app.getDatabase().seatDao().insert(seat);
        }
    }

    @After
    public void stop() {
        FakePosServer.logout();
        ConfigStore.INSTANCE.saveQueryConfigResponse(new QueryConfigResponseKt());
        AppPrefs.setDeviceType(0);
        Reader.tagsInField();
        for (String t : new String[] {"tcb_item", "tcb_item_class", "tcb_serve_way"}) db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + t);
        server.stop();
    }

    /** The map lists every table of the archive in the state the server gives; the legend counts the open
     *  table under 占用, and 占用 tapped leaves only that table on the map. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void tableMapShowsServerStates() throws Exception {
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":3}");
        MainFragmentKt main = main();
        await(() -> state(main, 101) == 2 && state(main, 102) == 1 && state(main, 201) == 1);
        View occupied = main.getView().findViewById(R.id.table_state_occupy);
        await(() -> text(occupied).startsWith("1 "));
        tap(main.getView(), "占用");
        await(() -> ids(main).equals(Arrays.asList(101L)));
    }

    /** The online-order badge: the stand-in's two waiting online orders (one for A03, a table of the map, one with no
     *  table) count 2; W8001 ordered to its table, the main screen shown again counts 1. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void onlineOrderBadgeCountsTheWaitingOrders() throws Exception {
        MainFragmentKt main = main();
        View badge = binding(main).tvWuunum;
        await(() -> badge.isShown() && "2 ".equals(text(badge)));
        post(server, "addwuuorderbill", "{\"orderId\":8001,\"tokenId\":1}");
        MainFragmentKt again = main();
        View shown = binding(again).tvWuunum;
        await(() -> shown.isShown() && "1 ".equals(text(shown)));
    }

    /** The badge with table management on and no table picked (the map then shows every table): both waiting online
     *  orders count, A03's too. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void onlineOrderBadgeCountsEveryTableWhenNoneIsManaged() throws Exception {
        SpUtils.getInstance(RuntimeEnvironment.getApplication(), "cy7").putBoolean("setting_manage_table", true);
        MainFragmentKt main = main();
        View badge = binding(main).tvWuunum;
        await(() -> ids(main).size() == 4 && badge.isShown() && "2 ".equals(text(badge)), () -> text(badge));
    }

    /** With bookings shown: A02, reserved, is drawn as a booked tile, and again when the map is drawn again. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void bookedTileIsDrawnAgain() throws Exception {
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"isBooking\":\"1\"}", QueryConfigResponseKt.class));
        server.frontDesk(102, 4);
        MainFragmentKt main = main();
        RecyclerView tiles = binding(main).rvMain;
        await(() -> state(main, 102) == 4 && bookedTileDrawn(tiles), () -> text(tiles));
        tiles.getAdapter().notifyDataSetChanged();
        await(() -> bookedTileDrawn(tiles), () -> text(tiles));
    }

    /** The fields a tile shows as the store's config names them (deposit first, the booker second): A01, open with a
     *  deposit of 100 bound to it, shows 押金100; A02, reserved for 张先生, shows his name. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void tilesShowTheDepositAndTheBookerOfTheirTable() throws Exception {
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"wuuPointLocationA\":\"deposit\",\"wuuPointLocationB\":\"bookingName\"}",
                QueryConfigResponseKt.class));
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(server, "registdeposit", "{\"id\":1,\"code\":\"YJ0001\",\"peopleQty\":2,\"payMoney\":100,\"relationPointId\":\"101\","
                + "\"paywayDTOList\":[{\"paywayId\":1,\"payMoney\":100}]}");
        server.frontDesk(102, 4);
        MainFragmentKt main = main();
        RecyclerView tiles = binding(main).rvMain;
        await(() -> tile(tiles, "A01").contains("押金100 ") && tile(tiles, "A02").contains("张先生 "), () -> text(tiles));
    }

    /** Areas and search: tapping the 包间 header leaves only its table on the map; "全部" brings every table back;
     *  a table typed in the search field leaves only it, and the clear button brings every table back. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void areaHeaderFiltersTheMap() throws Exception {
        MainFragmentKt main = main();
        await(() -> ids(main).size() == 4);
        tap(main.getView(), "包间");
        await(() -> ids(main).equals(Arrays.asList(201L)));
        tap(main.getView(), "全部");
        await(() -> ids(main).equals(Arrays.asList(101L, 102L, 103L, 201L)));
        binding(main).searchEdit.setText("A03");
        await(() -> ids(main).equals(Arrays.asList(103L)));
        tap(main.getView(), "清空");
        await(() -> ids(main).size() == 4);
    }

    /** A table to be cleaned (state 8), long-pressed, "清扫完毕": the server frees it. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void cleaningFinishedFreesTheTable() throws Exception {
        server.frontDesk(102, 8);
        // login stores the employee's rights; this one may clean tables
        AppPrefs.setSysConfigResponse(new Gson().fromJson("{\"cleanAuth\":1}", SysConfigResponseKt.class));
        MainFragmentKt main = main();
        await(() -> state(main, 102) == 8);
        menu(main, "A02", "清扫完毕");
        await(() -> serverState(102) == 1);
    }

    /** A table locked by a settlement (state 5), long-pressed, "解锁": the server unlocks it and it shows in use. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void unlockReturnsALockedTableToUse() throws Exception {
        post(server, "openbill", "{\"pointId\":103,\"peopleQty\":2}");
        server.frontDesk(103, 5);
        MainFragmentKt main = main();
        await(() -> state(main, 103) == 5);
        menu(main, "A03", "解锁");
        await(() -> serverState(103) == 2 && state(main, 103) == 2);
    }

    /** From the table functions: "结算" on a table locked at the till offers to unlock; confirmed twice, the server unlocks it. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void settleLockConflictIsUnlockedFromTableFunctions() throws Exception {
        post(server, "openbill", "{\"pointId\":103,\"peopleQty\":2}");
        post(server, "addorder", "{\"pointId\":103,\"items\":[{\"itemId\":1001,\"qty\":1}]}");
        server.frontDesk(103, 5);
        new DatabaseSyncHelper().sync();   // the table functions, as login stores them
        BillDetailActivity bill = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 103L)).setup().get();
        BillDetailViewModel model = ViewModelProviders.of(bill).get(BillDetailViewModel.class);
        await(() -> model.getOrderResponse() != null);
        await(() -> text(bill.findViewById(R.id.rv_func)).contains("结算"));
        tap(bill.getWindow().getDecorView(), "结算");
        confirm(bill.getSupportFragmentManager());   // "客位正在前台结算是否解锁？"
        confirm(bill.getSupportFragmentManager());   // "如果进行解锁操作，可能导致结算异常？"
        await(() -> serverState(103) == 2);
    }

    /** A reserved table (state 4, Bingsheng reservations) tapped opens the open-table screen for its reservation; "开台" opens it,
     *  and the ordering screen it goes on to holds the dishes booked with the reservation. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void reservedTableOpensWithItsReservation() throws Exception {
        AppPrefs.setServerVersion("1.4.0");   // the reservation's booked dishes come with it
        // the archive's classes and dishes, as the archive download stores them: the ordering screen prices its cart from them
        // when its refresh brings the price plans
        db().itemClazzDao().insertAll(Arrays.asList(dishClass(10, "热菜"), dishClass(20, "凉菜")));
        db().itemDao().insertAll(Arrays.asList(dish(1001, "宫保鸡丁", 38.0, 10), dish(2001, "拍黄瓜", 12.0, 20)));
        server.frontDesk(102, 4);
        // as login and the config query store them: Bingsheng reservations, table states carrying their reservation
        ConfigStore.INSTANCE.saveLoginResponse(new Gson().fromJson("{\"bingshengFlg\":1}", LoginResponseKt.class));
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"isReserveSync\":\"1\"}", QueryConfigResponseKt.class));
        MainFragmentKt main = main();
        await(() -> state(main, 102) == 4);
        tap(main.getView(), "A02");
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(OpenPointActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(9001L, open.getLongExtra("reserve_target", -1));
        OpenPointActivity screen = Robolectric.buildActivity(OpenPointActivity.class, open).setup().get();
        OpenPointBinding form = DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
        // the reservation (4 people) is picked and fills the form
        await(() -> "4".contentEquals(form.editTextFirst.getText()));
        tap(content(screen), "开台");
        await(() -> serverState(102) == 2);
        assertEquals(4, JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":102}")).getAsJsonObject()
                .getAsJsonObject("data").get("peopleQty").getAsInt());
        // the ordering screen it goes on to holds the dishes booked with the reservation (宫保鸡丁 38 and 拍黄瓜 12), read once its
        // dishes are listed (its refresh done, which prices the cart again); 下单 orders them
        Intent ordering = FakePosServer.await("the ordering screen", () -> shadowOf(screen).getNextStartedActivity());
        AddOrderActivity order = Robolectric.buildActivity(AddOrderActivity.class, ordering).setup().get();
        View bar = content(order);
        await(() -> text(bar).contains("拍黄瓜") && text(bar).contains("合计： ¥50 ") && text(bar).contains("数量： 2 "), () -> text(bar));
        tap(bar, "下单");
        confirm(order.getSupportFragmentManager());
        long bsId = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":102}")).getAsJsonObject()
                .getAsJsonObject("data").get("bsId").getAsLong();
        await(() -> billLines(bsId).size() == 2);
        assertEquals("宫保鸡丁", billLines(bsId).get(0).getAsJsonObject().get("itemName").getAsString());
        assertEquals("拍黄瓜", billLines(bsId).get(1).getAsJsonObject().get("itemName").getAsString());
    }

    /** The scan button's code (a table code) leaves only that table on the map; in Xiabu mode it opens the online order instead. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void scannedCodeShowsOnlyThatTable() throws Exception {
        MainFragmentKt main = main();
        await(() -> ids(main).size() == 4);
        Intent scan = scan(main, "A02");
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        await(() -> ids(main).equals(Arrays.asList(102L)));

        // Xiabu: the code is an order code, opened in the ordering screen
        modeLogin("shopModes.xiabuFlg");
        scan(main, "W8001");
        Intent order = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOrderActivity.class.getName(), order.getComponent().getClassName());
        AddOrderParameter parameter = (AddOrderParameter) order.getExtras().get("addOrderParameter");
        assertEquals("W8001", parameter.getOrderInfo().getCode());
        assertTrue(parameter.isToWuuOrderDetailByScan());
    }

    /** The dish chooser (ordering menu "选择显示") lists the classes by name; dish mode, 拍黄瓜 checked and saved: ordering then lists only that dish. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void chosenDishesAreTheOnlyOnesOffered() throws Exception {
        // the archive's classes and dishes, as the archive download stores them
        AppDataBase db = ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase();
        db.itemClazzDao().insertAll(Arrays.asList(dishClass(10, "热菜"), dishClass(20, "凉菜")));
        db.itemDao().insertAll(Arrays.asList(dish(1001, "宫保鸡丁", 10.0, 10), dish(2001, "拍黄瓜", 10.0, 20)));
        // the function option "show chosen dishes" is on
        SpUtils.getInstance(RuntimeEnvironment.getApplication(), "cy7").putBoolean("setting_show_chose_item", true);

        ChoseItemActivity chooser = Robolectric.buildActivity(ChoseItemActivity.class).setup().get();
        ActivityChoseItemsBinding choice = DataBindingUtil.getBinding(((ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0));
        row(choice.rvItems, "凉菜");   // by class: the classes show by name
        assertTrue(text(choice.rvItems), !text(choice.rvItems).contains("20"));
        tap(choice.getRoot(), "按菜品");
        await(() -> text(choice.rvItems).contains("拍黄瓜"));
        tap(choice.getRoot(), "拍黄瓜");
        tap(choice.getRoot(), "保存");
        await(chooser::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());

        long bsId = JsonParser.parseString(post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}")).getAsJsonObject()
                .getAsJsonObject("data").get("bsId").getAsLong();
        AddOrderParameter parameter = new AddOrderParameter();
        parameter.setPointId(101L);
        parameter.setPerson(2);
        parameter.setBsid(bsId);
        AddOrderActivity order = Robolectric.buildActivity(AddOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddOrderActivity.class).putExtra("addOrderParameter", parameter)).setup().get();
        RecyclerView dishes = order.findViewById(R.id.rv_detail);
        row(dishes, "拍黄瓜");
        assertTrue(text(dishes), !text(dishes).contains("宫保鸡丁"));
        assertEquals(1, ((RecyclerView) order.findViewById(R.id.rv_clazz)).getAdapter().getItemCount());
    }

    /** Special (sushi express) mode on a SanHe terminal: the table menu's 加单 draws the sushi menu; 扫描加单 reads
     *  the tray's four plates on the reader in one round and orders their dishes onto the table's bill. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void plateReadInSpecialModeIsOrdered() throws Exception {
        long bsId = specialMode();
        MainFragmentKt main = main();
        await(() -> state(main, 101) == 2);
        menu(main, "A01", "加单");
        AddOrderActivity order = Robolectric.buildActivity(AddOrderActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        row(order.findViewById(R.id.rv_detail), "宫保鸡丁");
        // a tray of four plates, their chips (posserver-data.json "plateChips": 宫保鸡丁 each), lies on the reader
        Reader.tagsInField(new byte[] {(byte) 0xE2, (byte) 0x80, 0x11, 0x70, 0x00, 0x01}, new byte[] {(byte) 0xE2, (byte) 0x80, 0x11, 0x70, 0x00, 0x02},
                new byte[] {(byte) 0xE2, (byte) 0x80, 0x11, 0x70, 0x00, 0x03}, new byte[] {(byte) 0xE2, (byte) 0x80, 0x11, 0x70, 0x00, 0x04});
        menu(main, "A01", "扫描加单");
        ReadSanHeAddActivity plate = Robolectric.buildActivity(ReadSanHeAddActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the reader connects two seconds after power-on
        await(() -> FakePosServer.shows(plate.findViewById(R.id.rv_detail), "宫保鸡丁"));
        // its chip's colour (code rule 80) is bound to 宫保鸡丁 (posserver-data.json "plateBindItems"): the plates are counted under it
        await(() -> FakePosServer.shows(plate.findViewById(R.id.rv_rfid_group), "宫保鸡丁") && FakePosServer.shows(plate.findViewById(R.id.rv_rfid_group), "4"));
        assertTrue(!FakePosServer.shows(plate.findViewById(R.id.rv_rfid_group), "其他"));
        tap(FakePosServer.content(plate), "加单");
        await(() -> billLines(bsId).size() == 4 && billLines(bsId).toString().contains("\"itemId\":1001"));
    }

    /** The sushi menu of special mode: the dish's quantity typed on the keypad (2), its serve way picked from
     *  the long-pressed name (先上), 下单 confirmed: the bill has the dish twice, served 先上. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void dishTypedInSpecialModeIsOrderedWithItsServeWay() throws Exception {
        long bsId = specialMode();
        DbServeWay first = new DbServeWay();
        first.setId(3);
        first.setCode("03");
        first.setName("先上");
        db().serveWayDao().insertAll(Arrays.asList(first));
        MainFragmentKt main = main();
        await(() -> state(main, 101) == 2);
        menu(main, "A01", "加单");
        AddOrderActivity order = Robolectric.buildActivity(AddOrderActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        View menu = FakePosServer.content(order);
        await(() -> FakePosServer.shows(menu.findViewById(R.id.rv_detail), "宫保鸡丁"));
        View dish = dishRow(menu, "宫保鸡丁");

        // the dish's quantity field, touched, opens the keypad; 2 typed there
        dish.findViewById(R.id.numkey_display).requestFocus();
        tap(menu.findViewById(R.id.num_keyboard), "2");
        // its name, long-pressed, opens the request screen, where 上菜方式 lists 先上
        FakePosServer.withText(dish, "宫保鸡丁").performLongClick();
        ShadowActivity.IntentForResult requested = shadowOf(order).getNextStartedActivityForResult();
        RequestActivity request = Robolectric.buildActivity(RequestActivity.class, requested.intent).setup().get();
        tap(FakePosServer.content(request), "上菜方式");   // the tab (a radio button)
        await(() -> FakePosServer.shows(FakePosServer.content(request), "先上"));
        tap(FakePosServer.content(request), "先上");
        tap(FakePosServer.content(request), "确定");
        shadowOf(order).receiveResult(requested.intent, shadowOf(request).getResultCode(), shadowOf(request).getResultIntent());

        // 下单, and 确定 to ordering directly
        tap(menu, "下单");
        confirm(order.getSupportFragmentManager());
        await(() -> billLines(bsId).size() > 0);
        JsonObject line = billLines(bsId).get(0).getAsJsonObject();
        assertEquals(1001L, line.get("itemId").getAsLong());
        assertEquals(2.0, line.get("quantity").getAsDouble(), 0.001);
        assertEquals("先上", line.get("serveWayName").getAsString());
    }

    /** Special (sushi express) mode as login stores it: sushi express dinner, scan ordering allowed and on, a SanHe
     *  terminal (device 27); 宫保鸡丁 of 热菜 in the archive; table A01 open. Gives the bill's id. */
    private long specialMode() throws Exception {
        long bsId = JsonParser.parseString(post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}")).getAsJsonObject()
                .getAsJsonObject("data").get("bsId").getAsLong();
        modeLogin("shopModes.sushiExpressDinnerFlg");
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"smallVersionMap\":{\"scanOrderFlg\":\"1\"}}", QueryConfigResponseKt.class));
        AppPrefs.setSysConfigResponse(new Gson().fromJson("{\"scanOrderAuth\":1}", SysConfigResponseKt.class));
        AppPrefs.setDeviceType(27);
        db().itemClazzDao().insertAll(Arrays.asList(dishClass(10, "热菜")));
        db().itemDao().insertAll(Arrays.asList(dish(1001, "宫保鸡丁", 38.0, 10)));
        return bsId;
    }

    /** Logged in (1001) at a stand-in whose data file turns the shop's mode on. */
    private static void modeLogin(String mode) throws Exception {
        PosServer shop = FakePosServer.standIn(mode);
        FakePosServer.login(shop);
        shop.stop();
    }

    /** The lines of the bill on the stand-in server. */
    private JsonArray billLines(long bsId) {
        try {
            return JsonParser.parseString(post(server, "querybillbytotal", "{\"bsId\":" + bsId + "}")).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("itemList");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The drawn row of the menu's dish list naming the dish. */
    private static View dishRow(View menu, String name) {
        RecyclerView dishes = menu.findViewById(R.id.rv_detail);
        for (int i = 0; i < dishes.getChildCount(); i++)
            if (FakePosServer.shows(dishes.getChildAt(i), name)) return dishes.getChildAt(i);
        throw new AssertionError(name + " not drawn: " + text(dishes));
    }

    // ---- helpers ----

    /** Taps the scan button and returns the code the way ScanActivity does; gives the scanner's Intent. */
    private Intent scan(MainFragmentKt main, String code) {
        tap(main.getView(), "扫码");
        Intent scan = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(ScanActivity.paramScanCode, code));
        shadowOf(Looper.getMainLooper()).idle();
        return scan;
    }

    private MainFragmentKt main() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return shownMain = (MainFragmentKt) ((MainActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fl);
    }

    private static FragmentMainBinding binding(MainFragmentKt main) {
        return DataBindingUtil.getBinding(main.getView());
    }

    private static List<PointBean> rows(MainFragmentKt main) {
        return ((MainPointAdapterKt) binding(main).rvMain.getAdapter()).getData();
    }

    private static List<Long> ids(MainFragmentKt main) {
        List<Long> ids = new ArrayList<>();
        for (PointBean p : rows(main)) ids.add(p.getId());
        return ids;
    }

    private static int state(MainFragmentKt main, long id) {
        for (PointBean p : rows(main)) if (p != null && p.getId() == id) return p.getPointState();
        return -99;
    }

    /** Long-presses the table's tile and picks the entry of the table menu (PointMoreDialog). */
    private static void menu(MainFragmentKt main, String table, String entry) throws InterruptedException {
        RecyclerView tiles = binding(main).rvMain;
        row(tiles, table).performLongClick();
        DialogFragment[] dialog = new DialogFragment[1];
        await(() -> (dialog[0] = (DialogFragment) main.getChildFragmentManager().findFragmentByTag("PointMoreDialog")) != null
                && dialog[0].getView() != null);
        tap(dialog[0].getView(), entry);
    }

    /** Presses the first button of a confirm dialog shown under the fragment manager. */
    private static void confirm(FragmentManager fm) throws InterruptedException {
        Button[] ok = new Button[1];
        await(() -> (ok[0] = dialogButton(fm)) != null);
        tap(ok[0].getRootView(), ok[0].getText().toString());
    }

    /** The "确定" (else the first) button of a dialog shown anywhere under the fragment manager. */
    private static Button dialogButton(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null) {
                Button b = find(f.getView(), Button.class);
                for (Button each : buttons(f.getView(), new ArrayList<>())) if ("确定".contentEquals(each.getText())) b = each;
                if (b != null) return b;
            }
            if (f.isAdded()) {
                Button b = dialogButton(f.getChildFragmentManager());
                if (b != null) return b;
            }
        }
        return null;
    }

    private static List<Button> buttons(View v, List<Button> all) {
        if (v instanceof Button) all.add((Button) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) buttons(((ViewGroup) v).getChildAt(i), all);
        return all;
    }

    private int serverState(long id) {
        try {
            for (JsonElement p : JsonParser.parseString(post(server, "querypointlist", "{}")).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("pointList"))
                if (p.getAsJsonObject().get("id").getAsLong() == id) return p.getAsJsonObject().get("pointState").getAsInt();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return -99;
    }


    private static void await(BooleanSupplier done) throws InterruptedException {
        await(done, MainScreenTest::shown);
    }

    private static void await(BooleanSupplier done, java.util.function.Supplier<String> shown) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(shown.get(), done.getAsBoolean());
    }

    private static MainFragmentKt shownMain;

    /** What the table map shows (for a failed wait). */
    private static String shown() {
        if (shownMain == null || shownMain.getView() == null) return "";
        StringBuilder s = new StringBuilder();
        for (PointBean p : rows(shownMain)) s.append(p.getId()).append(':').append(p.getPointState()).append(' ');
        return s + " toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Whether the map is laid out with a booked tile (view type 4) among its drawn tiles. */
    private static boolean bookedTileDrawn(RecyclerView tiles) {
        if (tiles.isLayoutRequested()) return false;
        for (int i = 0; i < tiles.getChildCount(); i++) if (tiles.getChildViewHolder(tiles.getChildAt(i)).getItemViewType() == 4) return true;
        return false;
    }

    /** What the tile of the table shows as drawn now ("" while it is not drawn). */
    private static String tile(RecyclerView tiles, String table) {
        for (int i = 0; i < tiles.getChildCount(); i++) if (FakePosServer.shows(tiles.getChildAt(i), table)) return text(tiles.getChildAt(i));
        return "";
    }

    private static View row(RecyclerView list, String name) throws InterruptedException {
        View[] row = new View[1];
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++)
                if (FakePosServer.shows(list.getChildAt(i), name)) row[0] = list.getChildAt(i);
            return row[0] != null;
        }, () -> name + " not in " + list.getAdapter().getItemCount() + " rows: " + text(list));
        return row[0];
    }


    private static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }


}
