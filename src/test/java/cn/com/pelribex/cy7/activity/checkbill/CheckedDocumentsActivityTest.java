/*
 * Each test runs against its own PosServer, set to version "1.2.7" with the function list synced
 * and member-query rights off. The test opens, orders and cancels on table 101 over HTTP, then
 * opens the bill screen and taps "核对单据" in its function panel. The started intent is used to build
 * CheckedDocumentsActivity, whose text is checked for the table, guest count, records and
 * operator.
 */
package cn.com.pelribex.cy7.activity.checkbill;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.shows;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.point.BillDetailActivity;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.model.DatabaseSyncHelper;
import cn.com.pelribex.cy7.utils.AppPrefs;
import posserver.PosServer;

/** 核对单据 among the table functions opens the related documents of the table's bill, as the stand-in keeps them:
 *  the table and its guests, and what was done to the bill (opened, ordered, a dish returned), by whom. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CheckedDocumentsActivityTest {

    /**
     * The server is created in start and stopped in stop, so every test gets a fresh one.
     */
    private PosServer server;

    @Before
    public void start() throws Exception {
        server = new PosServer(0).start();
        FakePosServer.pointAt(server.baseUrl() + "/");
        AppPrefs.setServerVersion("1.2.7");   // 核对单据 is offered from 1.2.7
        new DatabaseSyncHelper().sync();
        // as login stores it for an employee without member-query rights (the full function list then leaves out 15)
        AppPrefs.setHaveMemberQueryAuth(0);
    }

    /**
     * The function rows written by the sync are deleted so that the next test syncs a clean table.
     */
    @After
    public void stop() {
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_function");
        server.stop();
    }

    @Test
    public void billOfTheServerIsShown() throws Exception {
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":3}");
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2},{\"itemId\":2001,\"qty\":1}]}");
        // The cancel is posted before the screen opens, so the 退菜 record already exists when the
        // documents load.
        post(server, "cancelorder", "{\"pointId\":101,\"items\":[{\"scId\":1001,\"qty\":1}]}");
        BillDetailActivity bill = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 101L)).setup().get();
        FakePosServer.await(() -> text(bill.findViewById(R.id.rv_func)).contains("更多"));
        tap(bill.getWindow().getDecorView(), "更多");
        FakePosServer.await(() -> text(bill.findViewById(R.id.rv_func)).contains("核对单据"));
        tap(bill.getWindow().getDecorView(), "核对单据");
        // Robolectric records the started intent instead of launching the activity, so the test
        // builds CheckedDocumentsActivity from that intent itself.
        Intent start = shadowOf(bill).getNextStartedActivity();
        assertEquals(CheckedDocumentsActivity.class.getName(), start.getComponent().getClassName());

        CheckedDocumentsActivity activity = Robolectric.buildActivity(CheckedDocumentsActivity.class, start).setup().get();
        View root = activity.getWindow().getDecorView();
        // "退菜" is the last record posted, and it is awaited before the other text is checked.
        FakePosServer.await(() -> shows(root, "退菜"));
        assertTrue(text(root), shows(root, "A01") && shows(root, "人数：3"));
        // The 点菜 record lists each dish as name×quantity, joined with "、".
        assertTrue(text(root), shows(root, "开台") && shows(root, "点菜") && shows(root, "宫保鸡丁×2、拍黄瓜×1") && shows(root, "拍黄瓜×1"));
        assertTrue(text(root), text(root).contains("王经理"));
    }
}
