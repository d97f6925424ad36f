package cn.com.pelribex.cy7.activity.settle;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.bean.SettlePayWayBean;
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

/**
 * Job 54/55: a table bill of the stand-in server is pre-settled (埋单) from the settle page, the
 * settle button refuses while cash leaves part unpaid, and settles the bill once cash covers it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettleCommitTest {

    private PosServer server;
    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void start() throws Exception {
        handler = Thread.getDefaultUncaughtExceptionHandler();
        server = new PosServer(0).start();
        pointAt(server.baseUrl() + "/");
    }

    @After
    public void stop() {
        server.stop();
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }


    private int pointState(long pointId) throws Exception {
        JsonObject points = JsonParser.parseString(post(server, "querypointlist", "{}")).getAsJsonObject().getAsJsonObject("data");
        for (JsonElement p : points.getAsJsonArray("pointList"))
            if (p.getAsJsonObject().get("id").getAsLong() == pointId) return p.getAsJsonObject().get("pointState").getAsInt();
        return 0;
    }

    /** Cash typed on the cash screen for what is still due. */
    private static SelectPayWayBeanKt cash(double needPay, String typed) {
        SettlePayWayBean cash = new SettlePayWayBean();
        cash.setId(1L);
        cash.setName("现金");
        cash.setTypeId(501);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CashPayActivity.class)
                .putExtra("Cash_data", cash).putExtra("Cash_need_pay", needPay);
        CashPayActivity activity = Robolectric.buildActivity(CashPayActivity.class, start).setup().get();
        ((EditText) activity.findViewById(R.id.et_input)).setText(typed);
        activity.findViewById(R.id.tv_commit).performClick();
        return shadowOf(activity).getResultIntent().getParcelableExtra("Cash_data");
    }

    @Test
    public void preSettledBillIsSettledOnlyOnceCashCoversIt() throws Exception {
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}");

        SettleViewMode model = new SettleViewMode(RuntimeEnvironment.getApplication(), 101L, "S1", 1, 0L, false);
        model.queryOrder();
        await(() -> model.getOrderRef().get() != null);
        assertEquals(76d, model.getNeedPay(), 0.001);

        model.printPreSettle();
        await(model::isPreSettled);
        assertEquals(3, pointState(101));

        model.addPayWay(cash(model.getNeedPay(), "50"));
        model.onCommitClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.settle_amount_not_enough), model.getAlertLive().getValue());
        assertNull(model.getSettleResultLive().getValue());

        model.addPayWay(cash(model.getNeedPay(), "30"));
        assertEquals(0d, model.getNeedPay(), 0.001);
        model.onCommitClick();
        await(() -> model.getSettleResultLive().getValue() != null);
        assertEquals(6, pointState(101));
    }
}
