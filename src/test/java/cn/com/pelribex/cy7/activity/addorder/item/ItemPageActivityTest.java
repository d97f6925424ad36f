/*
 * Robolectric tests of ItemPageActivity and the screens it hosts or returns to. The tests cover
 * serve-way choice, preset-weighed pieces ordered through a local PosServer and the ordering
 * screen, the camera-permission prompt, the group limit on a method's typed quantity, and the plus
 * buttons on method and serving rows. Tests share the application's Room database: clearTables
 * empties four tables at the start of the first test and after every test. The server version in
 * AppPrefs is read into a field before a test changes it, and tearDown writes it back. settle()
 * drains the main looper after each step that posts work.
 */
package cn.com.pelribex.cy7.activity.addorder.item;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static cn.com.pelribex.cy7.activity.FakePosServer.dish;
import static cn.com.pelribex.cy7.activity.FakePosServer.dishClass;
import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity;
import cn.com.pelribex.cy7.activity.addorder.cache.ShoppingCart;
import cn.com.pelribex.cy7.activity.addorder.neweatmore.NewEatSubItemDialog;
import cn.com.pelribex.cy7.activity.addorder.neweatmore.NewEatViewModel;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.utils.ConfigStore;
import posserver.PosServer;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.MultiParameter;
import cn.com.pelribex.cy7.bean.MultiReturnParameter;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbServeWay;
import cn.com.pelribex.cy7.utils.AppPrefs;

