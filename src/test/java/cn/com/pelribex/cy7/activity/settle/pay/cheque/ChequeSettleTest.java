package cn.com.pelribex.cy7.activity.settle.pay.cheque;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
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
import org.robolectric.shadows.ShadowActivity;


import posserver.PosServer;

/** Job 61: a table bill of the stand-in server is paid on the cheque screen (type 503) and settled. */
@RunWith(RobolectricTestRunner.class)
public class ChequeSettleTest {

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


    @Test
    public void chequeCoversTheBillAndTheServerHoldsItSettled() throws Exception {
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}");

        SettlePayWayBean cheque = new SettlePayWayBean();
        cheque.setId(6L);
        cheque.setName("支票");
        cheque.setTypeId(503);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ChequeActivity.class)
                .putExtra("data", cheque).putExtra("fete_need_pay", 76d).putExtra("point_id", 101L);
        ChequeActivity activity = Robolectric.buildActivity(ChequeActivity.class, start).setup().get();
        activity.findViewById(R.id.tv_commit).performClick();
        ShadowActivity shadow = shadowOf(activity);
        await(() -> shadow.getResultIntent() != null);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        SelectPayWayBeanKt paid = shadow.getResultIntent().getParcelableExtra("data");
        assertEquals(76d, paid.getPayMoney(), 0.001);
        assertEquals(Long.valueOf(503), paid.getPaywayTypeId());

        SettleViewMode model = new SettleViewMode(RuntimeEnvironment.getApplication(), 101L, "S1", 1, 0L, false);
        model.queryOrder();
        await(() -> model.getOrderRef().get() != null);
        model.addPayWay(paid);
        assertEquals(0d, model.getNeedPay(), 0.001);
        model.onSettle(null, null);
        await(() -> model.getSettleResultLive().getValue() != null);

        int state = 0;
        JsonObject points = JsonParser.parseString(post(server, "querypointlist", "{}")).getAsJsonObject().getAsJsonObject("data");
        for (JsonElement p : points.getAsJsonArray("pointList"))
            if (p.getAsJsonObject().get("id").getAsLong() == 101) state = p.getAsJsonObject().get("pointState").getAsInt();
        assertEquals(6, state);
    }
}
