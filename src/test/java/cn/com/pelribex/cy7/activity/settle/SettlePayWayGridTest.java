package cn.com.pelribex.cy7.activity.settle;

import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.login.LoginActivity;
import cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity;
import cn.com.pelribex.cy7.databinding.LoginBinding;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.model.db.AppDataBase;
import cn.com.pelribex.cy7.utils.ConfigStore;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import posserver.AppDriver;

/** The stand-in's config turns pay-way groups on at login, which brings the groups (the archive came before it);
 *  the settle grid then shows 银行卡 and 微信支付 as their group's one cell, opens it, and settles with 银行卡 from it;
 *  the search still finds a grouped pay way by name. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettlePayWayGridTest {

    private SettlePage settle;

    @Before
    public void start() throws Exception {
        settle = new SettlePage();
        // a new install: no config yet when the archive is downloaded
        ConfigStore.INSTANCE.saveQueryConfigResponse(new QueryConfigResponseKt());
    }

    @After
    public void stop() {
        // Put back to the empty response start() stored, so a later test does not start with the
        // config this login saved.
        ConfigStore.INSTANCE.saveQueryConfigResponse(new QueryConfigResponseKt());
        settle.stop();
    }

    @Test
    public void groupOfTheConfigShowsAsOneCellAndPaysWithAWayOfIt() throws Exception {
        AppDriver.pointAppAt(settle.server);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        LoginBinding fields = AppDriver.field(login, "binding");
        fields.etAccount.setText("1001");
        fields.etPassword.setText("1234");
        fields.btnLogin.performClick();
        AppDriver.followConfirming(login);
        // Login stores the groups on its own schedule; group 2 being found is the sign they are
        // written before the settle page that reads them is opened.
        await(() -> AppDataBase.getInstance().realPayWayGroupDao().getGroup(2) != null);

        settle.open();
        settle.page.etSearch.setText("微信");
        // Half a second on the main looper lets the search text take effect before the grid's
        // cells are counted; exactly one cell, 微信支付, shows a grouped way is found by its own name.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        await(() -> settle.page.rvItems.getChildCount() == 1);
        SettlePage.row(settle.page.rvItems, "微信支付");
        // Clearing the search and idling again brings back the grouped grid before the group's
        // cell is tapped.
        settle.page.etSearch.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));

        settle.tapPayWay("电子支付");
        // The group's name in tvBackGroup shows the page switched to the group's own list,
        // rvItemsDetail, where 银行卡 is tapped next.
        assertEquals("电子支付", settle.page.tvBackGroup.getText().toString());
        // Without this, the 银行卡 tap right after the group tap would be dropped as a repeat.
        SettlePage.resetClickTimes();
        SettlePage.tapRow(settle.page.rvItemsDetail, "银行卡");
        // 银行卡 opens the same CashPayActivity screen; 76 typed covers the whole bill of two dishes.
        CashPayActivity card = settle.payScreen(CashPayActivity.class);
        ((EditText) card.findViewById(R.id.et_input)).setText("76");
        tap(content(card), "确定");
        settle.handBack(card);
        JsonArray with = settle.commitAndSeeSettled();
        // The first pay way the server recorded for the bill has id 2, the 银行卡 picked inside the
        // group.
        assertEquals(2, with.get(0).getAsJsonObject().get("paywayId").getAsInt());
    }
}
