package cn.com.pelribex.cy7.activity.addorder;

import static cn.com.pelribex.cy7.activity.FakePosServer.dishClass;
import static cn.com.pelribex.cy7.activity.FakePosServer.dish;
import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.button;
import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemMethod;
import cn.com.pelribex.cy7.activity.addorder.copyitem.CopyItemActivity;
import cn.com.pelribex.cy7.activity.addorder.copyitem.SelectCopyGuestActivity;
import cn.com.pelribex.cy7.activity.addorder.copyitem.SelectCopyGuestFragmentKt;
import cn.com.pelribex.cy7.activity.addorder.fullgift.FullGiftActivity;
import cn.com.pelribex.cy7.activity.addorder.item.ItemPageActivity;
import cn.com.pelribex.cy7.activity.spelling.SplellingActivity;
import cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkActivity;
import cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.RequestBulkViewModel;
import cn.com.pelribex.cy7.activity.addorder.request.bulkoperation.ServeBulkFragment;
import cn.com.pelribex.cy7.databinding.ActivityRequestBulkBinding;
import cn.com.pelribex.cy7.databinding.FragmentRequestServerBulkBinding;
import cn.com.pelribex.cy7.model.db.tables.DbServeWay;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import com.google.gson.Gson;
import cn.com.pelribex.cy7.activity.addorder.search.SearchFragment;
import cn.com.pelribex.cy7.databinding.FragmentAddOrderSearchBinding;
import java.time.Duration;
import cn.com.pelribex.cy7.databinding.CopyItemBinding;
import cn.com.pelribex.cy7.databinding.FragmentSelectCopyGuestBinding;
import cn.com.pelribex.cy7.model.db.tables.DbSeat;
import android.widget.PopupWindow;
import cn.com.pelribex.cy7.activity.addorder.itempkgage.ItemPkgageActivity;
import cn.com.pelribex.cy7.activity.addorder.meal.AddMealActivityKt;
import cn.com.pelribex.cy7.activity.addorder.partmeal.PartClassFragment;
import cn.com.pelribex.cy7.activity.addorder.partmeal.PartListFragment;
import cn.com.pelribex.cy7.activity.addorder.partmeal.PartMealActivity;
import cn.com.pelribex.cy7.databinding.FragmentParkClazzBinding;
import cn.com.pelribex.cy7.databinding.FragmentPartListBinding;
import cn.com.pelribex.cy7.activity.addorder.item.MethodFragment;
import cn.com.pelribex.cy7.activity.addorder.item.method.AddTempMethodActivity;
import cn.com.pelribex.cy7.activity.addorder.item.method.NewMethodFragment;
import cn.com.pelribex.cy7.databinding.ActivityAddTempMethodBinding;
import cn.com.pelribex.cy7.databinding.FragmentItemPageMethodBinding;
import cn.com.pelribex.cy7.databinding.FragmentMethodBinding;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.activity.addorder.gift.AddOrderGiftFragmentKt;
import cn.com.pelribex.cy7.activity.addorder.gift.AddOrderHasNotGiftFragment;
import cn.com.pelribex.cy7.activity.pricechange.PriceChangeBeforeActivity;
import cn.com.pelribex.cy7.databinding.FragmentAddOrderClazzBinding;
import cn.com.pelribex.cy7.databinding.FragmentAddOrderGiftKtBinding;
import cn.com.pelribex.cy7.databinding.FragmentShopCardBinding;
import cn.com.pelribex.cy7.model.db.tables.DbItemSize;
import cn.com.pelribex.cy7.model.db.tables.DbSize;
import cn.com.pelribex.cy7.views.reason.ReasonDialog;
import cn.com.pelribex.cy7.views.SplitDialog;
import cn.com.pelribex.cy7.databinding.DialogSplitBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.SpUtils;
import cn.com.pelribex.cy7.activity.addorder.temp.TempAddActivityKt;
import cn.com.pelribex.cy7.activity.addorder.temp.SingleChoseBottomDialog;
import cn.com.pelribex.cy7.activity.sideorder.SideOrderActivity;
import cn.com.pelribex.cy7.http.bean.response.GetVersionResponse;
import cn.com.pelribex.cy7.views.RadioListDialog;
import cn.com.pelribex.devices.print.sanhe.PrintUtilsNew;
import android.widget.EditText;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import posserver.PosServer;

/** On the screen: an open table's ordering screen shows the archive's classes and dishes, a tapped dish goes into
 *  the cart, and sending the order puts it on the stand-in server's bill of that table, whose order slip then prints. */
