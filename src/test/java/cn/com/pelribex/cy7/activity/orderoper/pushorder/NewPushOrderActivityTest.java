/*
 * Runs NewPushOrderActivity against a local PosServer. Table 101 is opened, 宫保鸡丁 and 鱼香肉丝 are
 * ordered once each, and the second line is marked served. The test then checks the hasten list
 * and hastens 宫保鸡丁, and a second instance of the screen, reloaded from the server, must show the
 * count rise from 0次 to 1次. tearDown restores the server version the test replaced and deletes the
 * tcb_function and tcb_seat rows.
 */
package cn.com.pelribex.cy7.activity.orderoper.pushorder;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.utils.AppPrefs;
import posserver.PosServer;

/** The hasten screen, opened by 催单 on table A01's bill (a server from 1.3.9), lists the dishes not yet served on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NewPushOrderActivityTest {

    private PosServer server;
    /**
     * Holds the server version read before the test sets 1.3.9, so tearDown can put it back.
     */
    private String version;

    @After
    public void tearDown() {
        server.stop();
        AppPrefs.setServerVersion(version);
        FakePosServer.db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_function");
        FakePosServer.db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat");
    }

    /** 鱼香肉丝 served in full is not listed; 宫保鸡丁 tapped (checked) and 催菜 hasten it: the screen opened again counts 1次 on it. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void aDishIsHastenedAndItsHastensCounted() throws Exception {
        version = AppPrefs.getServerVersion();
        AppPrefs.setServerVersion("1.3.9");
        server = new PosServer(0).start();
        FakePosServer.pointAt(server.baseUrl() + "/");
        long bsId = FakePosServer.openTable101(server);
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":1},{\"itemId\":1002,\"qty\":1}]}");
        // 鱼香肉丝 (the bill's second line) served
        post(server, "serving", "{\"pointId\":101,\"updateType\":2,\"servings\":[{\"scId\":" + (bsId * 1000 + 1) + ",\"qty\":1}]}");

        NewPushOrderActivity activity = open();
        RecyclerView items = activity.findViewById(R.id.rvItems);
        // Only 宫保鸡丁 is still unserved.
        assertEquals(1, ((NewPushOrderAdapter) items.getAdapter()).getData().size());
        assertFalse(FakePosServer.shows(items, "鱼香肉丝"));
        // Before any hasten, the count reads 0次.
        assertTrue(FakePosServer.shows(items, "0次"));

        View screen = activity.getWindow().getDecorView();
        FakePosServer.tap(screen, "宫保鸡丁");
        FakePosServer.tap(screen, "催菜");
        DialogFragment done = FakePosServer.await("the answer", () -> (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog"));
        FakePosServer.await(() -> FakePosServer.shows(done.getDialog().getWindow().getDecorView(), "催单成功"));
        FakePosServer.tap(done.getDialog().getWindow().getDecorView(), "确定");
        // Confirming the answer finishes the screen.
        FakePosServer.await(activity::isFinishing);

        // A new screen reloads the list from the server, so the 1次 shown there comes from the
        // server, not from leftover state of the first screen.
        RecyclerView again = open().findViewById(R.id.rvItems);
        assertTrue(FakePosServer.shows(again, "宫保鸡丁") && FakePosServer.shows(again, "1次"));
    }

    /** The hasten screen as 催单 on table A01's bill opens it, with its list loaded. */
    private static NewPushOrderActivity open() throws Exception {
        Intent start = FakePosServer.billFunction("催单");
        NewPushOrderActivity activity = Robolectric.buildActivity(NewPushOrderActivity.class, start).setup().get();
        RecyclerView items = activity.findViewById(R.id.rvItems);
        // Returns only after the asynchronous load shows 宫保鸡丁, so callers can read the adapter's
        // data at once.
        FakePosServer.await(() -> FakePosServer.shows(items, "宫保鸡丁"));
        return activity;
    }
}
