package cn.com.pelribex.cy7.activity.audit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.databinding.ActivityAuditBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import posserver.AppDriver;

/** Job 10: the shift screen (drawer 结班) shows the shift's total and pay ways; 结班 closes the shift at the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AuditActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void shiftTotalsShowAndCloseButtonClosesTheShift() throws Exception {
        server.answer("querypsdata", "{\"result\":1,\"data\":{\"sumPayMoney\":128.5,\"paywayDetails\":["
                        + "{\"paywayId\":1,\"paywayName\":\"现金\",\"payMoney\":100},{\"paywayId\":3,\"paywayName\":\"微信支付\",\"payMoney\":28.5}]}}")
                .answer("queryprintps", "{\"result\":1,\"data\":{\"topList\":[\"结班单\"],\"paywayList\":[],\"bottomList\":[\"谢谢\"]}}")
                .answer("posserial", "{\"result\":1,\"msg\":\"ok\"}").start();
        AppPrefs.setServerVersion("1.3.9");
        AppPrefs.setClosePS(true);
        AuditActivity screen = Robolectric.buildActivity(AuditActivity.class).setup().get();
        ActivityAuditBinding binding = AppDriver.field(screen, "binding");
        RecyclerView ways = binding.recyclerView;
        FakePosServer.await(() -> ways.getChildCount() == 2);
        assertTrue(FakePosServer.shows(ways.getChildAt(1), "微信支付"));
        assertEquals("￥ 128.5", binding.tvTotal.getText().toString());
        assertEquals("结班单", binding.tvTitle.getText().toString());

        FakePosServer.tap(binding.getRoot(), "结班");
        FakePosServer.await(screen::isFinishing);
        assertTrue(server.sentPath(server.requests.size() - 1).endsWith("/posserial"));
    }
}
