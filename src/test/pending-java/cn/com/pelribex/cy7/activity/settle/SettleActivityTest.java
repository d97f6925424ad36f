package cn.com.pelribex.cy7.activity.settle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import posserver.PosServer;

/** The settle page opened for a table with an order: the settle fragment shows and the bill of the stand-in server is loaded. */
@RunWith(RobolectricTestRunner.class)
public class SettleActivityTest {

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

    private void post(String call, String params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/cy7/canyin/ordererreceive/mobiledevices/" + call).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream os = c.getOutputStream()) {
            os.write(("{\"userId\":1,\"params\":" + params + "}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            in.readAllBytes();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void opensTheBillOfTheTable() throws Exception {
        post("openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post("addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettleActivity.class)
                .putExtra("pointId", 101L).putExtra("sign", "S1").putExtra("type", 1);
        SettleActivity activity = Robolectric.buildActivity(SettleActivity.class, intent).setup().get();
        SettleViewMode model = ViewModelProviders.of(activity).get(SettleViewMode.class);
        await(() -> model.getOrderRef().get() != null);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof SettleFragment);
        assertEquals(76d, model.getNeedPay(), 0.001);
    }
}
