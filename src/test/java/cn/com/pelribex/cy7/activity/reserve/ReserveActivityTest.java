package cn.com.pelribex.cy7.activity.reserve;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity;
import cn.com.pelribex.cy7.utils.AppPrefs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import posserver.PosServer;

/** Drawer 预点: the online orders waiting at the shop, and one of them ordered to its table. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReserveActivityTest {

    private PosServer server;

    @Before
    public void start() throws Exception {
        server = new PosServer(0).start();
        FakePosServer.pointAt(server.baseUrl() + "/");
    }

    @After
    public void stop() {
        server.stop();
        AppPrefs.setServerVersion("");
    }

    /** The stand-in's two online orders are listed with their id, name, phone, people and table (or ordering code); W8001
     *  tapped opens in the ordering screen with its dishes, 下单 puts them on the bill of its table A03 (for its 2 people), and the list, shown
     *  again, holds only the other order. */
    @Test
    public void onlineOrderIsListedAndOrderedToItsTable() throws Exception {
        AppPrefs.setServerVersion("1.3.9");   // the stand-in's, as login stores it: the cart repriced, 下单 orders it (addorder of the order)
        ReserveActivity list = Robolectric.buildActivity(ReserveActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        await(() -> rows.getChildCount() == 2);
        assertEquals("订单ID：8001 客位：A03 姓名：李女士 手机号：13900000004 人数：2 删除 ", text(rows.getChildAt(0)));
        assertEquals("订单ID：8002 点餐码：W8002 姓名：赵先生 手机号：13900000005 人数：3 删除 ", text(rows.getChildAt(1)));

        FakePosServer.tap(rows.getChildAt(0), "订单ID：8001");
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(AddOrderActivity.class.getName(), opened.getComponent().getClassName());
        AddOrderActivity order = Robolectric.buildActivity(AddOrderActivity.class, opened).setup().get();
        View cart = FakePosServer.content(order);
        await(() -> text(cart).contains("宫保鸡丁") && text(cart).contains("拍黄瓜"));
        FakePosServer.tap(cart, "下单");
        await(() -> lines(103).size() == 2);
        assertEquals("宫保鸡丁 1.0, 拍黄瓜 2.0", lines(103).get(0).getAsJsonObject().get("itemName").getAsString() + " "
                + lines(103).get(0).getAsJsonObject().get("quantity").getAsDouble() + ", "
                + lines(103).get(1).getAsJsonObject().get("itemName").getAsString() + " "
                + lines(103).get(1).getAsJsonObject().get("quantity").getAsDouble());
        assertEquals(2, JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":103}")).getAsJsonObject()
                .getAsJsonObject("data").get("peopleQty").getAsInt());   // opened for the order's people

        shadowOf(list).receiveResult(opened, Activity.RESULT_OK, null);
        await(() -> rows.getChildCount() == 1);
        assertTrue(text(rows.getChildAt(0)), text(rows.getChildAt(0)).startsWith("订单ID：8002"));
    }

    /** A server with time prices (1.3.5 on) whose digest the app has not seen answers the price plans before W8001's dishes: the
     *  screen prices the cart it has by then and shows W8001's dishes once they come. */
    @Test
    public void anOrderWhoseDishesComeAfterThePricePlansOpens() throws Exception {
        AppPrefs.setServerVersion("1.4.6");
        com.tencent.mmkv.MMKV.defaultMMKV().encode("itemTimePriceMd5", (String) null);
        java.util.concurrent.CountDownLatch dishes = new java.util.concurrent.CountDownLatch(1);
        server.gates.put("querywuuorderdetail", dishes);
        ReserveActivity list = Robolectric.buildActivity(ReserveActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        await(() -> rows.getChildCount() == 2);
        FakePosServer.tap(rows.getChildAt(0), "订单ID：8001");
        AddOrderActivity order = Robolectric.buildActivity(AddOrderActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // the plans stored by the time-price refresh, which then prices the cart, while the order's dishes are held back
        await(() -> FakePosServer.db().itemPlanDao().getInfoById(1001, -1) != null);
        dishes.countDown();
        View cart = FakePosServer.content(order);
        await(() -> text(cart).contains("宫保鸡丁") && text(cart).contains("拍黄瓜"));
    }

    /** The lines of the bill of the table on the stand-in (none while it has no bill). */
    private JsonArray lines(long pointId) {
        try {
            JsonObject answer = JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":" + pointId + "}")).getAsJsonObject();
            return answer.get("result").getAsInt() == 1 ? answer.getAsJsonObject("data").getAsJsonArray("itemList") : new JsonArray();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
