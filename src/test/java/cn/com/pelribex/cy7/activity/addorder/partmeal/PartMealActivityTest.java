package cn.com.pelribex.cy7.activity.addorder.partmeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static cn.com.pelribex.cy7.activity.FakePosServer.dish;
import static cn.com.pelribex.cy7.activity.FakePosServer.dishClass;
import static cn.com.pelribex.cy7.activity.FakePosServer.openTable101;
import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.row;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.point.BillDetailActivity;
import cn.com.pelribex.cy7.activity.settle.SettleArgKeys;
import cn.com.pelribex.cy7.databinding.ActivityBillDetailBinding;
import cn.com.pelribex.cy7.databinding.FragmentParkClazzBinding;
import cn.com.pelribex.cy7.databinding.FragmentPartListBinding;
import cn.com.pelribex.cy7.databinding.FragmentPartShopCardBinding;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Arrays;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import posserver.PosServer;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.activity.changeitem.AuthorNumDialog;
import cn.com.pelribex.cy7.http.bean.response.LoginResponseKt;

/** Package built from parts: a dish picked from the menu joins the package, and the confirmed package goes back with it. */
@RunWith(RobolectricTestRunner.class)
public class PartMealActivityTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on an uncaught exception.
    private static Thread.UncaughtExceptionHandler handler;

    @BeforeClass
    public static void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void aPickedDishGoesBackInThePackage() {
        ShopCardBean pkg = new ShopCardBean(600L, -1L, "自选套餐", 1, 48.0, "份");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartMealActivity.class)
                .putExtra(SettleArgKeys.INSTANCE.getDataKey(), (Parcelable) pkg);
        PartMealActivity activity = Robolectric.buildActivity(PartMealActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // an empty package is not confirmed
        activity.confirmSelection(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getResultIntent());

        RightItemBean dish = new RightItemBean();
        dish.setId(601L);
        dish.setName("红烧肉");
        dish.setStdPrice(28.0);
        dish.setUnitName("份");
        dish.setItemSizeId(-1L);
        activity.onItemSelected(dish);
        shadowOf(Looper.getMainLooper()).idle();
        AddPartMealViewModel model = ViewModelProviders.of(activity).get(AddPartMealViewModel.class);
        assertEquals(1, model.getShopCardList().getValue().size());

        activity.confirmSelection(false);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ShopCardBean result = shadow.getResultIntent().getParcelableExtra("Item");
        assertEquals(1, result.getDetails().size());
        assertEquals("红烧肉", result.getDetails().get(0).getName());
        assertTrue(activity.isFinishing());
    }

    /** 批量操作, then a part's box ticked: the box is shown selected. */
    @Test
    public void aPartTickedInBulkShowsItsBoxSelected() throws Exception {
        PartMealActivity activity = Robolectric.buildActivity(PartMealActivity.class, new Intent(RuntimeEnvironment.getApplication(), PartMealActivity.class)
                .putExtra(SettleArgKeys.INSTANCE.getDataKey(), (Parcelable) new ShopCardBean(600L, -1L, "自选套餐", 1, 48.0, "份"))).setup().get();
        RightItemBean dish = new RightItemBean();
        dish.setId(601L);
        dish.setName("红烧肉");
        dish.setStdPrice(28.0);
        dish.setUnitName("份");
        dish.setItemSizeId(-1L);
        activity.onItemSelected(dish);
        FragmentPartListBinding parts = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView());
        parts.bulkOperation.performClick();
        View box = await("红烧肉 in the package", () -> row(parts.rlItems, "红烧肉")).findViewById(R.id.checkBox);
        box.performClick();
        assertTrue(box.isSelected());
    }

    /** The stand-in, the app pointed at it, and the archive's classes and dishes (posserver-data.json) stored as the archive download stores them. */
    private static PosServer standInWithDishes() throws Exception {
        PosServer server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        db().itemClazzDao().insertAll(Arrays.asList(dishClass(10, "热菜"), dishClass(20, "凉菜")));
        db().itemDao().insertAll(Arrays.asList(dish(1001, "宫保鸡丁", 38.0, 10L), dish(2001, "拍黄瓜", 12.0, 20L)));
        return server;
    }

    private static void stop(PosServer server) {
        server.stop();
        for (String table : new String[] {"tcb_item_class", "tcb_item"}) db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
    }

    /** 选菜, the dish added on the menu, the menu closed: the dish is in the package's list. */
    private static void addPart(PartMealActivity activity, FragmentPartListBinding parts, String dish) throws Exception {
        FakePosServer.tap(activity.getWindow().getDecorView(), "选菜");
        FragmentParkClazzBinding menu = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView());
        await(dish + " on the menu", () -> row(menu.rvDetail, dish)).findViewById(R.id.btn_add).performClick();
        FakePosServer.settle();
        menu.ivClose.performClick();
        await(dish + " in the package", () -> row(parts.rlItems, dish));
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aPartIsChangedForADishPricedWithinTheRangeTyped() throws Exception {
        // the old way of changing a part (isOldModifyMode 1) on a server that changes parts (1.3.9 on); the archive's dishes
        // (posserver-data.json) on the stand-in and in the menu
        String version = AppPrefs.getServerVersion();
        AppPrefs.setServerVersion("1.4.6");
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"isOldModifyMode\":\"1\"}", QueryConfigResponseKt.class));
        PosServer server = standInWithDishes();
        try {
            PartMealActivity activity = Robolectric.buildActivity(PartMealActivity.class, new Intent(RuntimeEnvironment.getApplication(), PartMealActivity.class)
                    .putExtra(SettleArgKeys.INSTANCE.getDataKey(), (Parcelable) new ShopCardBean(5001L, -1L, "自选套餐", 1, 48.0, "份"))).setup().get();
            View root = activity.getWindow().getDecorView();
            FragmentPartListBinding parts = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView());

            // 选菜 shows the menu, where 拍黄瓜 is added to the package: its bar counts 1 part picked for ¥12, and 购物车
            // lists it
            FakePosServer.tap(root, "选菜");
            FragmentParkClazzBinding menu = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView());
            await("拍黄瓜 on the menu", () -> row(menu.rvDetail, "拍黄瓜")).findViewById(R.id.btn_add).performClick();
            FakePosServer.settle();
            assertTrue(menu.tvCount.isShown());
            assertEquals("1", menu.tvCount.getText().toString());
            assertTrue(FakePosServer.shows(menu.bottomBar, "¥12"));
            FakePosServer.tap(root, "购物车");
            FragmentPartShopCardBinding cart = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentByTag("ShopCardFragment").getView());
            await("拍黄瓜 in the cart", () -> row(cart.rlItems, "拍黄瓜"));
            FakePosServer.tap(cart.getRoot(), "返回");
            menu.ivClose.performClick();
            View part = await("拍黄瓜 in the package", () -> row(parts.rlItems, "拍黄瓜"));

            // held, its 修改 opens the change screen: from 2 under its price to 30 over it, 宫保鸡丁 (38) is offered and taken
            part.findViewById(R.id.tv_name).performLongClick();
            FakePosServer.tap(root, "修改");
            ((EditText) activity.findViewById(R.id.et_lower)).setText("2");
            ((EditText) activity.findViewById(R.id.et_upper)).setText("30");
            // the change screen's own 确定 (the package's 确定 lies under the screen)
            FakePosServer.tap(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView(), "确定");
            await("宫保鸡丁 offered", () -> FakePosServer.shows(root, "宫保鸡丁") ? true : null);
            Thread.sleep(150);   // the offered dishes drop a tap within 100 ms of 修改
            FakePosServer.tap(root, "宫保鸡丁");

            // the package holds 宫保鸡丁 in place of 拍黄瓜, and goes back with it
            await("宫保鸡丁 in the package", () -> row(parts.rlItems, "宫保鸡丁"));
            assertNull(row(parts.rlItems, "拍黄瓜"));
            FakePosServer.tap(parts.getRoot(), "确定");
            ShopCardBean result = await("the package", () -> shadowOf(activity).getResultIntent()).getParcelableExtra("Item");
            assertEquals("宫保鸡丁", result.getDetails().get(0).getName());
        } finally {
            stop(server);
            AppPrefs.setServerVersion(version);
            ConfigStore.INSTANCE.saveQueryConfigResponse(new QueryConfigResponseKt());
        }
    }

    /** On the old change screen a lone decimal point typed as a bound, and 确定 tapped: the range is asked for again. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aLoneDecimalPointAsABoundAsksForTheRangeAgain() throws Exception {
        String version = AppPrefs.getServerVersion();
        AppPrefs.setServerVersion("1.4.6");
        ConfigStore.INSTANCE.saveQueryConfigResponse(new Gson().fromJson("{\"isOldModifyMode\":\"1\"}", QueryConfigResponseKt.class));
        PosServer server = standInWithDishes();
        try {
            PartMealActivity activity = Robolectric.buildActivity(PartMealActivity.class, new Intent(RuntimeEnvironment.getApplication(), PartMealActivity.class)
                    .putExtra(SettleArgKeys.INSTANCE.getDataKey(), (Parcelable) new ShopCardBean(5001L, -1L, "自选套餐", 1, 48.0, "份"))).setup().get();
            View root = activity.getWindow().getDecorView();
            FragmentPartListBinding parts = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView());
            addPart(activity, parts, "拍黄瓜");
            row(parts.rlItems, "拍黄瓜").findViewById(R.id.tv_name).performLongClick();
            Thread.sleep(150);   // the package's rows drop a tap within 100 ms (System.currentTimeMillis) of the menu's +
            FakePosServer.tap(root, "修改");
            ((EditText) activity.findViewById(R.id.et_lower)).setText(".");
            ((EditText) activity.findViewById(R.id.et_upper)).setText("30");
            ShadowToast.reset();
            FakePosServer.tap(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView(), "确定");
            assertEquals("请输入价格区间", ShadowToast.getTextOfLatestToast());
        } finally {
            stop(server);
            AppPrefs.setServerVersion(version);
            ConfigStore.INSTANCE.saveQueryConfigResponse(new QueryConfigResponseKt());
        }
    }

    /** In a Bingsheng store: 拍黄瓜 (12) alone in 自选套餐 (48), confirmed, is a package whose parts come to another amount, which the
     *  stand-in lets through only with an authorisation code: asked for one, 2468 (posserver-data.json "authCodes") typed on its keys, the package goes back. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void partsOfAnotherAmountGoBackOnceAuthorised() throws Exception {
        ConfigStore.INSTANCE.saveLoginResponse(new Gson().fromJson("{\"bingshengFlg\":1}", LoginResponseKt.class));
        PosServer server = standInWithDishes();
        try {
            PartMealActivity activity = Robolectric.buildActivity(PartMealActivity.class, new Intent(RuntimeEnvironment.getApplication(), PartMealActivity.class)
                    .putExtra(SettleArgKeys.INSTANCE.getDataKey(), (Parcelable) new ShopCardBean(5001L, -1L, "自选套餐", 1, 48.0, "份"))).setup().get();
            FragmentPartListBinding parts = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView());
            addPart(activity, parts, "拍黄瓜");

            parts.btnRefresh.performClick();
            AuthorNumDialog ask = await("the authorisation", () -> (AuthorNumDialog) activity.getSupportFragmentManager().findFragmentByTag("AuthorNumDialog"));
            await(() -> FakePosServer.shows(ask.getView(), "套餐明细金额12.00与套餐金额48.00不符\n请输入授权码"));
            assertNull(shadowOf(activity).getResultIntent());
            for (String key : new String[] {"2", "4", "6", "8"}) FakePosServer.tap(ask.getView(), key);
            FakePosServer.tap(ask.getView(), "确定");
            ShopCardBean result = await("the package", () -> shadowOf(activity).getResultIntent()).getParcelableExtra("Item");
            assertEquals("拍黄瓜", result.getDetails().get(0).getName());
        } finally {
            stop(server);
            ConfigStore.INSTANCE.saveLoginResponse(new LoginResponseKt());
        }
    }

    /** On a bill: 自选套餐 (a package filled from parts, pkgType 1) ordered to table 101 with 拍黄瓜; on the bill detail the package,
     *  long-pressed, offers 修改, which opens the part screen, where 宫保鸡丁 is picked and confirmed: the stand-in's bill holds the package with
     *  宫保鸡丁 in place of 拍黄瓜, and the bill detail, back, lists it under the package. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aPackageOnTheBillTakesThePartsChanged() throws Exception {
        String version = AppPrefs.getServerVersion();
        AppPrefs.setServerVersion("1.4.6");
        SysConfigResponseKt rights = new SysConfigResponseKt();
        rights.setEditItemPkgPartBillAuth(1);
        AppPrefs.setSysConfigResponse(rights);
        PosServer server = standInWithDishes();
        try {
            // as the ordering screen sends the package with its part
            openTable101(server);
            post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":5001,\"qty\":1,\"pkgFlg\":true,\"pkgList\":[{\"itemId\":2001,\"qty\":1}]}]}");
            ActivityController<BillDetailActivity> detail = Robolectric.buildActivity(BillDetailActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 101L)).setup();
            BillDetailActivity bill = detail.get();
            View lines = DataBindingUtil.<ActivityBillDetailBinding>getBinding(FakePosServer.content(bill)).rvBillDetail;
            View name = await("the package on the bill", () -> FakePosServer.withText(lines, "1.自选套餐"));
            await(() -> FakePosServer.shows(lines, "拍黄瓜"));
            View row = name;
            while (row.getId() != R.id.group) row = (View) row.getParent();
            row.performLongClick();
            FakePosServer.tap(bill.getWindow().getDecorView(), "修改");
            ShadowActivity.IntentForResult started = shadowOf(bill).getNextStartedActivityForResult();
            PartMealActivity activity = Robolectric.buildActivity(PartMealActivity.class, started.intent).setup().get();
            FragmentPartListBinding parts = DataBindingUtil.getBinding(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView());

            addPart(activity, parts, "宫保鸡丁");
            FakePosServer.tap(parts.getRoot(), "确定");
            View said = await("the answer", () -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog")).getView();
            await(() -> FakePosServer.shows(said, "修改成功"));
            FakePosServer.tap(said, "确定");
            // a package at its own price (not following its parts, isNotFollowAmount false) keeps it: 48, not the parts' 38
            JsonObject line = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("itemList").get(0).getAsJsonObject();
            assertEquals(48.0, line.get("subTotal").getAsDouble(), 0.001);
            // back on the bill detail (it reloads on resume)
            detail.pause().resume();
            await(() -> FakePosServer.shows(lines, "宫保鸡丁") && !FakePosServer.shows(lines, "拍黄瓜"));
        } finally {
            stop(server);
            AppPrefs.setServerVersion(version);
            AppPrefs.setSysConfigResponse(new SysConfigResponseKt());
        }
    }
}