/** The item page opens for a dish, a serve way is chosen (for every dish) and confirming hands the choice back. */
@RunWith(RobolectricTestRunner.class)
public class ItemPageActivityTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on an uncaught exception.
    private static Thread.UncaughtExceptionHandler handler;

    @BeforeClass
    public static void keepHandler() {
        // Captured once before the class, and restored in restoreHandler after every test has run.
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * Holds the server version read before a test overrides it, so tearDown can put it back.
     */
    private String serverVersion;

    @After
    public void tearDown() {
        AppPrefs.setServerVersion(serverVersion);
        // Clears the inserted dishes and serve ways so later tests start without these rows.
        clearTables(((MyApplication) RuntimeEnvironment.getApplication()).getDatabase());
    }

    /**
     * Deletes all rows through the open helper's writable database instead of the DAOs; the tables
     * themselves remain.
     */
    private static void clearTables(AppDataBase db) {
        for (String table : new String[] {"tcb_item", "tcb_serve_way", "tcb_item_class", "tcb_solid"}) {
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
    }

    private static void settle() {
        // Runs every task queued on the main looper, so posted UI and LiveData work finishes
        // before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theChosenServeWayComesBackOnConfirm() {
        AppDataBase db = ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase();
        // Cleared first as well, so rows left from elsewhere do not add dishes or serve ways to
        // the page.
        clearTables(db);
        DbItemBean dish = new DbItemBean();
        dish.setId(1001);
        dish.setCode("1001");
        dish.setName("宫保鸡丁");
        dish.setUnitName("份");
        dish.setStdPrice(38.0);
        dish.setIsShow(1);
        // Dish id 1001 matches the id in the MultiParameter below, which is how the page finds
        // this dish.
        db.itemDao().insertAll(Collections.singletonList(dish));
        DbServeWay way = new DbServeWay();
        way.setId(3);
        way.setCode("03");
        way.setName("先上");
        // Only one serve way exists, so the first row of the serve list is id 3, the id expected
        // in the result.
        db.serveWayDao().insertAll(Collections.singletonList(way));

        // a server before 1.2.0: the method tab pages and the page's search selection must not set each other's
        // selected methods without end (the page hung)
        serverVersion = AppPrefs.getServerVersion();
        AppPrefs.setServerVersion("1.1.9");
        MultiParameter parameter = new MultiParameter();
        parameter.setId(1001);
        // Asks the page for the serve-way choice; the test then looks that choice up as a
        // ServeFragment.
        parameter.setShowServeWay(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemPageActivity.class)
                .putExtra(ItemPageActivity.Companion.getBeanKey(), parameter);
        ItemPageActivity activity = Robolectric.buildActivity(ItemPageActivity.class, intent).setup().get();
        settle();

        ServeFragment serve = null;
        // The loop keeps the last ServeFragment found; if none is attached, serve stays null and
        // the next line throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServeFragment) {
                serve = (ServeFragment) f;
            }
        }
        RecyclerView ways = serve.getMBinding().rvServe;
        // The RecyclerView creates no child views until it is measured and laid out, so without
        // these calls getChildAt(0) would be null.
        ways.measure(0, 0);
        ways.layout(0, 0, 600, 800);
        ways.getChildAt(0).performClick();
        // and for every dish of the cart
        serve.getMBinding().cbForAll.performClick();
        activity.findViewById(R.id.tv_commit).performClick();
        settle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The page returns its choice as a JSON string under respResultKey, which is parsed back
        // into a MultiReturnParameter.
        MultiReturnParameter result = new Gson().fromJson(
                shadow.getResultIntent().getStringExtra(ItemPageActivity.respResultKey), MultiReturnParameter.class);
        assertEquals(Long.valueOf(3), result.getServeWayId());
        assertTrue(result.isServeWayForAll());
        // The main count comes back as the string "1" for the single dish ordered.
        assertEquals("1", result.getMainNum());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aWeighedPieceTappedOnItsTabIsOrderedAtItsWeightAndHeldFromOthers() throws Exception {
        // preset weighing on (the POS config's supportPresetWeighing); 大闸蟹 is weighed in advance, its pieces are the
        // stand-in's (posserver-data.json: 公蟹 of 0.45, 0.5 and 0.55 斤)
        serverVersion = AppPrefs.getServerVersion();
        // Saving the config with supportPresetWeighing set to true turns on preset weighing; the
        // finally block saves an empty config to reset it.
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"smallVersionMap\":{\"supportPresetWeighing\":true}}", QueryConfigResponseKt.class));
        PosServer server = new PosServer(0).start();
        // Points the app's requests at the started server's base URL, with a trailing slash.
        pointAt(server.baseUrl() + "/");
        db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_solid");
        db().itemClazzDao().insertAll(Collections.singletonList(dishClass(10, "热菜")));
        // The crab sits in class 10, which was inserted just above, and is priced 120 per 斤.
        DbItemBean crab = dish(4002, "大闸蟹", 120.0, 10L);
        crab.setUnitName("斤");
        // Advance weighing is the flag that makes the item page offer prepared pieces.
        crab.setAdvanceWeighing(true);
        crab.setEnableEasyDiskModifyQty(true);
        db().itemDao().insertAll(Collections.singletonList(crab));
        // The finally block stops the server and resets the config even when an assertion fails.
        try {
            // table 101's ordering screen, as the open-table screen starts it
            long bsId = FakePosServer.openTable101(server);
            AddOrderActivity activity = FakePosServer.orderingScreen(bsId);

            // the dish's add opens its item page on 可选重量, which offers the pieces; 0.45斤 is tapped and confirmed
            await("the dish 大闸蟹", () -> row(activity.findViewById(R.id.rv_detail), "大闸蟹")).findViewById(R.id.btn_add).performClick();
            // Robolectric records the activity started for result but does not launch it, so the
            // item page is built by hand from the recorded intent.
            ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
            ItemPageActivity itemPage = Robolectric.buildActivity(ItemPageActivity.class, page.intent).setup().get();
            View root = itemPage.getWindow().getDecorView();
            // Waits until the last of the three pieces, 0.55斤, is shown, so the piece list has
            // loaded before 0.45斤 is tapped.
            await("the pieces", () -> FakePosServer.shows(root, "0.55斤") ? true : null);
            FakePosServer.tap(root, "可选重量");
            FakePosServer.tap(root, "0.45斤");
            FakePosServer.tap(root, "确定");
            await("the item page closing", () -> itemPage.isFinishing() ? true : null);
            // The item page's result is handed back to the ordering screen by hand, against the
            // original request intent.
            shadowOf(activity).receiveResult(page.intent, shadowOf(itemPage).getResultCode(), shadowOf(itemPage).getResultIntent());

            // the cart holds 0.45 of it; the piece is locked on the stand-in, which offers the two others only
            ShopCardBean card = await("大闸蟹 in the cart", () -> activity.getShopCards().isEmpty() ? null : activity.getShopCards().get(0));
            // The cart quantity equals the chosen piece's weight, not a count of 1.
            assertEquals(0.45, card.getQty(), 0.001);
            // Asking the server for item 4002's pieces now returns only 0.5 and 0.55, which shows
            // the 0.45 piece is held by this order.
            JsonArray offered = JsonParser.parseString(post(server, "gainmateriallist", "{\"itemId\":4002}"))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("materialList");
            assertEquals(2, offered.size());
            assertEquals(0.5, offered.get(0).getAsJsonObject().get("weight").getAsDouble(), 0.001);

            // ordered (下单, then 确定 on the order-directly prompt), the bill's line is 0.45 斤 at 120 a 斤
            FakePosServer.tap(activity.getWindow().getDecorView(), "下单");
            // Ordering asks for confirmation in a TipDialog, which is found by its tag.
            android.support.v4.app.DialogFragment ask = (android.support.v4.app.DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TipDialog");
            FakePosServer.tap(ask.getDialog().getWindow().getDecorView(), "确定");
            // The supplier cannot throw a checked exception, so an IOException from post is
            // rethrown as an AssertionError.
            JsonObject line = await("the order on the bill", () -> {
                try {
                    JsonArray a = JsonParser.parseString(post(server, "querybillbytotal", "{\"bsId\":" + bsId + "}"))
                            .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("itemList");
                    return a.size() > 0 ? a.get(0).getAsJsonObject() : null;
                } catch (java.io.IOException e) {
                    throw new AssertionError(e);
                }
            });
            assertEquals(4002L, line.get("itemId").getAsLong());
            assertEquals(0.45, line.get("quantity").getAsDouble(), 0.001);
            // 0.45 斤 at 120 a 斤 gives 54.0.
            assertEquals(54.0, line.get("subTotal").getAsDouble(), 0.001);
        } finally {
            // Stopping the server frees it even when the test fails midway.
            server.stop();
            ConfigStore.INSTANCE.saveQueryConfigResponse(new QueryConfigResponseKt());
        }
    }

    @Test
    public void theScanIconAsksForTheCameraBeforeOpeningIt() {
        ItemPageActivity activity = itemPageOfDish1001();
        // The scan icon is tapped by its 识别 label while the camera permission is not yet granted.
        FakePosServer.tap(activity.getWindow().getDecorView(), "识别");
        // not granted yet: the permissions are asked for, and no camera opens
        assertEquals("android.permission.CAMERA", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity with the
        // REQUEST_PERMISSIONS action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).getNextStartedActivity().getAction());
        // The next started activity is null, so no camera screen was opened after the request.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aQuantityTypedForAChosenMethodIsHeldToItsGroupLimit() {
        ItemPageActivity activity = itemPageOfDish1001();
        settle();
        // 加辣 and 加麻 of a group that allows 2 are chosen once each; typing 2 for 加辣 would make 3
        MakeMethod hot = new MakeMethod(1, "加辣", 1.0, false, 1), numb = new MakeMethod(2, "加麻", 1.0, false, 1);
        // Both methods are put in group 7 with a limit of 2, and each already counts 1 toward it.
        for (MakeMethod m : Arrays.asList(hot, numb)) {
            m.setGroupId(7);
            m.setLimitedQty(2);
        }
        // ViewModelProviders.of(activity) returns the activity's own ItemPageViewModel, so methods
        // put in its map are the ones the page lists.
        ViewModelProviders.of(activity).get(ItemPageViewModel.class).getMethodsByGroup().put(0, new ArrayList<>(Arrays.asList(hot, numb)));
        activity.findViewById(R.id.tv_selected).performClick();
        settle();
        Fragment selected = activity.getSupportFragmentManager().findFragmentByTag("SelectedMethodFragment");
        RecyclerView rows = selected.getView().findViewById(R.id.rv_items);
        rows.measure(0, 0);
        rows.layout(0, 0, 600, 800);
        // Tapping the quantity of the first row (加辣) opens an InputDialog in the fragment's child
        // fragment manager.
        rows.getChildAt(0).findViewById(R.id.tv_num).performClick();
        settle();
        View input = selected.getChildFragmentManager().findFragmentByTag("InputDialog").getView();
        ((EditText) input.findViewById(R.id.et_input)).setText("2");
        input.findViewById(R.id.btn_confirm).performClick();
        // Typing 2 for 加辣 would give 2 + 1 (加麻) = 3, above the limit of 2, so 加辣 keeps its earlier
        // 1.
        assertEquals(1.0, hot.getQty(), 0.0);
    }

    @Test
    public void thePlusOnAServingInTheOtherServingsDialogAddsOne() {
        ItemPageActivity activity = itemPageOfDish1001();
        // the dish is in the cart twice; its dialog lists both, and + on the first makes it 2
        NewEatViewModel model = new NewEatViewModel(RuntimeEnvironment.getApplication());
        ShopCardBean first = new ShopCardBean(1001, -1, "宫保鸡丁", 1, 38, "份");
        // Two separate rows for dish 1001 are appended to the shared cart, and only the first is
        // kept to be checked.
        ShoppingCart.Companion.getInstance().getShopList().addAll(Arrays.asList(first, new ShopCardBean(1001, -1, "宫保鸡丁", 1, 38, "份")));
        NewEatSubItemDialog dialog = NewEatSubItemDialog.Companion.newInstance(1001);
        dialog.setNewEatViewModel(model);
        dialog.show(activity.getSupportFragmentManager(), "SubItemDialog");
        settle();
        // row returns the first row titled 宫保鸡丁, which is the first cart row, and its plus button
        // is pressed.
        row(dialog.getView().findViewById(R.id.rl_items), "宫保鸡丁").findViewById(R.id.btn_add).performClick();
        // The first serving goes from 1 to 2.
        assertEquals(2.0, first.getQty(), 0.0);
    }

    @Test
    public void thePlusOnAChosenMethodAddsOne() {
        ItemPageActivity activity = itemPageOfDish1001();
        settle();
        MakeMethod hot = new MakeMethod(1, "加辣", 1.0, false, 1);
        ViewModelProviders.of(activity).get(ItemPageViewModel.class).getMethodsByGroup().put(0, new ArrayList<>(Collections.singletonList(hot)));
        activity.findViewById(R.id.tv_selected).performClick();
        settle();
        RecyclerView rows = activity.getSupportFragmentManager().findFragmentByTag("SelectedMethodFragment").getView().findViewById(R.id.rv_items);
        rows.measure(0, 0);
        rows.layout(0, 0, 600, 800);
        // Pressing the add area of the only row raises 加辣 from 1 to 2.
        rows.getChildAt(0).findViewById(R.id.rl_add).performClick();
        assertEquals(2.0, hot.getQty(), 0.0);
    }

    /** The item page of dish 1001, as the ordering screen opens it. */
    private static ItemPageActivity itemPageOfDish1001() {
        // Only the dish id is set, so the page opens without the serve-way option.
        MultiParameter parameter = new MultiParameter();
        parameter.setId(1001);
        return Robolectric.buildActivity(ItemPageActivity.class, new Intent(RuntimeEnvironment.getApplication(), ItemPageActivity.class)
                .putExtra(ItemPageActivity.Companion.getBeanKey(), parameter)).setup().get();
    }
}
