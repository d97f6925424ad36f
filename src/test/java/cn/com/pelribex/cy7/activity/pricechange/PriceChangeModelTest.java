/*
 * Starts a PosServer on a free port before each test and points the app at it. It then stores the
 * login preferences and syncs the local tables from that server. The test opens a bill and orders
 * dishes through the server's API, walks BillDetailActivity's function panel to 品项变价, and builds
 * the PriceChangeActivity from the intent the bill started. It then checks the new price both on a
 * fresh bill detail and in the server's total. After each test the tcb_function rows are deleted,
 * the server is stopped and the saved exception handler is put back.
 */
package cn.com.pelribex.cy7.activity.pricechange;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.row;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.point.BillDetailActivity;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.databinding.ActivityBillDetailBinding;
import cn.com.pelribex.cy7.model.DatabaseSyncHelper;
import cn.com.pelribex.cy7.utils.AppPrefs;
import posserver.PosServer;

/** 品项变价 of a bill (the table-function panel, function 18) against the stand-in server: the bill's dishes are listed with their
 *  prices, a new price typed for one of them goes to the bill, whose amount follows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PriceChangeModelTest {

    /**
     * Created anew for each test and stopped in stop().
     */
    private PosServer server;
    /**
     * The JVM's handler before this test, put back after it.
     */
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        // Port 0 lets the system pick a free port, and baseUrl() reports the one actually bound.
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        // a server with the price change (1.2.1 on), an employee allowed to change prices, no member-query right (as login stores them)
        AppPrefs.setServerVersion("1.3.9");
        AppPrefs.setChangePriceAuth(true);
        AppPrefs.setHaveMemberQueryAuth(0);
        // Runs after the preferences are set, so the sync sees this server version and these
        // rights.
        new DatabaseSyncHelper().sync();
    }

    @After
    public void stop() {
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_function");
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void aPriceTypedForADishIsTheBillsPrice() throws Exception {
        // A01 with two 宫保鸡丁 (38) and one 拍黄瓜 (12): 88
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        // Two 宫保鸡丁 at 38 and one 拍黄瓜 at 12 come to 76 + 12 = 88.
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2},{\"itemId\":2001,\"qty\":1}]}");
        BillDetailActivity bill = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 101L)).setup().get();
        // The function panel fills asynchronously, so the test waits for 更多 before tapping it, and
        // waits again for the entry that 更多 reveals.
        await(() -> text(bill.findViewById(R.id.rv_func)).contains("更多"));
        tap(bill.getWindow().getDecorView(), "更多");
        await(() -> text(bill.findViewById(R.id.rv_func)).contains("品项变价"));
        tap(bill.getWindow().getDecorView(), "品项变价");
        // Robolectric records the started intent without launching it, so the test builds
        // PriceChangeActivity from that intent itself.
        Intent started = shadowOf(bill).getNextStartedActivity();
        assertEquals(PriceChangeActivity.class.getName(), started.getComponent().getClassName());
        PriceChangeActivity change = Robolectric.buildActivity(PriceChangeActivity.class, started).setup().get();

        // the bill's dishes with their quantity, price and amount; 30 typed as 宫保鸡丁's new price, 确定
        RecyclerView rows = change.findViewById(R.id.rv_items);
        await(() -> row(rows, "宫保鸡丁") != null && row(rows, "拍黄瓜") != null);
        View kungPao = row(rows, "宫保鸡丁");
        // "2 38 76" is quantity 2, price 38 and amount 2 × 38 = 76. The row's text is the failure
        // message.
        assertTrue(text(kungPao), text(kungPao).contains("2 38 76"));
        ((EditText) kungPao.findViewById(R.id.et_price_change)).setText("30");
        tap(content(change), "确定");
        // The screen finishes only after the new price has been sent.
        await(change::isFinishing);

        // the bill detail, shown again, has 宫保鸡丁 at 30 (60); the bill comes to 72
        BillDetailActivity again = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 101L)).setup().get();
        // The bill's RecyclerView is taken from the data binding attached to the content view.
        RecyclerView lines = ((ActivityBillDetailBinding) DataBindingUtil.getBinding(content(again))).rvBillDetail;
        // At 30 a portion, two 宫保鸡丁 come to 60.
        await(() -> row(lines, "1.宫保鸡丁") != null && text(row(lines, "1.宫保鸡丁")).contains("30/份 2 60"));
        assertTrue(text(row(lines, "2.拍黄瓜")), text(row(lines, "2.拍黄瓜")).contains("12/份 1 12"));
        // 60 + 12 = 72, read from the server's bill total rather than from the screen.
        assertEquals(72.0, com.google.gson.JsonParser.parseString(post(server, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject()
                .getAsJsonObject("data").get("lastTotal").getAsDouble(), 0.001);
    }
}
