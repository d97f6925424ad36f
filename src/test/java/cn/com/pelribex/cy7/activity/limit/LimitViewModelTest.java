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

/** Job 87: the limited-quantity screen starts from the limits the server holds and submits a new one with an auth code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LimitViewModelTest {

    private final FakePosServer server = new FakePosServer();

    private PosServer standIn;

    @After
    public void tearDown() throws Exception {
        server.stop();
        if (standIn != null) standIn.stop();
        ConfigStore.INSTANCE.saveLoginResponse(new LoginResponseKt());
        // the archive database outlives a test in this JVM
        AppDataBase db = ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase();
        for (String table : new String[] {"tcb_item_class", "tcb_item", "tcb_item_size", "tcb_size"}) {
            db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
    }

    @Test
    public void limitsOfTheServerAreListedWithTheirRest() throws Exception {
        server.answer("itemlimit", "{\"result\":1,\"data\":{\"itemLimits\":["
                + "{\"itemId\":\"31\",\"itemName\":\"宫保鸡丁\",\"sizeName\":\"大份\",\"itemSizeId\":\"1\",\"type\":\"0\",\"isAutoRestore\":false,"
                + "\"restQuantity\":3.0,\"limitQuantity\":10.0}]}}").start();
        // The drawer's drawer_limit starts it with a plain Intent.
        LimitActivity activity = Robolectric.setupActivity(LimitActivity.class);
        View root = activity.getWindow().getDecorView();
        FakePosServer.await(() -> server.requests.size() > 0);
        FakePosServer.settle();
        tap(root, "列表");
        FakePosServer.await(() -> FakePosServer.shows(root, "(大份)宫保鸡丁"));

        assertTrue(FakePosServer.shows(root, "10") && FakePosServer.shows(root, "3"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/itemlimit", server.sentPath(0));
    }

    @Test
    public void limitSetOnADishIsSubmittedWithTheAuthCode() throws Exception {
        LimitActivity activity = openOnOneDish();
        View dialog = dialogView(activity, "LimitDialog");
        DialogLimitBinding limit = DataBindingUtil.getBinding(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("LimitDialog")).getView());
        limit.ivExtra.performClick(); // +: rest 1 -> 2
        assertTrue(FakePosServer.shows(dialog, "2"));
        tap(dialog, "确定");

        String body = submitWithAuthCode(activity);
        assertTrue(body, body.contains("\"authCode\":\"86\"") && body.contains("\"itemId\":\"1001\"")
                && body.contains("\"sizeId\":\"5\"") && body.contains("\"restQuantity\":2.0"));
    }

    @Test
    public void bingshengLimitCarriesItsRestoreTypeAndAutoRestore() throws Exception {
        // as login stores it: a Bingsheng store, whose limit screen opens LimitBingShengDialog
        ConfigStore.INSTANCE.saveLoginResponse(new Gson().fromJson("{\"bingshengFlg\":1}", LoginResponseKt.class));
        // there the screen also loads the sellouts, and sends them after the limits
        server.answer("itemsellout", "{\"result\":1,\"data\":{\"itemSellouts\":[]}}")
                .answer("itemselloutsubmit", "{\"result\":1,\"msg\":\"沽清成功\"}");
        LimitActivity activity = openOnOneDish();
        View dialog = dialogView(activity, "selectSelloutDialog");
        tap(dialog, "手动重置"); // restore type 0 (manual), a radio
        DialogLimitBingshengBinding limit = DataBindingUtil.getBinding(((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("selectSelloutDialog")).getView());
        limit.ivExtra.performClick(); // +: rest 1 -> 2
        tap(dialog, "确定"); // tvConfirm

        String body = submitWithAuthCode(activity);
        assertTrue(body, body.contains("\"itemId\":\"1001\"") && body.contains("\"type\":0")
                && body.contains("\"isAutoRestore\":true") && body.contains("\"restQuantity\":2.0")
                && body.contains("\"isLimitTime\":false"));
    }

    /** A limit set on the stand-in's dish and submitted: the screen opened again marks the dish with the rest set. */
    @Test
    public void submittedLimitShowsOnTheScreenOpenedAgain() throws Exception {
        standIn = new PosServer(0).start();
        pointAt(standIn.baseUrl() + "/");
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
        standIn = new PosServer(0).start();
        pointAt(standIn.baseUrl() + "/");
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

    /** One dish in the archive, the limit screen open on it and the dish tapped. */
    private LimitActivity openOnOneDish() throws Exception {
        storeTheDish(true);
        // the server asks for an auth code first (errorCode 405), then takes the submit
        server.answer("itemlimit", "{\"result\":1,\"data\":{\"itemLimits\":[]}}")
                .answer("itemlimitsubmit", "{\"result\":0,\"errorCode\":405,\"msg\":\"需要授权\"}").start();
        return tapTheDish("(大份)宫保鸡丁");
    }

    /** One dish of the archive (class 10, dish 1001; with size 5 "大份", or without sizes as the stand-in's archive has it), as the archive download stores it. */
    private static void storeTheDish(boolean sized) {
        AppDataBase db = ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase();
        DbItemClassBean clazz = new DbItemClassBean();
        clazz.setId(10L);
        clazz.setCode("10");
        clazz.setName("热菜");
        db.itemClazzDao().insertAll(Collections.singletonList(clazz));
        DbItemBean dish = new DbItemBean();
        dish.setId(1001L);
        dish.setCode("1001");
        dish.setName("宫保鸡丁");
        dish.setUnitName("份");
        dish.setStdPrice(38.0);
        dish.setSmallClassId(10L);
        dish.setIsShow(1);
        db.itemDao().insertAll(Collections.singletonList(dish));
        if (!sized) return;
        DbItemSize itemSize = new DbItemSize();
        itemSize.setId(5L);
        itemSize.setItemId(1001L);
        itemSize.setStdPrice(38.0);
        db.itemSizeDao().insertAll(Collections.singletonList(itemSize));
        DbSize size = new DbSize();
        size.setId(5L);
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

    /** Submits the limits set, keys auth code 86 when the server asks for one; the itemlimitsubmit body sent with it. */
    private String submitWithAuthCode(LimitActivity activity) throws Exception {
        int sent = server.requests.size();
        tap(activity.getWindow().getDecorView(), "提交"); // btnBulkClear -> resetAuth -> submitLimits("")
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("AuthorNumDialog") != null);

        server.answer("itemlimitsubmit", "{\"result\":1,\"msg\":\"限量成功\"}");
        View auth = dialogView(activity, "AuthorNumDialog");
        tap(auth, "8");
        tap(auth, "6");
        tap(auth, "确定"); // tvConfirm
        FakePosServer.await(() -> server.requests.size() > sent + 1);
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);

        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/itemlimitsubmit", server.sentPath(sent + 1));
        assertTrue(FakePosServer.shows(dialogView(activity, "ConfirmDialog"), "限量成功"));
        return server.requests.get(sent + 1).getBody().readUtf8();
    }

    private static View dialogView(LimitActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }
}
