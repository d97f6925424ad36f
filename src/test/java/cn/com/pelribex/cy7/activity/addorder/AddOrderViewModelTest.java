/*
 * Runs AddOrderViewModel against a PosServer on a free local port, with the app's Room database
 * seeded with one area, seat 101, one dish class and one dish priced 38.0. setUp points the app at
 * that server, makes RxJava's io work run on the calling thread and clears the tables; tearDown
 * undoes each step. Each test opens table 101 over raw HTTP, then builds the model and calls
 * settle after every model call so LiveData posted to the main looper is delivered. The default
 * uncaught-exception handler is kept once per class and put back at the end.
 */
package cn.com.pelribex.cy7.activity.addorder;

import static cn.com.pelribex.cy7.activity.FakePosServer.dishClass;
import static cn.com.pelribex.cy7.activity.FakePosServer.dish;
import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.http.bean.response.AddOrderResponse;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.model.db.tables.DbArea;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import posserver.PosServer;

/** On an open table the archive's dish classes and dishes show, a dish goes into the cart and the order reaches the POS server. */
@RunWith(RobolectricTestRunner.class)
public class AddOrderViewModelTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on an uncaught exception.
    private static Thread.UncaughtExceptionHandler handler;
    /**
     * A new server per test; port 0 lets the system pick a free one, read back through baseUrl.
     */
    private PosServer server;

    @BeforeClass
    public static void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Before
    public void setUp() throws Exception {
        // With trampoline, io work finishes inside the calling method, so one settle is enough to
        // see its results; RxJavaPlugins.reset in tearDown removes this.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        // the archive's table, class and dish (stubs/posserver/posserver-data.json), as the archive download stores them
        AppDataBase db = ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase();
        // Clearing before inserting too means rows left by a test that stopped before its tearDown
        // cannot clash with these fixed ids.
        clearTables(db);
        db.areaDao().insertAll(Collections.singletonList(new DbArea(1, "大厅")));
        DbSeat seat = new DbSeat();
        seat.setId(101L);
        seat.setName("A01");
        seat.setAreaId(1);
        // Seat id 101 is the pointId every test opens and orders on.
        db.seatDao().insertAll(Collections.singletonList(seat));
        db.itemClazzDao().insertAll(Collections.singletonList(dishClass(10, "热菜")));
        db.itemDao().insertAll(Collections.singletonList(dish(1001, "宫保鸡丁", 38.0, 10)));
    }

    @After
    public void tearDown() {
        server.stop();
        RxJavaPlugins.reset();
        clearTables(((MyApplication) RuntimeEnvironment.getApplication()).getDatabase());
    }

    // the app's database outlives one test: the rows of this test go, and come from no other
    private static void clearTables(AppDataBase db) {
        for (String table : new String[] {"tcb_area", "tcb_seat", "tcb_item_class", "tcb_item", "tcb_solid"}) {
            // Each name must match a table of the database; tcb_solid holds the saved carts that
            // savedCarts counts.
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
    }

    /**
     * Posts the JSON to one mobile-device call of the server; the reply body is ignored, but
     * getInputStream sends the request and throws on an error status.
     */
    private void post(String call, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/cy7/canyin/ordererreceive/mobiledevices/" + call).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
    }

    private static void settle() {
        // Runs every task queued on the main looper up to now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDishOfTheArchiveIsOrderedOnAnOpenTable() throws Exception {
        // Table 101 is opened on the server first, so the model built next works on an open bill.
        post("openbill", "{\"params\":{\"pointId\":101,\"peopleQty\":2}}");
        AddOrderParameter parameter = new AddOrderParameter();
        parameter.setPointId(101L);
        AddOrderViewModel model = new AddOrderViewModel(RuntimeEnvironment.getApplication(), parameter);
        settle();

        model.loadCategoriesAndItems();
        settle();
        assertEquals("热菜", model.categoryLive.getValue().get(0).getCode());   // the class name, which the class list shows
        List<RightItemBean> rows = model.rightItemsLive.getValue();
        // The dish is the list's second row, index 1.
        RightItemBean dish = rows.get(1);
        assertEquals("宫保鸡丁", dish.getName());

        // An empty string means the dish was added without any message.
        assertEquals("", model.addMakeMethodItem(dish, null, null));
        assertEquals(1, model.shopCards.size());

        model.submitOrder("", null);
        settle();
        AddOrderResponse response = model.addOrderLiveData.getValue();
        assertNotNull(response);
        // One dish at 38.0 gives a total of exactly 38.0, hence the zero tolerance.
        assertEquals(38.0, response.getLastTotal(), 0.0);
    }

    /** A cart line taken off (SubItemDialog, ShopCardFragment) saves the cart under the table, not under the line's position. */
    @Test
    public void aCartLineTakenOffKeepsTheCartUnderItsTable() throws Exception {
        post("openbill", "{\"params\":{\"pointId\":101,\"peopleQty\":2}}");
        AddOrderParameter parameter = new AddOrderParameter();
        parameter.setPointId(101L);
        AddOrderViewModel model = new AddOrderViewModel(RuntimeEnvironment.getApplication(), parameter);
        settle();
        model.loadCategoriesAndItems();
        settle();
        assertEquals("", model.addMakeMethodItem(model.rightItemsLive.getValue().get(1), null, null));

        // Position 0 is passed; the saved cart must still land under table 101 and not under 0.
        model.lockAndDeleteItem(model.shopCards.get(0), 0);
        settle();
        AppDataBase db = ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase();
        assertEquals(0, savedCarts(db, 0));
        assertEquals(1, savedCarts(db, 101));
    }

    private static int savedCarts(AppDataBase db, long tableId) {
        try (Cursor c = db.getOpenHelper().getReadableDatabase().query("select count(*) from tcb_solid where tableId = ?", new Object[] {tableId})) {
            // count(*) always yields exactly one row, so moveToFirst always succeeds.
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