@RunWith(RobolectricTestRunner.class)
public class AddOrderActivityTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;
    private String serverVersion;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        serverVersion = AppPrefs.getServerVersion();
        // ClickUtils drops a tap that follows the last one by half a second or less, and keeps that time across
        // tests while Robolectric's clock starts again with each: a tap of an earlier test is forgotten
        java.lang.reflect.Field lastTap = cn.com.pelribex.cy7.utils.ClickUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        // a cart another test left saved (tcb_solid) would be restored into this one
        db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_solid");
        // the archive's classes and dishes (stubs/posserver/posserver-data.json), as the archive download stores them
        AppDataBase db = db();
        db.itemClazzDao().insertAll(Arrays.asList(dishClass(10, "热菜"), dishClass(20, "凉菜")));
        DbItemBean kungPao = dish(1001, "宫保鸡丁", 38.0, 10L);
        DbItemBean cucumber = dish(2001, "拍黄瓜", 12.0, 20L);
        // both can be combined with other dishes (拼菜)
        kungPao.setIsPincai(1);
        cucumber.setIsPincai(1);
        db.itemDao().insertAll(Arrays.asList(kungPao, cucumber));
    }

    @After
    public void stop() {
        server.stop();
        for (String table : new String[] {"tcb_item_class", "tcb_item", "tcb_solid", "tcb_pri_method", "tcb_free_reason", "tcb_size", "tcb_item_size", "tcb_seat", "tcb_serve_way", "tcb_unit", "tcb_item_more_eat"}) {
            db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
        AppPrefs.setServerVersion(serverVersion);
        AppPrefs.setPresentItemAuth(false);
        AppPrefs.setAddOrderPriceAuth(false);
        SpUtils.getInstance(RuntimeEnvironment.getApplication(), "cy7").putBoolean("isMultiItemMode", false);
        AppPrefs.setSysConfigResponse(new SysConfigResponseKt());
        AppPrefs.setGetVersionResponse(new GetVersionResponse());
        AppPrefs.setDeviceType(0);
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }




    /** The laid-out row of a list that shows the given text, or null. */
    private static View row(RecyclerView rv, String text) {
        return row(rv, R.id.tv_name, text);
    }

    /** The laid-out row of a list whose view textId shows the given text, or null. */
    private static View row(RecyclerView rv, int textId, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 2000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView name = rv.getChildAt(i).findViewById(textId);
            if (name != null && text.contentEquals(name.getText())) return rv.getChildAt(i);
        }
        return null;
    }

    /** The first fragment of this type, under fm or any of its added fragments, or null. */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T child = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    /** The cart, opened from the ordering screen's cart bar as a person opens it, once drawn. */
    private static FragmentShopCardBinding openCart(AddOrderActivity activity) throws Exception {
        ClassFragmentKt classes = fragment(activity.getSupportFragmentManager(), ClassFragmentKt.class);
        ((FragmentAddOrderClazzBinding) DataBindingUtil.getBinding(classes.getView())).llTop.performClick();
        ShopCardFragment cart = await("the cart", () -> fragment(activity.getSupportFragmentManager(), ShopCardFragment.class));
        return DataBindingUtil.getBinding(cart.getView());
    }

    /** Taps the cart's function of this name: among the buttons shown, else in the 更多 popup. */
    private static void cartFunction(FragmentShopCardBinding cart, String name) throws Exception {
        await("the cart's functions", () -> cart.recyclerMoreFunctions.getAdapter().getItemCount() > 0 ? true : null);
        View shown = row(cart.recyclerMoreFunctions, R.id.btn_item, name);
        if (shown != null) {
            shown.performClick();
            return;
        }
        cart.btnMore.performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        row(popup.findViewById(R.id.rv_function), R.id.btn_item, name).performClick();
    }

    /** The ordering screen of table 101 with one 宫保鸡丁 tapped into the cart. */
    private AddOrderActivity orderKungPao() throws Exception {
        AddOrderActivity activity = openTable();
        await("the dish 宫保鸡丁", () -> row(activity.findViewById(R.id.rv_detail), "宫保鸡丁")).findViewById(R.id.btn_add).performClick();
        await("宫保鸡丁 in the cart", () -> activity.getShopCards().isEmpty() ? null : true);
        return activity;
    }


    private static DialogFragment dialog(AddOrderActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null) return (DialogFragment) f;
        return null;
    }

    private long bsId;

    /** The ordering screen of table 101 just opened, as the open-table screen starts it (OpenPointActivity.openAddOrder). */
    private AddOrderActivity openTable() throws Exception {
        bsId = FakePosServer.openTable101(server);
        return FakePosServer.orderingScreen(bsId);
    }

    /** Sends the cart (order directly; with the cart open it is sent at once) and waits for the table's bill lines on the stand-in server. */
    private JsonArray send(AddOrderActivity activity) throws Exception {
        activity.findViewById(R.id.btn_commit).performClick();
        if (fragment(activity.getSupportFragmentManager(), ShopCardFragment.class) == null) {
            button(await("the order-directly prompt", () -> dialog(activity)).getView()).performClick();
        }
        return billed();
    }

    /** The table's bill lines on the stand-in server, once it has some. */
    private JsonArray billed() throws Exception {
        return await("the order on the bill", () -> {
            try {
                JsonArray a = JsonParser.parseString(post(server, "querybillbytotal", "{\"bsId\":" + bsId + "}"))
                        .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("itemList");
                return a.size() > 0 ? a : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void aTappedDishIsSentOntoTheTablesBill() throws Exception {
        // a terminal with a printer (SanHe, device 27); printing after ordering is on (the setting's default)
        AppPrefs.setDeviceType(27);
        int printedBefore = PrintUtilsNew.lines().size();
        AddOrderActivity activity = openTable();

        RecyclerView classes = activity.findViewById(R.id.rv_clazz);
        RecyclerView dishes = activity.findViewById(R.id.rv_detail);
        await("the dish classes", () -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 2 ? true : null);
        View kungPao = await("the dish 宫保鸡丁", () -> row(dishes, "宫保鸡丁"));
        assertTrue(row(dishes, "拍黄瓜") != null);

        kungPao.findViewById(R.id.btn_add).performClick();
        kungPao.findViewById(R.id.btn_add).performClick();
        await("two in the cart", () -> "2".contentEquals(((TextView) row(dishes, "宫保鸡丁").findViewById(R.id.tv_num)).getText()) ? true : null);

        JsonArray items = send(activity);
        assertEquals(1, items.size());
        JsonObject line = items.get(0).getAsJsonObject();
        assertEquals(1001L, line.get("itemId").getAsLong());
        assertEquals(2.0, line.get("quantity").getAsDouble(), 0.001);
        assertEquals(76.0, line.get("subTotal").getAsDouble(), 0.001);

        // asked whether to print the order slip, 确定 prints it from the bill: the table on top, the dish with its quantity
        View ask = await("the print question", () -> dialog(activity) != null && FakePosServer.shows(dialog(activity).getView(), "是否打印点菜单？") ? dialog(activity).getView() : null);
        button(ask, "确定").performClick();
        List<String> slip = await("the order slip", () -> {
            List<String> printed = PrintUtilsNew.lines();
            List<String> mine = printed.subList(printedBefore, printed.size());
            return mine.stream().anyMatch(l -> l.startsWith("宫保鸡丁") && l.trim().endsWith(" 2")) ? mine : null;
        });
        assertTrue(slip.toString(), slip.contains("点菜单") && slip.contains("客位：A01"));
        // the printer reports done once idle; the ordering screen then closes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await("the ordering screen closing", () -> activity.isFinishing() ? true : null);
    }

    /** A class tapped in the class list: the heading held over the dish list reads the class as the list shows it. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aTappedClassHeadsTheDishList() throws Exception {
        AddOrderActivity activity = openTable();
        RecyclerView classes = activity.findViewById(R.id.rv_clazz);
        FakePosServer.tap(await("the class 凉菜", () -> row(classes, "凉菜")), "凉菜");
        FragmentAddOrderClazzBinding page = DataBindingUtil.getBinding(fragment(activity.getSupportFragmentManager(), ClassFragmentKt.class).getView());
        assertEquals("凉菜", page.tvName.getText().toString());
    }

    /** The ordering screen, opened, refreshes the dishes' state from the server (1.3.5 on): 拍黄瓜 sold out at the front desk reads 售罄,
     *  宫保鸡丁 limited to 5 with 3 left reads 限3, and 活鱼, sold at the time price (posserver-data.json "timePrices"), reads 时. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void soldOutLimitedAndTimePricedDishesAreMarked() throws Exception {
        AppPrefs.setServerVersion("1.4.6");
        db().itemDao().insertAll(Arrays.asList(dish(4001, "活鱼", 68.0, 10L)));
        post(server, "itemselloutsubmit", "{\"newItemSellouts\":[{\"itemId\":\"2001\",\"itemSizeId\":\"0\",\"type\":2}]}");
        post(server, "itemlimitsubmit", "{\"newItemLimits\":[{\"itemId\":\"1001\",\"sizeId\":\"0\",\"type\":1,\"limitQuantity\":5,\"restQuantity\":3}]}");
        AddOrderActivity activity = openTable();
        RecyclerView dishes = activity.findViewById(R.id.rv_detail);
        await("活鱼 marked 时", () -> row(dishes, "活鱼") != null && row(dishes, "活鱼").findViewById(R.id.tv_time_price).isShown()
                && "时".contentEquals(((TextView) row(dishes, "活鱼").findViewById(R.id.tv_time_price)).getText()) ? true : null);
        View kungPao = row(dishes, "宫保鸡丁"), cucumber = await("the class 凉菜", () -> {
            FakePosServer.tap(activity.findViewById(R.id.rv_clazz), "凉菜");
            return row(dishes, "拍黄瓜");
        });
        assertEquals("限3", ((TextView) kungPao.findViewById(R.id.tv_limit)).getText().toString());
        assertTrue(kungPao.findViewById(R.id.tv_limit).isShown());
        assertTrue(cucumber.findViewById(R.id.tv_saled).isShown());
        assertTrue(!row(dishes, "活鱼").findViewById(R.id.tv_saled).isShown());
    }

    /** The ordering screen's time-price refresh (1.3.5 on) holds no transaction while it waits for the price plans: a write on another
     *  thread (the sold-out refresh of a screen opened next) goes through, when the plans are late or never come (the screen closed). */
    @Test
    public void theDatabaseIsNotHeldWhileTheTimePriceRefreshWaitsForThePlans() throws Exception {
        AppPrefs.setServerVersion("1.4.6");
        com.tencent.mmkv.MMKV store = com.tencent.mmkv.MMKV.defaultMMKV();
        store.encode("itemTimePriceMd5", (String) null);   // the time prices not seen before: they and the plans are saved
        // the screen created, its answers handled one at a time up to the time prices (their digest kept once the plans are saved)
        Robolectric.buildActivity(AddOrderActivity.class, FakePosServer.orderingIntent(FakePosServer.openTable101(server))).create();
        for (int i = 0; i < 500 && store.decodeString("itemTimePriceMd5", "").isEmpty(); i++) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(20); else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(!store.decodeString("itemTimePriceMd5", "").isEmpty());
        java.util.concurrent.ExecutorService other = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            other.submit(() -> db().itemDao().clearSellOutAndLimit()).get(5, java.util.concurrent.TimeUnit.SECONDS);
        } finally {
            other.shutdownNow();
        }
    }

    /** With the scan-code order right (scOrderAuth), the cart's 加菜 sends 宫保鸡丁 as the table's scan-code order (扫码点单, not yet on the
     *  bill), printed on the terminal's printer (SanHe, device 27) when asked; the button then reads 只读, which reads the table's scan-code
     *  order into the cart (拍黄瓜 added since) and takes it off the table. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aScanCodeOrderOfTheTableIsReadIntoTheCart() throws Exception {
        AppPrefs.setServerVersion("1.4.6");
        AppPrefs.setSysConfigResponse(new Gson().fromJson("{\"scOrderAuth\":1}", SysConfigResponseKt.class));
        AppPrefs.setDeviceType(27);
        int printedBefore = PrintUtilsNew.lines().size();
        AddOrderActivity activity = orderKungPao();
        FragmentShopCardBinding cart = openCart(activity);
        cartFunction(cart, "加菜");
        DialogFragment ask = await("the scan-code order prompt", () -> dialog(activity));
        assertTrue(FakePosServer.shows(ask.getView(), "扫码点单下单，是否打印？"));
        FakePosServer.tap(ask.getView(), "确定");
        await("the cart emptied", () -> activity.getShopCards().isEmpty() ? true : null);
        List<String> slip = await("the scan-code order's slip", () -> {
            List<String> printed = PrintUtilsNew.lines();
            List<String> mine = printed.subList(printedBefore, printed.size());
            return mine.stream().anyMatch(l -> l != null && l.startsWith("宫保鸡丁") && l.trim().endsWith(" 1")) ? mine : null;
        });
        assertTrue(slip.toString(), slip.contains("扫码点单") && slip.contains("客位：A01"));
        JsonArray pending = JsonParser.parseString(post(server, "pointscorderinfo", "{\"pointId\":101,\"bsId\":" + bsId + "}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("itemList");
        assertEquals(1, pending.size());
        assertEquals(0, JsonParser.parseString(post(server, "querybillbytotal", "{\"bsId\":" + bsId + "}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("itemList").size());

        // 拍黄瓜 tapped into the cart (still open); 只读 puts 宫保鸡丁 in front of it at 38, and the table has no scan-code order left
        await("the dish 拍黄瓜", () -> row(activity.findViewById(R.id.rv_detail), "拍黄瓜")).findViewById(R.id.btn_add).performClick();
        await("拍黄瓜 in the cart", () -> activity.getShopCards().isEmpty() ? null : true);
        Thread.sleep(550);   // the cart drops a function tapped within 500 ms (System.currentTimeMillis) of the last, 加菜
        cartFunction(cart, "只读");
        ShopCardBean card = await("宫保鸡丁 read into the cart", () -> activity.getShopCards().size() == 2 ? activity.getShopCards().get(0) : null);
        assertEquals(1001L, card.getId());
        assertEquals(38.0, card.getPrice(), 0.001);
        await("the scan-code order taken off", () -> {
            try {
                return JsonParser.parseString(post(server, "pointscorderinfo", "{\"pointId\":101,\"bsId\":" + bsId + "}")).getAsJsonObject()
                        .getAsJsonObject("data").getAsJsonArray("itemList").size() == 0 ? true : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** A list anywhere under the view that shows a row with the given text, laid out; or null. */
    private static View rowUnder(View v, String text) {
        if (v instanceof RecyclerView) return row((RecyclerView) v, text);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = rowUnder(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        return null;
    }

    /** 鱼香肉丝 and its make method 微辣 as the archive download stores them (posserver-data.json). */
    private static void storeFishWithMethod() {
        db().itemDao().insertAll(Arrays.asList(dish(1002, "鱼香肉丝", 32.0, 10L)));
        DbItemMethod mild = new DbItemMethod();
        mild.setId(601L);
        mild.setItemId(1002L);
        mild.setCode("601");
        mild.setName("微辣");
        mild.setFee(0.0);
        db().itemMethodDao().insertAll(Arrays.asList(mild));
    }

    @Test
    public void aDishWithAMakeMethodGoesIntoTheCartWithTheMethodPicked() throws Exception {
        storeFishWithMethod();
        AddOrderActivity activity = openTable();

        RecyclerView dishes = activity.findViewById(R.id.rv_detail);
        await("the dish 鱼香肉丝", () -> row(dishes, "鱼香肉丝")).findViewById(R.id.btn_add).performClick();
        // the dish's option page opens; 微辣 is picked and confirmed
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ItemPageActivity.class.getName(), page.intent.getComponent().getClassName());
        ItemPageActivity itemPage = Robolectric.buildActivity(ItemPageActivity.class, page.intent).setup().get();
        View root = itemPage.getWindow().getDecorView();
        await("the method 微辣", () -> rowUnder(root, "微辣")).performClick();
        itemPage.findViewById(R.id.tv_commit).performClick();
        await("the option page closing", () -> itemPage.isFinishing() ? true : null);
        shadowOf(activity).receiveResult(page.intent, shadowOf(itemPage).getResultCode(), shadowOf(itemPage).getResultIntent());

        ShopCardBean card = await("鱼香肉丝 in the cart", () -> activity.getShopCards().isEmpty() ? null : activity.getShopCards().get(0));
        assertEquals(1002L, card.getId());
        assertEquals("微辣", card.getMethods().get(0).getName());

        JsonObject line = send(activity).get(0).getAsJsonObject();
        assertEquals(1002L, line.get("itemId").getAsLong());
        assertEquals("微辣", line.getAsJsonArray("methodList").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aDishGiftedInTheCartIsOrderedFree() throws Exception {
        // a server that gifts while ordering (1.3.1 on), an employee allowed to gift, and a gift reason of the archive
        AppPrefs.setServerVersion("1.4.6");
        AppPrefs.setPresentItemAuth(true);
        FakePosServer.storeReasons(server);
        AddOrderActivity activity = orderKungPao();

        // the cart's 赠菜 button opens the gift screen, which lists the cart's dish
        FragmentShopCardBinding cart = openCart(activity);
        await("the cart's 赠菜", () -> row(cart.recyclerMoreFunctions, R.id.btn_item, "赠菜"));
        FakePosServer.tap(cart.getRoot(), "赠菜");
        AddOrderHasNotGiftFragment toGift = await("the gift screen", () -> fragment(activity.getSupportFragmentManager(), AddOrderHasNotGiftFragment.class));
        assertTrue(row(toGift.getView().findViewById(R.id.rv_items), "宫保鸡丁") != null);
        FragmentAddOrderGiftKtBinding gift = DataBindingUtil.getBinding(fragment(activity.getSupportFragmentManager(), AddOrderGiftFragmentKt.class).getView());
        // all of it is gifted, for the reason 老顾客
        toGift.getView().findViewById(R.id.iv_check_all).performClick();
        FakePosServer.tap(gift.getRoot(), "赠送原因");
        AlertDialog reasons = (AlertDialog) await("the reasons", () -> fragment(activity.getSupportFragmentManager(), ReasonDialog.class)).getDialog();
        reasons.getListView().performItemClick(null, 0, 0);
        reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the dialog hands its buttons' clicks over through its handler
        shadowOf(Looper.getMainLooper()).idle();
        FakePosServer.tap(gift.getRoot(), "确定");

        // back in the cart the line is marked as a gift; the bill has it free and marked 赠 (discFlg 1), with its reason
        await("the gift mark", () -> row(cart.recyclerShopCard, "宫保鸡丁").findViewById(R.id.iv_gift).getVisibility() == View.VISIBLE ? true : null);
        JsonObject line = send(activity).get(0).getAsJsonObject();
        assertEquals(1001L, line.get("itemId").getAsLong());
        assertEquals(0.0, line.get("subTotal").getAsDouble(), 0.001);
        assertEquals(1, line.get("discFlg").getAsInt());
        assertEquals(5L, line.get("rzFreeId").getAsLong());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aPriceChangedInTheCartIsOrderedAtThatPrice() throws Exception {
        // a server that changes prices while ordering (1.2.1 on) and an employee allowed to
        AppPrefs.setServerVersion("1.4.6");
        AppPrefs.setAddOrderPriceAuth(true);
        AddOrderActivity activity = orderKungPao();

        // the line's 改价 opens the price change screen, where 30 is confirmed
        FragmentShopCardBinding cart = openCart(activity);
        FakePosServer.tap(cart.recyclerShopCard, "改价");
        ShadowActivity.IntentForResult change = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PriceChangeBeforeActivity.class.getName(), change.intent.getComponent().getClassName());
        PriceChangeBeforeActivity changeScreen = Robolectric.buildActivity(PriceChangeBeforeActivity.class, change.intent).setup().get();
        ((TextView) changeScreen.findViewById(R.id.et_price_change)).setText("30");
        FakePosServer.tap(changeScreen.getWindow().getDecorView(), "确定");
        shadowOf(activity).receiveResult(change.intent, shadowOf(changeScreen).getResultCode(), shadowOf(changeScreen).getResultIntent());

        // the cart line shows the new price and the bill has the dish at it
        await("the changed price", () -> "￥30/份".contentEquals(((TextView) row(cart.recyclerShopCard, "宫保鸡丁").findViewById(R.id.tv_price)).getText()) ? true : null);
        JsonObject line = send(activity).get(0).getAsJsonObject();
        assertEquals(30.0, line.get("price").getAsDouble(), 0.001);
        assertEquals(30.0, line.get("subTotal").getAsDouble(), 0.001);
    }

    /** 水煮鱼 (combinable or not) with its sizes 大份 (the default, 98) and 小份 (68). */
    private void insertSizedFish(boolean combinable) {
        DbItemBean fish = dish(1003, "水煮鱼", 88.0, 10L);
        fish.setUnitName("例");
        fish.setEnableMutiSize(1);
        if (combinable) {
            fish.setIsPincai(1);
        }
        db().itemDao().insertAll(Arrays.asList(fish));
        DbSize big = new DbSize();
        big.setId(101);
        big.setName("大份");
        DbSize small = new DbSize();
        small.setId(102);
        small.setName("小份");
        db().sizeDao().insertAll(Arrays.asList(big, small));
        db().itemSizeDao().insertAll(Arrays.asList(size(101, 1003, 1, 98.0), size(102, 1003, 0, 68.0)));
    }

    private static DbItemSize size(long id, long itemId, int isDefault, double price) {
        DbItemSize s = new DbItemSize();
        s.setId(id);
        s.setItemId(itemId);
        s.setIsDefault(isDefault);
        s.setStdPrice(price);
        s.setLimitQuantity(-1.0);
        return s;
    }

    @Test
    public void aSizePickedOnTheItemPageIsOrderedAtItsPrice() throws Exception {
        // 水煮鱼 with its sizes 大份 (the default) and 小份, as the archive download stores them (posserver-data.json)
        insertSizedFish(false);
        AddOrderActivity activity = openTable();

        // the dish's add opens its item page, at the default size's price
        await("the dish 水煮鱼", () -> row(activity.findViewById(R.id.rv_detail), "水煮鱼")).findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        ItemPageActivity itemPage = Robolectric.buildActivity(ItemPageActivity.class, page.intent).setup().get();
        View root = itemPage.getWindow().getDecorView();
        await("the default size's price", () -> FakePosServer.shows(root, "￥98/例") ? true : null);
        // 小份 is picked and confirmed
        await("the size 小份", () -> row(itemPage.findViewById(R.id.rv_size), "小份")).performClick();
        await("the small size's price", () -> FakePosServer.shows(root, "￥68/例") ? true : null);
        itemPage.findViewById(R.id.tv_commit).performClick();
        await("the item page closing", () -> itemPage.isFinishing() ? true : null);
        shadowOf(activity).receiveResult(page.intent, shadowOf(itemPage).getResultCode(), shadowOf(itemPage).getResultIntent());

        // the cart line is the small size, and so is the bill's
        await("水煮鱼 in the cart", () -> activity.getShopCards().isEmpty() ? null : true);
        assertTrue(row(openCart(activity).recyclerShopCard, "水煮鱼_小份") != null);
        JsonObject line = send(activity).get(0).getAsJsonObject();
        assertEquals(102L, line.get("itemSizeId").getAsLong());
        assertEquals(68.0, line.get("subTotal").getAsDouble(), 0.001);
    }

    @Test
    public void aTemporaryMethodAddedOnTheItemPageIsOrderedWithTheDish() throws Exception {
        // a server with temporary methods (1.3.9)
        AppPrefs.setServerVersion("1.3.9");
        storeFishWithMethod();
        AddOrderActivity activity = openTable();
        await("the dish 鱼香肉丝", () -> row(activity.findViewById(R.id.rv_detail), "鱼香肉丝")).findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
        ItemPageActivity itemPage = Robolectric.buildActivity(ItemPageActivity.class, page.intent).setup().get();

        // the 临时 tab's 添加 opens the temporary method screen, where 少盐 is added
        NewMethodFragment tabs = await("the method tabs", () -> fragment(itemPage.getSupportFragmentManager(), NewMethodFragment.class));
        FragmentMethodBinding methods = DataBindingUtil.getBinding(tabs.getView());
        await("the tab 临时", () -> row(methods.rvTab, "临时")).performClick();
        MethodFragment temp = null;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof MethodFragment && f.getArguments().getInt(MethodFragment.Companion.getTypeKey()) == ItemPageActivity.Companion.getTYPE_METHOD_TEMP()) {
                temp = (MethodFragment) f;
            }
        }
        FragmentItemPageMethodBinding tempPage = DataBindingUtil.getBinding(temp.getView());
        tempPage.btnAddTemp.performClick();
        ShadowActivity.IntentForResult add = shadowOf(itemPage).getNextStartedActivityForResult();
        AddTempMethodActivity addScreen = Robolectric.buildActivity(AddTempMethodActivity.class, add.intent).setup().get();
        ActivityAddTempMethodBinding form = DataBindingUtil.getBinding(((ViewGroup) addScreen.findViewById(android.R.id.content)).getChildAt(0));
        form.firstEditText.setText("少盐");
        FakePosServer.tap(form.getRoot(), "加价");
        form.etPrice.setText("5");
        FakePosServer.withText(form.getRoot(), "确定").performClick();
        await("the temporary method screen closing", () -> addScreen.isFinishing() ? true : null);
        shadowOf(itemPage).receiveResult(add.intent, shadowOf(addScreen).getResultCode(), shadowOf(addScreen).getResultIntent());

        // back on the item page 少盐 is listed and picked; the dish goes into the cart and onto the bill with it
        View salt = await("少盐 listed", () -> row(tempPage.rvList, "少盐"));
        assertEquals(View.VISIBLE, salt.findViewById(R.id.iv_state_radio).getVisibility());
        itemPage.findViewById(R.id.tv_commit).performClick();
        await("the item page closing", () -> itemPage.isFinishing() ? true : null);
        shadowOf(activity).receiveResult(page.intent, shadowOf(itemPage).getResultCode(), shadowOf(itemPage).getResultIntent());
        ShopCardBean card = await("鱼香肉丝 in the cart", () -> activity.getShopCards().isEmpty() ? null : activity.getShopCards().get(0));
        assertEquals("少盐", card.getMethods().get(0).getName());
        JsonObject line = send(activity).get(0).getAsJsonObject();
        assertEquals("少盐", line.getAsJsonArray("methodList").get(0).getAsJsonObject().get("name").getAsString());
        // the bill line charges the method's 5 on the dish's 32, as the cart did
        assertEquals(37.0, line.get("subTotal").getAsDouble(), 0.001);
    }

    @Test
    public void aPackageFilledFromPartsIsOrderedWithThem() throws Exception {
        // 自选套餐, a package whose parts are picked from the menu (pkgType 1, posserver-data.json), on a server that lists such packages (1.2.5 on)
        AppPrefs.setServerVersion("1.4.6");
        DbItemBean pkg = dish(5001, "自选套餐", 48.0, 10L);
        pkg.setIsPackage(1);
        pkg.setPkgType(1);
        db().itemDao().insertAll(Arrays.asList(pkg));
        AddOrderActivity activity = openTable();
        await("the package", () -> row(activity.findViewById(R.id.rv_detail), "自选套餐")).findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PartMealActivity.class.getName(), started.intent.getComponent().getClassName());
        PartMealActivity meal = Robolectric.buildActivity(PartMealActivity.class, started.intent).setup().get();

        // 选菜 shows the menu, where 拍黄瓜 is added to the package
        FragmentPartListBinding parts = DataBindingUtil.getBinding(await("the parts", () -> fragment(meal.getSupportFragmentManager(), PartListFragment.class)).getView());
        parts.btnConfirm.performClick();
        FragmentParkClazzBinding menu = DataBindingUtil.getBinding(await("the menu", () -> fragment(meal.getSupportFragmentManager(), PartClassFragment.class)).getView());
        await("拍黄瓜 on the menu", () -> row(menu.rvDetail, "拍黄瓜")).findViewById(R.id.btn_add).performClick();
        menu.ivClose.performClick();
        await("拍黄瓜 in the package", () -> row(parts.rlItems, "拍黄瓜"));
        // the package is confirmed; the cart gets it and the bill has it with its part
        FakePosServer.tap(parts.getRoot(), "确定");
        await("the package screen closing", () -> meal.isFinishing() ? true : null);
        shadowOf(activity).receiveResult(started.intent, shadowOf(meal).getResultCode(), shadowOf(meal).getResultIntent());
        await("自选套餐 in the cart", () -> activity.getShopCards().isEmpty() ? null : true);
        JsonObject line = send(activity).get(0).getAsJsonObject();
        assertEquals(5001L, line.get("itemId").getAsLong());
        assertEquals("拍黄瓜", line.getAsJsonArray("pkgList").get(0).getAsJsonObject().get("itemName").getAsString());
    }

    /** From the stand-in's archive, downloaded from a 1.3.6.98 server (the version whose download asks for the package library,
     *  itempkgage): 套餐库 lists the label 单人餐, which picked and 提交 lists its package 自选套餐; the fixed package 宫保鸡丁套餐 (pkglist)
     *  opens its set-meal screen with its parts set, whose 确定 puts it in the cart, and it is ordered with them. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void theArchivesPackageLibraryAndFixedPackageAreOrdered() throws Exception {
        server.stop();
        server = FakePosServer.standIn("version.protocolVersion=1.3.6.98");
        pointAt(server.baseUrl() + "/");
        try {
            FakePosServer.downloadArchive();
            AddOrderActivity activity = openTable();
            FakePosServer.tap(activity.getWindow().getDecorView(), "套餐库");
            ItemPkgageActivity library = Robolectric.buildActivity(ItemPkgageActivity.class,
                    await("the package library", () -> shadowOf(activity).getNextStartedActivityForResult()).intent).setup().get();
            await("单人餐", () -> FakePosServer.shows(library.getWindow().getDecorView(), "单人餐") ? true : null);
            FakePosServer.tap(library.getWindow().getDecorView(), "单人餐");
            FakePosServer.tap(library.getWindow().getDecorView(), "提交");
            await("自选套餐", () -> FakePosServer.shows(library.getWindow().getDecorView(), "自选套餐") ? true : null);

            await("the fixed package", () -> row(activity.findViewById(R.id.rv_detail), "宫保鸡丁套餐")).findViewById(R.id.btn_add).performClick();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            AddMealActivityKt meal = Robolectric.buildActivity(AddMealActivityKt.class, started.intent).setup().get();
            // the parts load off the main thread; 确定 is tapped once 米饭 shows
            await("the set meal's parts", () -> FakePosServer.shows(meal.getWindow().getDecorView(), "米饭") ? true : null);
            FakePosServer.tap(meal.getWindow().getDecorView(), "确定");
            shadowOf(activity).receiveResult(started.intent, shadowOf(meal).getResultCode(), shadowOf(meal).getResultIntent());
            JsonObject line = send(activity).get(0).getAsJsonObject();
            assertEquals(5002L, line.get("itemId").getAsLong());
            assertEquals(2, line.getAsJsonArray("pkgList").size());
        } finally {
            db().clearAllTables();
        }
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void dishesCopiedFromAnotherTableAreOrdered() throws Exception {
        // a server that edits orders from the cart (1.1.5 on); table A02 has 拍黄瓜 on its bill and the table map (tcb_seat) shows it in use
        AppPrefs.setServerVersion("1.4.6");
        post(server, "openbill", "{\"pointId\":102,\"peopleQty\":2}");
        post(server, "addorder", "{\"pointId\":102,\"items\":[{\"itemId\":2001,\"qty\":1}]}");
        DbSeat a02 = new DbSeat();
        a02.setId(102L);
        a02.setCode("A02");
        a02.setName("A02");
        a02.setDisplayName("A02");
        a02.setAreaId(1);
        a02.setPointState(2);
        db().seatDao().insertAll(Arrays.asList(a02));
        AddOrderActivity activity = orderKungPao();

        // the cart's 更多 lists 复制菜品, which opens the table picker
        FragmentShopCardBinding cart = openCart(activity);
        // 更多 is drawn before the functions load and only then opens its menu: wait for the functions shown beside it
        await("the cart's functions", () -> cart.recyclerMoreFunctions.getAdapter().getItemCount() > 0 && cart.btnMore.getVisibility() == View.VISIBLE ? true : null);
        cart.btnMore.performClick();
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(more.getContentView().findViewById(R.id.rv_function), R.id.btn_item, "复制菜品").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectCopyGuestActivity.class.getName(), pick.intent.getComponent().getClassName());
        SelectCopyGuestActivity picker = Robolectric.buildActivity(SelectCopyGuestActivity.class, pick.intent).setup().get();

        // A02 is picked and confirmed; its dishes are listed, 拍黄瓜 is checked and confirmed
        FragmentSelectCopyGuestBinding tables = DataBindingUtil.getBinding(await("the picker", () -> fragment(picker.getSupportFragmentManager(), SelectCopyGuestFragmentKt.class)).getView());
        await("the table A02", () -> row(tables.rvMain, "A02")).performClick();
        FakePosServer.tap(tables.getRoot(), "确定");
        // the table list can come once more from the database some 50 ms after it is first drawn (Room, as it starts
        // watching tcb_seat), and a new list drops the pick (确定 then says 请选择目标客位): A02 is picked again, as a
        // person would, until 确定 closes the picker
        await("the picker closing", () -> {
            if (!picker.isFinishing()) {
                row(tables.rvMain, "A02").performClick();
                FakePosServer.tap(tables.getRoot(), "确定");
            }
            return picker.isFinishing() ? true : null;
        });
        shadowOf(activity).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        ShadowActivity.IntentForResult copy = shadowOf(activity).getNextStartedActivityForResult();
        CopyItemActivity copier = Robolectric.buildActivity(CopyItemActivity.class, copy.intent).setup().get();
        CopyItemBinding dishes = DataBindingUtil.getBinding(((ViewGroup) copier.findViewById(android.R.id.content)).getChildAt(0));
        await("拍黄瓜 of A02", () -> row(dishes.rvItems, "1.拍黄瓜")).findViewById(R.id.rl).performClick();
        FakePosServer.tap(dishes.getRoot(), "确定");
        shadowOf(activity).receiveResult(copy.intent, shadowOf(copier).getResultCode(), shadowOf(copier).getResultIntent());

        // the cart has both dishes, and so has this table's bill
        await("拍黄瓜 in the cart", () -> row(cart.recyclerShopCard, "拍黄瓜"));
        JsonArray items = send(activity);
        assertEquals(2, items.size());
        assertEquals(2001L, items.get(1).getAsJsonObject().get("itemId").getAsLong());
    }

    @Test
    public void theMoreMenuOffersCopyInMultiItemModeAndNoJuHeWithoutItsRight() throws Exception {
        // multi-item mode on (ConfigUtil's "isMultiItemMode"), no JuHe coupon right; a server that edits orders (1.2.5 on) shows 更多
        SpUtils.getInstance(RuntimeEnvironment.getApplication(), "cy7").putBoolean("isMultiItemMode", true);
        AppPrefs.setServerVersion("1.4.6");
        AddOrderActivity activity = openTable();
        FragmentAddOrderClazzBinding screen = DataBindingUtil.getBinding(fragment(activity.getSupportFragmentManager(), ClassFragmentKt.class).getView());
        FakePosServer.tap(screen.getRoot(), "更多");
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(View.GONE, menu.findViewById(R.id.tv_verify_juhe).getVisibility());
        // 复制菜品 shows and opens the table picker
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tv_copy_item).getVisibility());
        menu.findViewById(R.id.tv_copy_item).performClick();
        assertEquals(SelectCopyGuestActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aDishFoundBySearchJoinsTheCartAndALineDeletedThereIsNotOrdered() throws Exception {
        // a dish already in the cart; the search opened after it lists what is typed
        AddOrderActivity activity = orderKungPao();
        FragmentAddOrderClazzBinding screen = DataBindingUtil.getBinding(fragment(activity.getSupportFragmentManager(), ClassFragmentKt.class).getView());
        screen.llFake.performClick();
        FragmentAddOrderSearchBinding search = DataBindingUtil.getBinding(await("the search", () -> fragment(activity.getSupportFragmentManager(), SearchFragment.class)).getView());
        search.etSearch.setText("拍");
        // the search runs once typing has paused for 400 ms, counted from when it starts listening to the field, which it
        // does through an io thread, at times after the typing: the app's clock moves on while 拍黄瓜 is awaited
        await("拍黄瓜 found", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return row(search.rvSearch, "拍黄瓜");
        }).findViewById(R.id.btn_add).performClick();
        await("拍黄瓜 in the cart", () -> activity.getShopCards().size() == 2 ? true : null);
        assertEquals(2001L, activity.getShopCards().get(1).getId());

        // the cart line 宫保鸡丁's 删除 takes it out: the bill gets 拍黄瓜 alone
        TextView delete = row(openCart(activity).recyclerShopCard, "宫保鸡丁").findViewById(R.id.tv_del);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        await("宫保鸡丁 out of the cart", () -> activity.getShopCards().size() == 1 ? true : null);
        JsonArray items = send(activity);
        assertEquals(1, items.size());
        assertEquals(2001L, items.get(0).getAsJsonObject().get("itemId").getAsLong());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aFullGiftPlanReachedAddsItsGiftToTheOrder() throws Exception {
        // full gifts on the server (1.3.1 on) and allowed to the employee; the plan 满30赠米饭 (posserver-data.json)
        AppPrefs.setServerVersion("1.4.6");
        AppPrefs.setSysConfigResponse(new Gson().fromJson("{\"fullGiftAuth\":1}", SysConfigResponseKt.class));
        AddOrderActivity activity = orderKungPao();

        // 38 reaches the plan: the cart's 满赠 opens it with its gift 米饭 picked (the plan's default), which is confirmed
        FragmentShopCardBinding cart = openCart(activity);
        cartFunction(cart, "满赠");
        ShadowActivity.IntentForResult plans = await("the full-gift screen", () -> shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(FullGiftActivity.class.getName(), plans.intent.getComponent().getClassName());
        FullGiftActivity gifts = Robolectric.buildActivity(FullGiftActivity.class, plans.intent).setup().get();
        assertTrue(FakePosServer.shows(gifts.getWindow().getDecorView(), "满30赠米饭"));
        View rice = await("米饭 picked", () -> row(gifts.findViewById(R.id.rv_other_detail), "1 .米饭"));
        assertEquals("1", ((TextView) rice.findViewById(R.id.tv_num)).getText().toString());
        FakePosServer.tap(gifts.getWindow().getDecorView(), "确定");
        shadowOf(activity).receiveResult(plans.intent, shadowOf(gifts).getResultCode(), shadowOf(gifts).getResultIntent());

        // the cart and the bill get 米饭 free, under the plan
        await("the gift in the cart", () -> row(cart.recyclerShopCard, "[赠]米饭"));
        JsonArray items = send(activity);
        JsonObject gift = items.get(1).getAsJsonObject();
        assertEquals(3001L, gift.get("itemId").getAsLong());
        assertEquals(7L, gift.get("fullGiftId").getAsLong());
        assertEquals(0.0, gift.get("subTotal").getAsDouble(), 0.001);
    }

    /** With the full-gift right on a 1.3.9 server, 下单 asks for the plans the cart reaches first: an empty cart is refused with
     *  没有加单数据; 宫保鸡丁 (38) past 满30赠米饭 opens the gift page, and the gift picked there is ordered with it. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void placingAnOrderPastAFullGiftPlanOpensItsGiftPage() throws Exception {
        AppPrefs.setServerVersion("1.3.9");
        AppPrefs.setSysConfigResponse(new Gson().fromJson("{\"fullGiftAuth\":1}", SysConfigResponseKt.class));
        AddOrderActivity activity = openTable();
        FakePosServer.tap(FakePosServer.content(activity), "下单");
        await("the refusal", () -> "没有加单数据".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()) ? true : null);
        await("the dish 宫保鸡丁", () -> row(activity.findViewById(R.id.rv_detail), "宫保鸡丁")).findViewById(R.id.btn_add).performClick();
        await("宫保鸡丁 in the cart", () -> activity.getShopCards().isEmpty() ? null : true);
        FakePosServer.tap(FakePosServer.content(activity), "下单");
        ShadowActivity.IntentForResult plans = await("the gift page", () -> shadowOf(activity).getNextStartedActivityForResult());
        FullGiftActivity gifts = Robolectric.buildActivity(FullGiftActivity.class, plans.intent).setup().get();
        FakePosServer.tap(gifts.getWindow().getDecorView(), "确定");
        shadowOf(activity).receiveResult(plans.intent, shadowOf(gifts).getResultCode(), shadowOf(gifts).getResultIntent());
        button(await("the order-directly prompt", () -> dialog(activity)).getView()).performClick();
        JsonObject gift = billed().get(1).getAsJsonObject();
        assertEquals(3001L, gift.get("itemId").getAsLong());
        assertEquals(7L, gift.get("fullGiftId").getAsLong());
    }

    @Test
    public void aServeWaySetInBulkReachesTheCheckedDishes() throws Exception {
        // a server that edits orders from the cart (1.1.5 on); the serve way 先上 of the archive (posserver-data.json)
        AppPrefs.setServerVersion("1.4.6");
        DbServeWay first = new DbServeWay();
        first.setId(3);
        first.setCode("03");
        first.setName("先上");
        db().serveWayDao().insertAll(Arrays.asList(first));
        AddOrderActivity activity = orderKungPao();

        // the cart's 批量 shows the bulk bar and a box on each line; the checked line's 做法 opens the bulk request screen
        FragmentShopCardBinding cart = openCart(activity);
        cartFunction(cart, "批量");
        await("the bulk bar", () -> cart.layoutBulk.getVisibility() == View.VISIBLE ? true : null);
        View line = row(cart.recyclerShopCard, "宫保鸡丁");
        line.findViewById(R.id.checkBox).performClick();
        line.findViewById(R.id.btn_request).performClick();
        ShadowActivity.IntentForResult bulk = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(RequestBulkActivity.class.getName(), bulk.intent.getComponent().getClassName());
        RequestBulkActivity request = Robolectric.buildActivity(RequestBulkActivity.class, bulk.intent).setup().get();

        // 上菜方式 lists 先上, which is picked and confirmed
        ActivityRequestBulkBinding screen = DataBindingUtil.getBinding(((ViewGroup) request.findViewById(android.R.id.content)).getChildAt(0));
        screen.serveRadio.performClick();
        FragmentRequestServerBulkBinding ways = DataBindingUtil.getBinding(await("the serve ways", () -> fragment(request.getSupportFragmentManager(), ServeBulkFragment.class)).getView());
        await("先上", () -> row(ways.rvServe, "先上")).performClick();
        screen.submitText.performClick();
        await("the bulk screen closing", () -> request.isFinishing() ? true : null);
        shadowOf(activity).receiveResult(bulk.intent, shadowOf(request).getResultCode(), shadowOf(request).getResultIntent());

        // the checked line is served first, on the bill too
        await("先上 on the line", () -> Long.valueOf(3).equals(activity.getShopCards().get(0).getServeWayId()) ? true : null);
        JsonObject sent = send(activity).get(0).getAsJsonObject();
        assertEquals(3L, sent.get("serveWayId").getAsLong());
        assertEquals("先上", sent.get("serveWayName").getAsString());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aTemporaryMethodAddedInBulkReachesTheCheckedDishes() throws Exception {
        // a server with temporary methods charged by kind and count (1.3.9)
        AppPrefs.setServerVersion("1.3.9");
        AddOrderActivity activity = orderKungPao();
        FragmentShopCardBinding cart = openCart(activity);
        cartFunction(cart, "批量");
        await("the bulk bar", () -> cart.layoutBulk.getVisibility() == View.VISIBLE ? true : null);
        View line = row(cart.recyclerShopCard, "宫保鸡丁");
        line.findViewById(R.id.checkBox).performClick();
        line.findViewById(R.id.btn_request).performClick();
        ShadowActivity.IntentForResult bulk = shadowOf(activity).getNextStartedActivityForResult();
        RequestBulkActivity request = Robolectric.buildActivity(RequestBulkActivity.class, bulk.intent).setup().get();
        View root = request.getWindow().getDecorView();

        // on the 临时 page 少盐 is typed, 加价 turned on with 5, 按数量加价 (ticked with 加价) unticked, and 提交 tapped
        FakePosServer.tap(root, "临时");
        // the page loads the server's temporary methods; their answer clears the form, so it is typed once they are in
        RequestBulkViewModel bulkModel = ViewModelProviders.of(request).get(RequestBulkViewModel.class);
        await("the temporary methods loaded", () -> bulkModel.getMethodsLive().getValue());
        await("the temporary method form", () -> shownField(root, "请输入做法名称")).setText("少盐");
        FakePosServer.tap(root, "加价");
        EditText amount = shownField(root, "请输入金额");
        amount.setText("5");
        FakePosServer.tap(root, "按数量加价");
        assertEquals("5", amount.getText().toString());
        FakePosServer.tap(root, "提交");

        // the server keeps 少盐 at 5, not by the count; it is picked, and 确定 takes it to the checked line and the bill
        await("少盐 picked", () -> FakePosServer.shows(root, "少盐\n+5") ? true : null);
        JsonObject kept = JsonParser.parseString(post(server, "updatetempmethod", "{\"type\":1}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("methodList").get(0).getAsJsonObject();
        assertEquals("少盐", kept.get("name").getAsString());
        assertEquals(5.0, kept.get("fee").getAsDouble(), 0.001);
        assertEquals(0, kept.get("isRelaCount").getAsInt());
        FakePosServer.tap(root, "确定");
        await("the bulk screen closing", () -> request.isFinishing() ? true : null);
        shadowOf(activity).receiveResult(bulk.intent, shadowOf(request).getResultCode(), shadowOf(request).getResultIntent());
        await("少盐 on the line", () -> activity.getShopCards().get(0).getMethods() != null && !activity.getShopCards().get(0).getMethods().isEmpty() ? true : null);
        JsonObject sent = send(activity).get(0).getAsJsonObject();
        assertEquals("少盐", sent.getAsJsonArray("methodList").get(0).getAsJsonObject().get("name").getAsString());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aCombinedDishIsOrderedWithTheDishJoinedToIt() throws Exception {
        // a server that takes combined dishes (1.1.2 on)
        AppPrefs.setServerVersion("1.4.6");
        AddOrderActivity activity = openTable();
        // 宫保鸡丁's 拼 opens the combining screen, where 拍黄瓜 is joined to it
        FakePosServer.tap(await("the dish 宫保鸡丁", () -> row(activity.findViewById(R.id.rv_detail), "宫保鸡丁")), "拼");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SplellingActivity.class.getName(), started.intent.getComponent().getClassName());
        SplellingActivity combine = Robolectric.buildActivity(SplellingActivity.class, started.intent).setup().get();
        await("拍黄瓜 to join", () -> row(combine.findViewById(R.id.rv_items), "拍黄瓜")).findViewById(R.id.iv_splelling).performClick();
        await("拍黄瓜 joined", () -> row(combine.findViewById(R.id.rv_detail), "拍黄瓜"));
        FakePosServer.tap(combine.getWindow().getDecorView(), "确定");
        shadowOf(activity).receiveResult(started.intent, shadowOf(combine).getResultCode(), shadowOf(combine).getResultIntent());

        // the cart has the combined dish; the bill has both dishes, marked as one combined dish
        await("the combined dish in the cart", () -> activity.getShopCards().isEmpty() ? null : true);
        JsonArray items = send(activity);
        assertEquals(2, items.size());
        assertEquals(1001L, items.get(0).getAsJsonObject().get("itemId").getAsLong());
        assertEquals(2001L, items.get(1).getAsJsonObject().get("itemId").getAsLong());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aCombinedDishIsOrderedInTheSizeAndMethodPickedInItsDialog() throws Exception {
        // 水煮鱼, combinable, with its sizes 大份 (the default) and 小份, its make method 微辣 and its price plan, as the
        // archive download stores them (posserver-data.json)
        AppPrefs.setServerVersion("1.4.6");
        insertSizedFish(true);
        DbItemMethod mild = new DbItemMethod();
        mild.setId(601L);
        mild.setItemId(1003L);
        mild.setCode("601");
        mild.setName("微辣");
        mild.setFee(0.0);
        db().itemMethodDao().insertAll(Arrays.asList(mild));
        AddOrderActivity activity = openTable();

        // 水煮鱼's 拼 first asks for its size and method: 小份 and 微辣 are tapped, then 确定
        FakePosServer.tap(await("the dish 水煮鱼", () -> row(activity.findViewById(R.id.rv_detail), "水煮鱼")), "拼");
        View ask = await("the size and method dialog", () -> dialog(activity)).getDialog().getWindow().getDecorView();
        FakePosServer.tap(ask, "小份");
        await("the small size's price", () -> FakePosServer.shows(ask, "￥68") ? true : null);
        FakePosServer.tap(ask, "微辣");
        FakePosServer.tap(ask, "确定");

        // the combining screen opens on 水煮鱼 in that size, where 拍黄瓜 is joined to it
        ShadowActivity.IntentForResult started = await("the combining screen", () -> shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(SplellingActivity.class.getName(), started.intent.getComponent().getClassName());
        SplellingActivity combine = Robolectric.buildActivity(SplellingActivity.class, started.intent).setup().get();
        await("水煮鱼 in the small size to combine", () -> row(combine.findViewById(R.id.rv_detail), "水煮鱼_小份"));
        await("拍黄瓜 to join", () -> row(combine.findViewById(R.id.rv_items), "拍黄瓜")).findViewById(R.id.iv_splelling).performClick();
        await("拍黄瓜 joined", () -> row(combine.findViewById(R.id.rv_detail), "拍黄瓜"));
        FakePosServer.tap(combine.getWindow().getDecorView(), "确定");
        shadowOf(activity).receiveResult(started.intent, shadowOf(combine).getResultCode(), shadowOf(combine).getResultIntent());

        // the bill has 水煮鱼 in the small size with 微辣, at the small size's price, and 拍黄瓜 joined to it
        await("the combined dish in the cart", () -> activity.getShopCards().isEmpty() ? null : true);
        JsonArray items = send(activity);
        assertEquals(2, items.size());
        JsonObject combined = items.get(0).getAsJsonObject();
        assertEquals(1003L, combined.get("itemId").getAsLong());
        assertEquals(102L, combined.get("itemSizeId").getAsLong());
        assertEquals(68.0, combined.get("subTotal").getAsDouble(), 0.001);
        assertEquals("微辣", combined.getAsJsonArray("methodList").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(2001L, items.get(1).getAsJsonObject().get("itemId").getAsLong());
    }

    /** The shown field of a form with this hint, or null. */
    private static EditText shownField(View v, String hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = shownField(((ViewGroup) v).getChildAt(i), hint);
                if (e != null) return e;
            }
        return null;
    }

    @Test
    public void aTemporaryDishTypedOnTheFormIsOrderedUnderItsNameAndPrice() throws Exception {
        // a temporary dish class (its tempItemID the dish temporary dishes are ordered as) and the units, as the archive download stores them
        FakePosServer.storeTempDishClass();
        AddOrderActivity activity = openTable();

        // the dish list's 添加临时菜 opens the temporary dish form
        await("添加临时菜", () -> row(activity.findViewById(R.id.rv_detail), "添加临时菜")).findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(TempAddActivityKt.class.getName(), started.intent.getComponent().getClassName());
        TempAddActivityKt form = Robolectric.buildActivity(TempAddActivityKt.class, started.intent).setup().get();
        View root = form.findViewById(android.R.id.content);

        // 小类 临时菜 and 单位 例 are picked from their lists, the name and price typed, and 确定 tapped
        shownField(root, "请选择小类").performClick();
        RadioListDialog<?> classes = await("the class list", () -> fragment(form.getSupportFragmentManager(), RadioListDialog.class));
        View classList = classes.getDialog().getWindow().getDecorView();
        await("临时菜 listed", () -> FakePosServer.shows(classList, "临时菜") ? true : null);
        FakePosServer.tap(classList, "临时菜");
        shownField(root, "请选择单位").performClick();
        SingleChoseBottomDialog<?> units = await("the unit list", () -> fragment(form.getSupportFragmentManager(), SingleChoseBottomDialog.class));
        View unitList = units.getDialog().getWindow().getDecorView();
        await("例 listed", () -> FakePosServer.shows(unitList, "例") ? true : null);
        FakePosServer.tap(unitList, "例");
        shownField(root, "请输入菜品名称").setText("酸辣汤");
        shownField(root, "请输入价格").setText("18");
        FakePosServer.tap(root, "确定");
        await("the form closing", () -> form.isFinishing() ? true : null);
        shadowOf(activity).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        // the bill has it under its typed name, price and unit
        await("酸辣汤 in the cart", () -> activity.getShopCards().isEmpty() ? null : true);
        JsonObject line = send(activity).get(0).getAsJsonObject();
        assertEquals(9001L, line.get("itemId").getAsLong());
        assertEquals("酸辣汤", line.get("itemName").getAsString());
        assertEquals(18.0, line.get("subTotal").getAsDouble(), 0.001);
        assertEquals("例", line.get("unitName").getAsString());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aSideDishChosenForADishIsOrderedWithIt() throws Exception {
        // side dishes on (1.4.2 on): the head office's more-eat setting and the employee's right; 宫保鸡丁 takes 米饭 as its side
        // (isPeicai and the archive's itemmoreeat, posserver-data.json)
        AppPrefs.setServerVersion("1.4.6");
        AppPrefs.setGetVersionResponse(new Gson().fromJson("{\"smallVersionMap\":{\"itemMoreEat\":\"1\"}}", GetVersionResponse.class));
        AppPrefs.setSysConfigResponse(new Gson().fromJson("{\"itemMoreEatAuth\":1}", SysConfigResponseKt.class));
        db().itemDao().deleteAll();
        DbItemBean kungPao = dish(1001, "宫保鸡丁", 38.0, 10L);
        kungPao.setPeicai(true);
        db().itemDao().insertAll(Arrays.asList(kungPao, dish(3001, "米饭", 2.0, 20L)));
        cn.com.pelribex.cy7.model.db.tables.DbItemMoreEat rice = new cn.com.pelribex.cy7.model.db.tables.DbItemMoreEat();
        rice.setId(1L);
        rice.setItemId(1001L);
        rice.setMoreEatId(3001L);
        db().itemMoreEatDao().insertAll(Arrays.asList(rice));
        AddOrderActivity activity = openTable();

        // 宫保鸡丁's 配 opens the side order screen, where 米饭 is added to it
        FakePosServer.tap(await("the dish 宫保鸡丁", () -> row(activity.findViewById(R.id.rv_detail), "宫保鸡丁")), "配");
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SideOrderActivity.class.getName(), started.intent.getComponent().getClassName());
        SideOrderActivity side = Robolectric.buildActivity(SideOrderActivity.class, started.intent).setup().get();
        await("米饭 offered", () -> row(side.findViewById(R.id.rv_items), "米饭")).findViewById(R.id.iv_splelling).performClick();
        await("米饭 added as its side", () -> row(side.findViewById(R.id.rv_detail), "(配)米饭"));
        FakePosServer.tap(side.getWindow().getDecorView(), "确定");
        shadowOf(activity).receiveResult(started.intent, shadowOf(side).getResultCode(), shadowOf(side).getResultIntent());

        // the bill has the dish and its side dish
        await("the dish with its side in the cart", () -> activity.getShopCards().isEmpty() ? null : true);
        JsonArray items = send(activity);
        assertEquals(2, items.size());
        assertEquals(1001L, items.get(0).getAsJsonObject().get("itemId").getAsLong());
        JsonObject sideLine = items.get(1).getAsJsonObject();
        assertEquals(3001L, sideLine.get("itemId").getAsLong());
        assertEquals(2.0, sideLine.get("subTotal").getAsDouble(), 0.001);
    }

    /** The lines of 宫保鸡丁 (SubItemDialog, opened as the dish's minus opens it when it has several): a tap on a line's
     *  name opens the split dialog, where 1 is split off. */
    private static void splitOneOffALineOfKungPao(AddOrderActivity activity) throws Exception {
        SubItemDialog lines = SubItemDialog.Companion.newInstance(1001);
        lines.show(activity.getSupportFragmentManager(), "SubItemDialog");
        await("the line", () -> lines.getView() == null ? null : row(lines.getView().findViewById(R.id.rl_items), "宫保鸡丁")).findViewById(R.id.tv_name).performClick();
        SplitDialog split = await("the split dialog", () -> (SplitDialog) lines.getChildFragmentManager().findFragmentByTag("splitDialog"));
        DialogSplitBinding d = DataBindingUtil.getBinding(split.getView());
        d.etInput.setText("1");
        d.btnConfirm.performClick();
    }

    /** The lines of a dish: a tap on a line's name opens the split dialog, and 1 split off the line of 2 leaves two
     *  lines of 1. */
    @Test
    public void aLineInTheDishsLinesIsSplitFromItsName() throws Exception {
        AddOrderActivity activity = openTable();
        View kungPao = await("the dish 宫保鸡丁", () -> row(activity.findViewById(R.id.rv_detail), "宫保鸡丁"));
        kungPao.findViewById(R.id.btn_add).performClick();
        kungPao.findViewById(R.id.btn_add).performClick();
        await("a line of 2 in the cart", () -> activity.getShopCards().size() == 1 && activity.getShopCards().get(0).getQty() == 2 ? true : null);
        splitOneOffALineOfKungPao(activity);
        await("two lines of 1", () -> activity.getShopCards().size() == 2 ? true : null);
        assertEquals(1.0, activity.getShopCards().get(0).getQty(), 0.0);
        assertEquals(1.0, activity.getShopCards().get(1).getQty(), 0.0);
    }

    /** The lines of 宫保鸡丁 with 鱼香肉丝 (热菜 too) ahead of them in the cart: the split of a line's name splits that
     *  line of 宫保鸡丁, not the cart's line at the same place (鱼香肉丝). */
    @Test
    public void aSplitInTheDishsLinesSplitsThatDishsLine() throws Exception {
        db().itemDao().insertAll(Arrays.asList(dish(1002, "鱼香肉丝", 28.0, 10L)));
        AddOrderActivity activity = openTable();
        await("the dish 鱼香肉丝", () -> row(activity.findViewById(R.id.rv_detail), "鱼香肉丝")).findViewById(R.id.btn_add).performClick();
        View kungPao = await("the dish 宫保鸡丁", () -> row(activity.findViewById(R.id.rv_detail), "宫保鸡丁"));
        kungPao.findViewById(R.id.btn_add).performClick();
        kungPao.findViewById(R.id.btn_add).performClick();
        await("鱼香肉丝 and a line of 2 in the cart", () -> activity.getShopCards().size() == 2 && activity.getShopCards().get(1).getQty() == 2 ? true : null);
        splitOneOffALineOfKungPao(activity);
        await("three lines", () -> activity.getShopCards().size() == 3 ? true : null);
        assertEquals(2, activity.getShopCards().stream().filter(c -> c.getId() == 1001 && c.getQty() == 1).count());
    }
}
