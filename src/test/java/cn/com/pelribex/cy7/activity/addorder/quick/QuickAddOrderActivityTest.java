package cn.com.pelribex.cy7.activity.addorder.quick;

import static cn.com.pelribex.cy7.activity.FakePosServer.dishClass;
import static cn.com.pelribex.cy7.activity.FakePosServer.dish;
import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static cn.com.pelribex.cy7.activity.FakePosServer.row;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.databinding.DialogSignPlateBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import posserver.PosServer;

/** Job 48 (quick mode, login mode 0): a dish ordered on the quick ordering screen is sent with the plate number typed
 *  on the sign plate dialog's keypad, onto the bill of the device's fast-food point on the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class QuickAddOrderActivityTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        // what the login's mode dialog sets for the quick mode (LoginActivity), on the fast-food point 101
        AppPrefs.setQuickModel(true);
        AppPrefs.setXjdModel(false);
        AppPrefs.setSuShiModel(false);
        AppPrefs.setPointId(101L);
        db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_solid");
        db().itemClazzDao().insertAll(Collections.singletonList(dishClass(10, "热菜")));
        db().itemDao().insertAll(Collections.singletonList(dish(1001, "宫保鸡丁", 38.0, 10)));
    }

    @After
    public void stop() {
        server.stop();
        AppPrefs.setQuickModel(false);
        for (String table : new String[] {"tcb_item_class", "tcb_item", "tcb_solid"}) {
            db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM " + table);
        }
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }




    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aQuickOrderWithItsPlateReachesTheFastFoodPointsBill() throws Exception {
        QuickAddOrderActivity activity = Robolectric.buildActivity(QuickAddOrderActivity.class).setup().get();
        RecyclerView dishes = activity.findViewById(R.id.rv_detail);
        await("the dish", () -> row(dishes, "宫保鸡丁")).findViewById(R.id.btn_add).performClick();
        tap(content(activity), "下单");
        SignPlateDialog dialog = await("the sign plate dialog", () -> (SignPlateDialog) activity.getSupportFragmentManager().findFragmentByTag("SignPlateDialog"));
        DialogSignPlateBinding b = DataBindingUtil.getBinding(dialog.getView());

        tap(dialog.getView(), "确定");
        assertEquals("请输入牌号", ShadowToast.getTextOfLatestToast());
        tap(dialog.getView(), "8");
        tap(dialog.getView(), "6");
        assertEquals("86", b.tvTotal.getText().toString());
        tap(dialog.getView(), "确定");

        JsonArray items = await("the order on the point's bill", () -> {
            try {
                JsonObject bill = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject();
                return bill.get("result").getAsInt() == 1 && bill.getAsJsonObject("data").getAsJsonArray("itemList").size() > 0
                        ? bill.getAsJsonObject("data").getAsJsonArray("itemList") : null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(1001L, items.get(0).getAsJsonObject().get("itemId").getAsLong());
    }
}
