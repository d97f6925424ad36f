/*
 * A Robolectric test of the 限量沽清 screen reached from the ordering screen. Before each test a
 * PosServer is started and the app is pointed at it; tcb_solid is then emptied, and a quantity
 * limit for dish 1001 and a sell-out for dish 2001 are posted to it. The test turns on three prefs
 * and sets a server version so the 更多 menu offers 限量沽清, then opens table 101's ordering screen and
 * taps through the menu. It builds LimitSelloutActivity from the intent the menu started and
 * checks the limit list, then the 沽清 tab. After each test the server is stopped, the three prefs
 * are set back to false, and the server version and uncaught-exception handler are restored.
 */
package cn.com.pelribex.cy7.activity.addorder.limitsellout;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.row;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity;
import cn.com.pelribex.cy7.activity.addorder.ClassFragmentKt;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.databinding.FragmentLimitShowBinding;
import cn.com.pelribex.cy7.databinding.FragmentSelloutShowBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.SpUtils;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import posserver.PosServer;

/** 限量沽清 from the ordering screen's 更多 menu lists the stand-in's limited dishes under their class, and its 沽清 tab the sold-out ones. */
@RunWith(RobolectricTestRunner.class)
public class LimitSelloutActivityTest {

    private PosServer server;
    /**
     * Saved per test in start and restored in stop, unlike the class-level hooks of the other
     * tests.
     */
    private Thread.UncaughtExceptionHandler handler;
    /**
     * The server version read before the test changes it, written back in stop.
     */
    private String serverVersion;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        serverVersion = AppPrefs.getServerVersion();
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
        // Empties tcb_solid in the app's database before the dishes are set up on the server.
        db("DELETE FROM tcb_solid");
        // 宫保鸡丁 limited to 3 more today, 拍黄瓜 sold out for no set period (不指定, type 0), as the limit and sold-out screens submit them
        post(server, "itemlimitsubmit", "{\"newItemLimits\":[{\"itemId\":\"1001\",\"sizeId\":\"-1\",\"type\":\"2\",\"isAutoRestore\":false,"
                + "\"restQuantity\":3,\"limitQuantity\":5}]}");
        // Type 0 is the sell-out kind that the 沽清 page later shows as 不指定.
        post(server, "itemselloutsubmit", "{\"newItemSellouts\":[{\"itemId\":\"2001\",\"itemSizeId\":\"-1\",\"type\":0}]}");
    }

    @After
    public void stop() {
        // The server is stopped before the prefs are reset, so no request is left pointing at a
        // live server between tests.
        server.stop();
        SpUtils prefs = SpUtils.getInstance(RuntimeEnvironment.getApplication(), "cy7");
        // The three flags are written false rather than removed, so the next test reads them as
        // off.
        for (String key : new String[] {"isMultiItemMode", "isGTPad", "isRefreshEnabled"}) prefs.putBoolean(key, false);
        AppPrefs.setServerVersion(serverVersion);
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * Runs raw SQL on the application's database through its open helper.
     */
    private static void db(String sql) {
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().getOpenHelper().getWritableDatabase().execSQL(sql);
    }



    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Returns the first visible fragment of the given type, or null when there is none yet,
        // which lets await keep polling.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        return null;
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void limitedAndSoldOutDishesAreListedFromTheOrderingScreen() throws Exception {
        // a GT pad with refresh on (server 1.3.8.98) in multi-dish mode: the 更多 menu offers 限量沽清
        SpUtils prefs = SpUtils.getInstance(RuntimeEnvironment.getApplication(), "cy7");
        // These three prefs together with the version below make the 更多 menu offer 限量沽清.
        for (String key : new String[] {"isMultiItemMode", "isGTPad", "isRefreshEnabled"}) prefs.putBoolean(key, true);
        AppPrefs.setServerVersion("1.3.8.98");
        // openTable101 returns the bill id, which orderingScreen uses to open that table's
        // ordering screen.
        AddOrderActivity order = FakePosServer.orderingScreen(FakePosServer.openTable101(server));
        ClassFragmentKt dishes = await("the dish classes", () -> fragment(order, ClassFragmentKt.class));
        FakePosServer.tap(dishes.getView(), "更多");
        // 更多 opens a popup window, which is found as the application's latest popup so its entries
        // can be tapped.
        FakePosServer.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "限量沽清");

        // The screen is not launched by Robolectric, so the recorded intent is checked and then
        // used to build it.
        Intent start = shadowOf(order).getNextStartedActivity();
        assertEquals(LimitSelloutActivity.class.getName(), start.getComponent().getClassName());
        LimitSelloutActivity screen = Robolectric.buildActivity(LimitSelloutActivity.class, start).setup().get();
        // DataBindingUtil.getBinding returns the binding already attached to the fragment's root
        // view, giving access to rvLimit.
        FragmentLimitShowBinding limits = DataBindingUtil.getBinding(fragment(screen, LimitShowFragment.class).getView());
        View kungPao = await("宫保鸡丁 listed as limited", () -> row(limits.rvLimit, "宫保鸡丁"));
        // The remaining count matches the restQuantity of 3 posted in start, not the limitQuantity
        // of 5.
        assertEquals("3", ((TextView) kungPao.findViewById(R.id.tv_rest_qty)).getText().toString());
        // The 热菜 class header counts one limited dish in that class.
        assertEquals("(1)", ((TextView) row(limits.rvLimit, "热菜").findViewById(R.id.tv_num)).getText().toString());

        // Waits until the head row shows the 沽清 tab before tapping it.
        await("the 沽清 tab", () -> FakePosServer.shows(screen.findViewById(R.id.rv_head), "沽清") ? true : null);
        FakePosServer.tap(screen.getWindow().getDecorView(), "沽清");
        FragmentSelloutShowBinding sellouts = DataBindingUtil.getBinding(await("the sold-out page", () -> fragment(screen, SelloutShowFragment.class)).getView());
        View cucumber = await("拍黄瓜 listed as sold out", () -> row(sellouts.rvSellout, "拍黄瓜"));
        // The sold-out time column shows 不指定 for the type 0 sell-out posted in start.
        assertEquals("不指定", ((TextView) cucumber.findViewById(R.id.tv_time)).getText().toString());
        // The sold-out list also carries a 凉菜 header row.
        assertNotNull(row(sellouts.rvSellout, "凉菜"));
    }
}
