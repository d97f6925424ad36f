/*
 * Starts a PosServer on port 0, points the app at its base URL, then opens a bill for point 101
 * and orders two of item 1001 through HTTP posts. It launches StopFoodActivity with that bill's id
 * and the table name. Holding a dish is checked twice: on the server through stopfoodview, and on
 * the screen's held-dishes tab. The server is stopped after the test.
 */
package cn.com.pelribex.cy7.activity.stopfood;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import com.google.gson.JsonParser;

import cn.com.pelribex.cy7.activity.FakePosServer;
import posserver.PosServer;

/** The hold-dishes screen, opened as the bill's function 21 opens it, holds the dishes of the stand-in's bill. */
@RunWith(RobolectricTestRunner.class)
public class StopFoodActivityTest {

    private PosServer standIn;

    @After
    public void tearDown() throws Exception {
        standIn.stop();
    }

    /** A dish of A01 tapped on the 可停品项 page and held by 停菜: the stand-in's view lists it as held, and the screen under 已停品项. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aCheckedDishIsHeld() throws Exception {
        standIn = new PosServer(0).start();
        pointAt(standIn.baseUrl() + "/");
        post(standIn, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        // The bill id is read from the data object of addorder's response.
        long bsId = JsonParser.parseString(post(standIn, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}"))
                .getAsJsonObject().getAsJsonObject("data").get("bsId").getAsLong();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), StopFoodActivity.class)
                .putExtra("BSID", bsId).putExtra("TABLENAME", "A01");
        StopFoodActivity activity = Robolectric.buildActivity(StopFoodActivity.class, start).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits until the holdable tab counts one line and the dish is drawn, so the taps below
        // find their views.
        FakePosServer.await(() -> FakePosServer.shows(root, "可停品项(1)") && FakePosServer.shows(root, "宫保鸡丁"));
        tap(root, "宫保鸡丁");
        tap(root, "停菜");

        // Polls the server until stopFoodList has exactly one entry; an IOException counts as not
        // yet, so the wait goes on.
        FakePosServer.await(() -> {
            try {
                return JsonParser.parseString(post(standIn, "stopfoodview", "{\"bsId\":" + bsId + "}")).getAsJsonObject()
                        .getAsJsonObject("data").getAsJsonArray("stopFoodList").size() == 1;
            } catch (java.io.IOException e) {
                return false;
            }
        });
        FakePosServer.await(() -> FakePosServer.shows(root, "已停品项(1)"));
        // The tab's label includes the count, so the tap needs the exact text with (1).
        tap(root, "已停品项(1)");
        StopFoodFragment held = activity.getStopFoodFragment();
        FakePosServer.await(() -> FakePosServer.shows(held.getView(), "宫保鸡丁"));
        // A held row offers 取消停菜 to release it.
        assertTrue(FakePosServer.shows(held.getView(), "取消停菜"));
    }
}
