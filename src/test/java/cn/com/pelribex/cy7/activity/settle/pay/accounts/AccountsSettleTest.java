package cn.com.pelribex.cy7.activity.settle.pay.accounts;

import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.databinding.ActivityAccountsBinding;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 单位挂账 chosen on the settle page of a stand-in table; the company account listed by the server is picked and charged the bill, which is settled with it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class AccountsSettleTest {

    private SettlePage settle;

    @Before
    public void start() throws Exception {
        settle = new SettlePage();
    }

    @After
    public void stop() {
        settle.stop();
    }

    @Test
    public void companyAccountIsChargedTheBill() throws Exception {
        settle.open();
        settle.tapPayWay("单位挂账");
        AccountsActivity accounts = settle.payScreen(AccountsActivity.class);
        ActivityAccountsBinding screen = SettlePage.binding(accounts);
        SettlePage.row(screen.rlAccount, "示例科技公司");
        tap(content(accounts), "示例科技公司");
        tap(content(accounts), "提交");
        settle.handBack(accounts);
        assertEquals("单位挂账 ￥76", settle.chosenRows());

        JsonArray with = settle.commitAndSeeSettled();
        assertEquals(510, with.get(0).getAsJsonObject().get("paywayTypeId").getAsInt());
        assertEquals("3001", with.get(0).getAsJsonObject().get("accountId").getAsString());
        // the account lists the 76 charged: unpaid, and off its balance and what is available
        String left = FakePosServer.post(settle.server, "accounts", "{}");
        assertTrue(left, left.contains("\"unpaidSum\":76.0,\"remainingSum\":924.0,\"availableSum\":924.0"));
    }
}
