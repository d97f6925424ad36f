package cn.com.pelribex.cy7.activity.settle.preferential;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.http.api2.ApiClient;
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import posserver.PosServer;

/** Xiabu discount page: a fixed amount reaches the server and the bill follows; plans are refused while a pay way is chosen. */
@RunWith(RobolectricTestRunner.class)
public class XbDiscountPageTest {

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
    public void fixedAmountLowersTheBillAndPlansWaitForPayWaysToGo() throws Exception {
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}");
        SettleViewMode settle = new SettleViewMode(RuntimeEnvironment.getApplication(), 101L, "S1", 1, 0L, false);
        settle.queryOrder();
        await(() -> settle.getOrderRef().get() != null);
        double total = settle.getOrderRef().get().getLastTotal();

        XbMorePreferentialViewModelKt page = new XbMorePreferentialViewModelKt(RuntimeEnvironment.getApplication());
        page.setPointId(101L);
        page.setBsId(settle.getBsId());
        page.addFixedDisc(101L, 10d, null, null, null, false);
        await(() -> Boolean.TRUE.equals(page.getDiscResultEvent().getValue()));
        settle.refreshPreferential();
        await(() -> Math.abs(settle.getOrderRef().get().getLastTotal() - (total - 10)) < 0.001);

        SelectPayWayBeanKt cash = new SelectPayWayBeanKt();
        cash.setPaywayId(1L);
        DiscplanItem plan = new DiscplanItem();
        plan.setId(7L);
        assertFalse(page.checkUsable(settle.getOrderRef().get(), Collections.singletonList(cash), null, plan));
        assertEquals(Integer.valueOf(R.string.tip_delete_selected_payway), page.codeLiveData.getValue());
        assertTrue(page.checkUsable(settle.getOrderRef().get(), Collections.emptyList(), null, plan));
    }
}
