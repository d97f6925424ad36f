/*
 * Starts a local PosServer, points the app at it, opens table 101 and orders two dishes, only item
 * 1001 carrying serveWayId 4. CallUpActivity is then launched with the bill id and point id as
 * extras and must show exactly one row, that dish. Tapping it and then 起菜 should close the screen
 * and leave the server holding no call-up items. The server is created inside the test, so
 * tearDown relies on the test having run this far.
 */
package cn.com.pelribex.cy7.activity.call;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import posserver.PosServer;

/** The older call-up (叫起) screen, opened with the bill's ids, lists the dishes the stand-in holds for call-up and calls up the checked one. */
@RunWith(RobolectricTestRunner.class)
public class CallUpActivityTest {

    private PosServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void checkedDishIsCalledUp() throws Exception {
        // Port 0 lets the server pick any free port; baseUrl() reports the chosen one.
        server = new PosServer(0).start();
        FakePosServer.pointAt(server.baseUrl() + "/");
        long bsId = FakePosServer.openTable101(server);
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":1,\"serveWayId\":4},{\"itemId\":1002,\"qty\":1}]}");
        // The extra keys "BSID" and "key_point_id" are what the activity reads to fetch the bill's
        // held dishes.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CallUpActivity.class)
                .putExtra("BSID", bsId).putExtra("key_point_id", 101L);
        CallUpActivity activity = Robolectric.buildActivity(CallUpActivity.class, start).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_items);
        FakePosServer.await(() -> list.getAdapter().getItemCount() == 1 && FakePosServer.shows(list, "宫保鸡丁"));

        // the dish's row is tapped to check it
        View screen = activity.getWindow().getDecorView();
        FakePosServer.tap(screen, "宫保鸡丁");
        SettlePage.resetClickTimes();
        FakePosServer.tap(screen, "起菜");
        // The activity finishing is taken as the sign that the call-up request completed.
        FakePosServer.await(activity::isFinishing);
        // The server's own querycallupitems answer, not the screen, proves the dish is no longer
        // held.
        assertTrue(JsonParser.parseString(post(server, "querycallupitems", "{\"bsId\":" + bsId + "}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("items").isEmpty());
    }
}
