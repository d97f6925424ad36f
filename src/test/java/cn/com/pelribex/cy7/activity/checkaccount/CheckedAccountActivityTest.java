/*
 * Builds two bills over HTTP, merges A01 into A02 with mergebill, and opens the bill screen of
 * 102. "核对账单" is then tapped in its function panel. The intent that tap starts is used to build
 * CheckedAccountActivity, whose rows and total are checked. A longJu config and the function table
 * filled by the sync are shared state, reset in tearDown.
 */
package cn.com.pelribex.cy7.activity.checkaccount;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.shows;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import cn.com.pelribex.cy7.activity.point.BillDetailActivity;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.model.DatabaseSyncHelper;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.ConfigStore;
import posserver.PosServer;

/** 核对账单 (function 23 of a longJu store) on the bill A01 was merged into lists the merged bill of the stand-in, a dish of both tables in one row, a gift still free. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CheckedAccountActivityTest {

    /**
     * The server stays null if the test fails before starting it, which is why tearDown checks for
     * null.
     */
    private PosServer server;

    @After
    public void tearDown() {
        // The function rows written by the sync, and the longJu config, are cleared so that
        // neither reaches other tests.
        FakePosServer.db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_function");
        ConfigStore.INSTANCE.saveQueryConfigResponse(new QueryConfigResponseKt());
        if (server != null) server.stop();
    }

    @Test
    public void mergedBillIsListedByDishWithItsTotal() throws Exception {
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        AppPrefs.setServerVersion("1.3.9");
        QueryConfigResponseKt config = new QueryConfigResponseKt();
        // longJu "1" is stored before the sync and before the bill screen opens.
        config.setLongJu("1");
        ConfigStore.INSTANCE.saveQueryConfigResponse(config);
        new DatabaseSyncHelper().sync();
        AppPrefs.setHaveMemberQueryAuth(0);
        // A01: 2 宫保鸡丁, 1 拍黄瓜 and 1 米饭 given free (赠), merged (并账) into A02, which has 1 宫保鸡丁
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        // isPresentItem true puts 米饭 on the bill as a gift, which later lists at a price of 0.
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2},{\"itemId\":2001,\"qty\":1},{\"itemId\":3001,\"qty\":1,\"isPresentItem\":true}]}");
        post(server, "openbill", "{\"pointId\":102,\"peopleQty\":1}");
        post(server, "addorder", "{\"pointId\":102,\"items\":[{\"itemId\":1001,\"qty\":1}]}");
        // Each of A01's lines is copied as {scId, qty = lastQty}, so mergebill moves the whole
        // remaining quantity of every line.
        JsonArray lines = JsonParser.parseString(post(server, "querybillbyorder", "{\"pointId\":101}")).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("items"), moved = new JsonArray();
        for (JsonElement l : lines) {
            JsonObject m = new JsonObject();
            m.add("scId", l.getAsJsonObject().get("scId"));
            m.add("qty", l.getAsJsonObject().get("lastQty"));
            moved.add(m);
        }
        // fromPointId is the table merged away, and pointId is the table that receives it.
        post(server, "mergebill", "{\"fromPointId\":101,\"pointId\":102,\"items\":" + moved + "}");

        BillDetailActivity bill = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 102L)).setup().get();
        await(() -> text(bill.findViewById(R.id.rv_func)).contains("更多"));
        tap(bill.getWindow().getDecorView(), "更多");
        await(() -> text(bill.findViewById(R.id.rv_func)).contains("核对账单"));
        tap(bill.getWindow().getDecorView(), "核对账单");

        Intent start = shadowOf(bill).getNextStartedActivity();
        assertEquals(CheckedAccountActivity.class.getName(), start.getComponent().getClassName());
        CheckedAccountActivity screen = Robolectric.buildActivity(CheckedAccountActivity.class, start).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_items);
        // The total is awaited as the sign that the list has loaded: 宫保鸡丁 3 for 114, plus 拍黄瓜 12,
        // plus 米饭 0, gives 126.
        await(() -> shows(screen.getWindow().getDecorView(), "￥126"));
        String rows = text(list);
        // A01's two 宫保鸡丁 and A02's one appear in a single numbered row with quantity 3.
        assertTrue(rows, rows.contains("1.宫保鸡丁 3 114 "));
        assertTrue(rows, rows.contains("2.拍黄瓜 1 12 "));
        assertTrue(rows, rows.contains("3.米饭 1 0 "));
        // Exactly three rows: the same dish from both tables is not listed twice.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
