package cn.com.pelribex.cy7.activity.settle.pay.verify.newmt;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.utils.AppPrefs;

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

/** Job 65: a Meituan voucher is checked and verified on the stand-in server and comes back to the
 *  settle page as the group-buy pay way (509, id 9). */
@RunWith(RobolectricTestRunner.class)
public class MeiTuanVerifyTest {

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


    private interface Check { boolean ok() throws Exception; }

    private static void await(Check done) throws Exception {
        for (int i = 0; i < 500 && !done.ok(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.ok());
    }

    @Test
    public void checkedVoucherIsVerifiedAndReturnedAsTheGroupBuyPayWay() throws Exception {
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        long bsId = JsonParser.parseString(post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}"))
                .getAsJsonObject().getAsJsonObject("data").get("bsId").getAsLong();

        Intent start = new Intent(RuntimeEnvironment.getApplication(), VerifyMeiTuanActivity.class)
                .putExtra("bsid", bsId).putExtra("pointId", 101L).putExtra("need", 76d)
                .putExtra("bsCode", "BS" + bsId).putExtra("name", "美团点评团购");
        VerifyMeiTuanActivity activity = Robolectric.buildActivity(VerifyMeiTuanActivity.class, start).setup().get();
        ((EditText) activity.findViewById(R.id.et_input)).setText("0123456789");
        activity.findViewById(R.id.tv_search).performClick();

        // the checked voucher is shown with the code the stand-in answers for
        TextView code = activity.findViewById(R.id.tv_id);
        await(() -> "0123456789".contentEquals(code.getText()));

        activity.findViewById(R.id.btn_commit).performClick();
        ShadowActivity shadow = shadowOf(activity);
        await(() -> shadow.getResultIntent() != null);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        SelectPayWayBeanKt payWay = shadow.getResultIntent().getParcelableExtra("Cash_data");
        assertEquals(Long.valueOf(9), payWay.getPaywayId());
        assertEquals(Long.valueOf(509), payWay.getPaywayTypeId());
        assertEquals("美团点评团购", payWay.getName());
    }
}
