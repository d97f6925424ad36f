package cn.com.pelribex.cy7.activity.limit;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import com.google.gson.Gson;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.databinding.DialogLimitBinding;
import cn.com.pelribex.cy7.databinding.DialogLimitBingshengBinding;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.http.bean.response.LoginResponseKt;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.model.db.tables.DbItemBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemClassBean;
import cn.com.pelribex.cy7.model.db.tables.DbItemSize;
import cn.com.pelribex.cy7.model.db.tables.DbSize;
import cn.com.pelribex.cy7.utils.ConfigStore;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.http.bean.response.SysConfigResponseKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.Arrays;
import static org.robolectric.Shadows.shadowOf;
import posserver.PosServer;

/** The limited-quantity screen starts from the limits the stand-in holds and submits new ones to it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LimitViewModelTest {

    private PosServer standIn;

    @After
    public void tearDown() throws Exception {
        if (standIn != null) standIn.stop();
        AppPrefs.setUserId(0);
        ConfigStore.INSTANCE.saveLoginResponse(new LoginResponseKt());
        // the archive database outlives a test in this JVM
        AppDataBase db = ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase();
        for (String table : new String[] {"tcb_item_class", "tcb_item", "tcb_item_size", "tcb_size"}) {
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
    }

    /** A limit of 水煮鱼 (大份) held by the stand-in, 3 left of 10: the screen's 列表 lists it with both counts. */
    @Test
    public void limitsOfTheServerAreListedWithTheirRest() throws Exception {
        startStandIn();
        FakePosServer.post(standIn, "itemlimitsubmit", "{\"newItemLimits\":[{\"itemId\":\"1003\",\"sizeId\":\"101\",\"type\":\"0\","
                + "\"isAutoRestore\":false,\"restQuantity\":3.0,\"limitQuantity\":10.0}]}");
        storeTheDish(true);
        // The drawer's drawer_limit starts it with a plain Intent.
        LimitActivity activity = Robolectric.setupActivity(LimitActivity.class);
        View root = activity.getWindow().getDecorView();
        FakePosServer.await(() -> FakePosServer.shows(root, "列表"));
        tap(root, "列表");
        View list = activity.findViewById(R.id.ll_content);
        FakePosServer.await(() -> FakePosServer.shows(list, "(大份)水煮鱼") && FakePosServer.shows(list, "10") && FakePosServer.shows(list, "3"));
    }

    /** A waiter (employee 1002): + on 水煮鱼 (大份)'s limit (rest 1 -> 2) and 提交, with the manager's auth code asked for: the stand-in holds 2 left. */
    @Test
    public void limitSetOnADishIsSubmittedWithTheAuthCode() throws Exception {
        LimitActivity activity = openOnOneDish();
        View dialog = dialogView(activity, "LimitDialog");
        DialogLimitBinding limit = DataBindingUtil.getBinding(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LimitDialog")).getView());
        limit.ivExtra.performClick(); // +: rest 1 -> 2
        assertTrue(FakePosServer.shows(dialog, "2"));
        tap(dialog, "确定");

        JsonObject held = submitWithAuthCode(activity);
        assertEquals(2.0, held.get("restQuantity").getAsDouble(), 0.001);
    }

    /** A Bingsheng store (its limit screen opens LimitBingShengDialog): 手动重置 (restore type 0) and + (rest 2), submitted by a waiter with the
     *  manager's auth code: the stand-in holds the restore type, the auto restore and the rest. */
    @Test
    public void bingshengLimitCarriesItsRestoreTypeAndAutoRestore() throws Exception {
        // as login stores it: a Bingsheng store, whose limit screen opens LimitBingShengDialog
        ConfigStore.INSTANCE.saveLoginResponse(new Gson().fromJson("{\"bingshengFlg\":1}", LoginResponseKt.class));
        LimitActivity activity = openOnOneDish();
        View dialog = dialogView(activity, "selectSelloutDialog");
        tap(dialog, "手动重置"); // restore type 0 (manual), a radio
        DialogLimitBingshengBinding limit = DataBindingUtil.getBinding(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("selectSelloutDialog")).getView());
        limit.ivExtra.performClick(); // +: rest 1 -> 2
        tap(dialog, "确定"); // tvConfirm

        JsonObject held = submitWithAuthCode(activity);
        assertEquals("0", held.get("type").getAsString());
        assertTrue(held.get("isAutoRestore").getAsBoolean());
        assertEquals(2.0, held.get("restQuantity").getAsDouble(), 0.001);
    }

    /** A limit set on the stand-in's dish and submitted: the screen opened again marks the dish with the rest set. */
    @Test
    public void submittedLimitShowsOnTheScreenOpenedAgain() throws Exception {
        startStandIn();
        storeTheDish(false);
        LimitActivity activity = tapTheDish("宫保鸡丁");
        View dialog = dialogView(activity, "LimitDialog");
        DialogLimitBinding limit = DataBindingUtil.getBinding(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LimitDialog")).getView());
        limit.ivExtra.performClick(); // +: rest 1 -> 2
        tap(dialog, "确定");
        tap(activity.getWindow().getDecorView(), "提交");
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);

        // the screen opened again (drawer_limit) shows the dish limited, 2 left
        LimitActivity again = Robolectric.setupActivity(LimitActivity.class);
        View root = again.getWindow().getDecorView();
        FakePosServer.await(() -> {
            View name = FakePosServer.withText(root, "宫保鸡丁");
            View rest = name == null ? null : ((View) name.getParent().getParent()).findViewById(R.id.tv_limit);
            return rest != null && rest.getVisibility() == View.VISIBLE && "限 2".contentEquals(((TextView) rest).getText());
        });
    }

    /** 更多 → 批量沽清 (a Bingsheng store, with the sold-out right): the first dish tapped asks its period, each further one
     *  takes the same; submitted, both are sold out (0 left) for the day on the stand-in. */
    @Test
    public void dishesTappedInBulkSellOutAreSoldOutTogether() throws Exception {
        ConfigStore.INSTANCE.saveLoginResponse(new Gson().fromJson("{\"bingshengFlg\":1}", LoginResponseKt.class));
        AppPrefs.setSysConfigResponse(new Gson().fromJson("{\"itemSelloutAuth\":1}", SysConfigResponseKt.class));
        startStandIn();
        storeTheDish(false);
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().itemClazzDao().insertAll(Collections.singletonList(FakePosServer.dishClass(20, "凉菜")));
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().itemDao().insertAll(Collections.singletonList(FakePosServer.dish(2001, "拍黄瓜", 12.0, 20L)));
        try {
            LimitActivity activity = Robolectric.setupActivity(LimitActivity.class);
            View root = activity.getWindow().getDecorView();
            FakePosServer.await(() -> FakePosServer.shows(root, "拍黄瓜"));
            tap(root, "更多");
            tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "批量沽清");
            tap(root, "宫保鸡丁");
            tap(dialogView(activity, "LimitDialog"), "当天");
            tap(root, "拍黄瓜");
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("LimitDialog") == null);
            tap(root, "提交");
            FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);

            JsonArray limited = JsonParser.parseString(FakePosServer.post(standIn, "itemlimit", "{}"))
                    .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("itemLimits");
            assertEquals(2, limited.size());
            for (String id : Arrays.asList("1001", "2001")) {
                JsonObject l = null;
                for (int i = 0; i < limited.size(); i++) if (id.equals(limited.get(i).getAsJsonObject().get("itemId").getAsString())) l = limited.get(i).getAsJsonObject();
                assertEquals(id, 0.0, l.get("restQuantity").getAsDouble(), 0.001);
                assertEquals(id, "2", l.get("type").getAsString());
            }
        } finally {
            AppPrefs.setSysConfigResponse(new SysConfigResponseKt());
        }
    }

    private void startStandIn() throws Exception {
        standIn = new PosServer(0).start();
        pointAt(standIn.baseUrl() + "/");
    }

    /** The stand-in, a waiter logged in (李服务员, employee 2), 水煮鱼 (大份) in the archive, the limit screen open on it and the dish tapped. */
    private LimitActivity openOnOneDish() throws Exception {
        startStandIn();
        AppPrefs.setUserId(2);
        storeTheDish(true);
        return tapTheDish("(大份)水煮鱼");
    }

    /** One dish of the archive (class 10; the stand-in's 宫保鸡丁 1001 without sizes, or its 水煮鱼 1003 with size 101 "大份"), as the archive download stores it. */
    private static void storeTheDish(boolean sized) {
        AppDataBase db = ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase();
        DbItemClassBean clazz = new DbItemClassBean();
        clazz.setId(10L);
        clazz.setCode("10");
        clazz.setName("热菜");
        db.itemClazzDao().insertAll(Collections.singletonList(clazz));
        DbItemBean dish = new DbItemBean();
        dish.setId(sized ? 1003L : 1001L);
        dish.setCode(sized ? "1003" : "1001");
        dish.setName(sized ? "水煮鱼" : "宫保鸡丁");
        dish.setUnitName("份");
        dish.setStdPrice(38.0);
        dish.setSmallClassId(10L);
        dish.setIsShow(1);
        db.itemDao().insertAll(Collections.singletonList(dish));
        if (!sized) return;
        DbItemSize itemSize = new DbItemSize();
        itemSize.setId(101L);
        itemSize.setItemId(1003L);
        itemSize.setStdPrice(98.0);
        db.itemSizeDao().insertAll(Collections.singletonList(itemSize));
        DbSize size = new DbSize();
        size.setId(101L);
        size.setName("大份");
        db.sizeDao().insertAll(Collections.singletonList(size));
    }

    /** The limit screen as the drawer opens it, with the dish shown so tapped. */
    private static LimitActivity tapTheDish(String shown) throws Exception {
        LimitActivity activity = Robolectric.setupActivity(LimitActivity.class);
        View root = activity.getWindow().getDecorView();
        FakePosServer.await(() -> FakePosServer.shows(root, shown));

        tap(root, shown);
        FakePosServer.settle();
        return activity;
    }

    /** Submits the limits set; the stand-in refuses the waiter until the manager's auth code 2468 is keyed, then answers 限量成功.
     *  The limit the stand-in then holds for 水煮鱼 (大份). */
    private JsonObject submitWithAuthCode(LimitActivity activity) throws Exception {
        tap(activity.getWindow().getDecorView(), "提交"); // btnBulkClear -> resetAuth -> submitLimits("")
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("AuthorNumDialog") != null);
        View auth = dialogView(activity, "AuthorNumDialog");
        for (String key : new String[] {"2", "4", "6", "8", "确定"}) tap(auth, key); // 确定: tvConfirm
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null
                && FakePosServer.shows(dialogView(activity, "ConfirmDialog"), "限量成功"));

        JsonArray limited = JsonParser.parseString(FakePosServer.post(standIn, "itemlimit", "{}"))
                .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("itemLimits");
        for (int i = 0; i < limited.size(); i++)
            if ("1003".equals(limited.get(i).getAsJsonObject().get("itemId").getAsString())
                    && "101".equals(limited.get(i).getAsJsonObject().get("itemSizeId").getAsString())) return limited.get(i).getAsJsonObject();
        throw new AssertionError("no limit of 水煮鱼 (大份) on the stand-in: " + limited);
    }

    private static View dialogView(LimitActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }
}
