package cn.com.pelribex.cy7.activity.settle.pay;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.bean.SettlePayWayBean;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.utils.AppPrefs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import posserver.PosServer;

/** Job 58: the scan-pay page pre-settles the bill on the stand-in server, opens the scanner, pays the
 *  scanned code and closes the settle page. */
@RunWith(RobolectricTestRunner.class)
public class ScanPaySettleTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        AppPrefs.setUseRealmName(true);
        AppPrefs.setRealmName(server.baseUrl() + "/");
        ApiClient.getInstance().setBaseUrl(AppPrefs.getServerDomain());
    }

    @After
    public void stop() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }


    private int pointState(long id) throws Exception {
        JsonObject points = JsonParser.parseString(post(server, "querypointlist", "{}")).getAsJsonObject().getAsJsonObject("data");
        for (JsonElement p : points.getAsJsonArray("pointList"))
            if (p.getAsJsonObject().get("id").getAsLong() == id) return p.getAsJsonObject().get("pointState").getAsInt();
        return 0;
    }

    private interface Check { boolean ok() throws Exception; }

    private static void await(Check done) throws Exception {
        for (int i = 0; i < 500 && !done.ok(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.ok());
    }

    @Test
    public void scannedCodePaysThePreSettledBill() throws Exception {
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettleViewMode model = ViewModelProviders.of(activity, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> c) {
                return (T) new SettleViewMode(RuntimeEnvironment.getApplication(), 101L, "S1", 1, 0L, false);
            }
        }).get(SettleViewMode.class);
        model.queryOrder(false, false);
        await(() -> model.getOrderRef().get() != null);

        SettlePayWayBean wechat = new SettlePayWayBean();
        wechat.setId(20L);
        wechat.setName("微信");
        wechat.setTypeId(507);
        ScanPayFragment page = ScanPayFragment.Companion.newInstance(wechat);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // the pre-settle reached the server, then the scanner was opened
        await(() -> pointState(101) == 3);
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());

        page.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("scan_code", "286512345678"));
        await(() -> Boolean.TRUE.equals(model.getCloseLive().getValue()));
    }
}
