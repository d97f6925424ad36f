package cn.com.pelribex.cy7.activity.audit;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.databinding.ActivityAuditBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import posserver.AppDriver;

/** The shift screen (drawer 审核关班) shows the shift's takings by pay way and their total; 结班 closes the shift at the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AuditActivityTest {

    private SettlePage settle;

    @After
    public void tearDown() {
        if (settle != null) settle.stop();
    }

    /** Table 101's bill (76) paid in cash at the settle page and a deposit of 50 taken by WeChat pay: the audit lists 现金 76 and
     *  微信支付 50, 126 in all; 结班 closes the shift, and the next shift's audit has no takings. */
    @Test
    public void auditShowsTheShiftsTakingsAndTheNextShiftStartsAtZero() throws Exception {
        settle = new SettlePage().open();
        settle.payCash("76");
        settle.commitAndSeeSettled();
        FakePosServer.post(settle.server, "registdeposit",
                "{\"id\":1,\"code\":\"YJ0001\",\"peopleQty\":2,\"payMoney\":50,\"paywayDTOList\":[{\"paywayId\":3,\"payMoney\":50}]}");
        AppPrefs.setServerVersion("1.3.9");
        AppPrefs.setClosePS(true);

        AuditActivity screen = Robolectric.buildActivity(AuditActivity.class).setup().get();
        ActivityAuditBinding binding = AppDriver.field(screen, "binding");
        RecyclerView ways = binding.recyclerView;
        FakePosServer.await(() -> ways.getChildCount() == 2);
        assertEquals("现金 ￥ 76 ", FakePosServer.text(ways.getChildAt(0)));
        assertEquals("微信支付 ￥ 50 ", FakePosServer.text(ways.getChildAt(1)));
        assertEquals("￥ 126", binding.tvTotal.getText().toString());
        assertEquals("结班单", binding.tvTitle.getText().toString());

        FakePosServer.tap(binding.getRoot(), "结班");
        FakePosServer.await(screen::isFinishing);

        AuditActivity next = Robolectric.buildActivity(AuditActivity.class).setup().get();
        ActivityAuditBinding nextBinding = AppDriver.field(next, "binding");
        FakePosServer.await(() -> "￥ 0".equals(nextBinding.tvTotal.getText().toString()));
        assertEquals(0, nextBinding.recyclerView.getAdapter().getItemCount());
    }

    /** 结班 while the server refuses to close the shift, then again once it closes it: the shift's slip holds its lines once,
     *  not once for each tap. */
    @Test
    public void aCloseRetriedAfterARefusalHoldsTheSlipOnce() throws Exception {
        FakePosServer server = new FakePosServer()
                .answer("querypsdata", "{\"result\":1,\"data\":{\"sumPayMoney\":76,\"paywayDetails\":[]}}")
                .answer("queryprintps", "{\"result\":1,\"data\":{\"topList\":[\"收银员 1001\"],\"paywayList\":[{\"paywayName\":\"现金\",\"payMoney\":76}],\"bottomList\":[]}}")
                .answer("posserial", "{\"result\":0,\"msg\":\"结班失败\"}")
                .start();
        try {
            AppPrefs.setServerVersion("1.3.9");
            AppPrefs.setClosePS(true);
            AuditActivity screen = Robolectric.buildActivity(AuditActivity.class).setup().get();
            ActivityAuditBinding binding = AppDriver.field(screen, "binding");
            AuditViewModel model = ViewModelProviders.of(screen).get(AuditViewModel.class);
            FakePosServer.tap(binding.getRoot(), "结班");
            FakePosServer.await(() -> "结班失败".equals(model.errorLiveData.getValue()));
            int slip = model.getCollectedItems().size();

            server.answer("posserial", "{\"result\":1,\"msg\":\"\"}");
            FakePosServer.tap(binding.getRoot(), "结班");
            FakePosServer.await(screen::isFinishing);
            assertEquals(slip, model.getCollectedItems().size());
        } finally {
            server.stop();
        }
    }
}
