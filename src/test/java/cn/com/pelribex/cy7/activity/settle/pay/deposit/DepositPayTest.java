/*
 * Tests the deposit pay way at two levels: a view-model check that builds deposits in memory and
 * reads the pay-way result, and settle-page runs that register deposits for table 101 at the fake
 * server and then drive the deposit screen through its confirm step. The settle-page tests log in
 * before opening the page and always log out and stop the page in a finally block. The handler
 * saved and restored around the class, and the pay-way table cleared after each test, keep state
 * from leaking into later tests.
 */
package cn.com.pelribex.cy7.activity.settle.pay.deposit;

import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.db;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity;
import cn.com.pelribex.cy7.databinding.DepositPayBinding;
import com.google.gson.JsonArray;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.http.bean.DepositResponse;
import cn.com.pelribex.cy7.http.bean.PaywayDTO;
import cn.com.pelribex.cy7.model.db.tables.DbPayWayBean;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;

/** The registered, selected deposits of a bill pay it through the deposit pay way (id 49);
 *  a refunded deposit does not count. On the settle page, the deposit registered for the table pays part of its bill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DepositPayTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on an uncaught exception.
    private static Thread.UncaughtExceptionHandler handler;

    @BeforeClass
    public static void keepHandler() {
        // Taken before any test starts the application, so it is the handler that was in place
        // before the app could install its own.
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        // Puts the saved handler back once every test in the class has run.
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @After
    public void tearDown() {
        // Removes the pay-way rows inserted by the view-model test so the row with id 49 cannot
        // shape other tests that share this database.
        db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_pay_way");
    }


    private static DepositResponse deposit(long id, String code, double money, int state) {
        // Each deposit carries a single cash pay-way entry; only id, code, money and state vary
        // between calls, and the other arguments stay fixed.
        return new DepositResponse(id, code, money, Collections.singletonList(new PaywayDTO("现金")), null, state, null, 1L);
    }

    @Test
    public void selectedRegisteredDepositsBecomeTheDepositPayWay() {
        // Local pay-way row with id 49; the paywayId asserted on the result below matches it.
        DbPayWayBean depositWay = new DbPayWayBean();
        depositWay.setId(49);
        depositWay.setName("押金");
        depositWay.setTypeId(8);
        depositWay.setIsView(1);
        db().payWayDao().insertAll(Collections.singletonList(depositWay));

        DepositPayViewModel model = new DepositPayViewModel(1L, 50d, 0);
        model.getDepositResponses().setValue(Arrays.asList(
                deposit(7, "YJ007", 30d, 1), deposit(8, "YJ008", 15d, 1), deposit(9, "YJ009", 40d, 2)));
        model.chooseDepositPayWay();
        // Runs the work queued on the main looper, so the LiveData result has been set before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        SelectPayWayBeanKt paid = model.getPayWayResult().getValue();
        assertEquals(Long.valueOf(49), paid.getPaywayId());
        assertEquals(1, paid.isDeposit());
        // 30 + 15 = 45: YJ007 and YJ008 are in state 1 and count, while YJ009 (40, state 2) is
        // left out.
        assertEquals(45d, paid.getTakeMoney(), 0.001);
        assertEquals(45d, paid.getPayMoney(), 0.001);
        // Only the two counted deposits are listed, and they keep the order they were given in, so
        // YJ007 comes first.
        assertEquals(2, paid.getDepositList().size());
        assertEquals("YJ007", paid.getDepositList().get(0).getCode());
    }

    @Test
    public void depositOfTheTablePaysPartOfItsBillOnTheSettlePage() throws Exception {
        SettlePage settle = new SettlePage();
        // Logs in before the page opens, as the deposit calls below run against the logged-in
        // server.
        FakePosServer.login(settle.server);
        try {
            // 30 in cash registered at the front desk for table 101
            FakePosServer.post(settle.server, "registdeposit", "{\"id\":1,\"code\":\"YJ0001\",\"peopleQty\":2,\"payMoney\":30,"
                    + "\"depositType\":1,\"relationPointId\":\"101\",\"paywayDTOList\":[{\"paywayId\":1,\"payMoney\":30}]}");
            // The deposit is registered before the page opens, so it already exists when the
            // deposit screen loads the table's list.
            settle.open();
            settle.tapMore("押金");
            DepositPayActivity deposits = settle.payScreen(DepositPayActivity.class);
            DepositPayBinding screen = SettlePage.binding(deposits);
            // the table's deposit is listed, chosen at first
            SettlePage.row(screen.rvItems, "YJ0001");
            tap(content(deposits), "确定");
            settle.handBack(deposits);
            assertEquals("押金 ￥30", settle.chosenRows());

            // Cash of 46 plus the 30 deposit covers the bill of 76, so the commit settles it in
            // full.
            settle.payCash("46");
            JsonArray with = settle.commitAndSeeSettled();
            assertEquals(49, with.get(0).getAsJsonObject().get("paywayId").getAsInt());
            // The settled pay line refers to the deposit by its code through its deposit list.
            assertEquals("YJ0001", with.get(0).getAsJsonObject().getAsJsonArray("depositList").get(0).getAsJsonObject().get("code").getAsString());
            // 返位结算 gives YJ0001 back what the bill took: all 30 left, its use entry gone, not labelled used nor done
            FakePosServer.post(settle.server, "returnpointandsettle", "{\"bsId\":" + settle.bsId + "}");
            String back = FakePosServer.post(settle.server, "querydepositdetail", "{\"codeOrPointName\":\"YJ0001\"}");
            // The detail must show the full 30 again, with no state 4, no depositLabel and
            // depositStatus 0.
            assertTrue(back, back.contains("\"remainingSum\":30.0") && !back.contains("\"state\":4") && !back.contains("depositLabel")
                    && back.contains("\"depositStatus\":0"));
        } finally {
            FakePosServer.logout();
            settle.stop();
        }
    }

    /** Two deposits of 50 for the table's bill of 76: 确定 asks which one gives back the 24 left (SelectCancelDepositDialog);
     *  YJ0002 tapped there and 确定 refund 24 of it at the server, and the deposits pay the 76. */
    @Test
    public void depositsAboveTheBillGiveBackTheRestThroughTheOneChosen() throws Exception {
        SettlePage settle = new SettlePage();
        FakePosServer.login(settle.server);
        try {
            // Two deposits of 50 make 100 against a bill of 76, which leaves 24 over and brings up
            // the refund choice.
            for (int i = 1; i <= 2; i++)
                FakePosServer.post(settle.server, "registdeposit", "{\"id\":" + i + ",\"code\":\"YJ000" + i + "\",\"peopleQty\":2,\"payMoney\":50,"
                        + "\"depositType\":1,\"relationPointId\":\"101\",\"paywayDTOList\":[{\"paywayId\":1,\"payMoney\":50}]}");
            settle.open();
            settle.tapMore("押金");
            DepositPayActivity deposits = settle.payScreen(DepositPayActivity.class);
            SettlePage.row(((DepositPayBinding) SettlePage.binding(deposits)).rvItems, "YJ0002");
            tap(content(deposits), "确定");
            // Waits until the dialog under this tag is the refund-choice dialog and its view
            // exists, since it is shown after the tap and is not there at once.
            FakePosServer.await(() -> deposits.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog") instanceof SelectCancelDepositDialog
                    && deposits.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog").getView() != null);
            android.view.View choose = deposits.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog").getView();
            assertTrue(FakePosServer.shows(choose, "押金金额100元，大于账单待付金额76元，使用后剩余24元,请选择原路返回的押金单"));
            // The row text names the deposit and the amount to refund, 100 - 76 = 24.
            tap(choose, "退款YJ0002押金,退款金额24.0");
            tap(choose, "确定");
            settle.handBack(deposits);
            assertEquals("押金 ￥76", settle.chosenRows());
            String kept = FakePosServer.post(settle.server, "querydepositdetail", "{\"codeOrPointName\":\"YJ0002\"}");
            // YJ0002 keeps 50 - 24 = 26 after the refund, the part the bill still takes from it.
            assertTrue(kept, kept.contains("\"remainingSum\":26.0"));

            JsonArray with = settle.commitAndSeeSettled();
            // Both deposits are listed on the settled pay line: 50 from YJ0001 and 26 from YJ0002
            // make the 76.
            assertEquals(2, with.get(0).getAsJsonObject().getAsJsonArray("depositList").size());
            // both are used up (50 and the 26 kept), marked used, and offered to the bill no more
            String used = FakePosServer.post(settle.server, "querydepositdetail", "{\"codeOrPointName\":\"YJ000\"}");
            // Three pieces after the split mean exactly two entries show a remaining sum of 0.0;
            // the labels "1,2" and "4" must both appear among them.
            assertTrue(used, used.split("\"remainingSum\":0.0,").length == 3 && used.contains("\"depositLabel\":\"1,2\"") && used.contains("\"depositLabel\":\"4\""));
            // Once both are used up, the bill's deposit list comes back empty.
            assertTrue(FakePosServer.post(settle.server, "deposit", "{\"bsId\":" + settle.bsId + "}").contains("\"data\":[]"));
        } finally {
            FakePosServer.logout();
            settle.stop();
        }
    }

    /** 确定 in the refund-deposit choice with no deposit tapped closes the choice; the deposit screen stays, no crash. */
    @Test
    public void confirmWithNoDepositChosenClosesTheChoice() throws Exception {
        SettlePage settle = new SettlePage();
        FakePosServer.login(settle.server);
        try {
            for (int i = 1; i <= 2; i++)
                FakePosServer.post(settle.server, "registdeposit", "{\"id\":" + i + ",\"code\":\"YJ000" + i + "\",\"peopleQty\":2,\"payMoney\":50,"
                        + "\"depositType\":1,\"relationPointId\":\"101\",\"paywayDTOList\":[{\"paywayId\":1,\"payMoney\":50}]}");
            settle.open();
            settle.tapMore("押金");
            DepositPayActivity deposits = settle.payScreen(DepositPayActivity.class);
            SettlePage.row(((DepositPayBinding) SettlePage.binding(deposits)).rvItems, "YJ0002");
            tap(content(deposits), "确定");
            FakePosServer.await(() -> deposits.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog") instanceof SelectCancelDepositDialog
                    && deposits.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog").getView() != null);
            // 确定 is tapped with no refund row picked.
            tap(deposits.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog").getView(), "确定");
            // Lets the dialog's dismissal run before the checks below.
            shadowOf(Looper.getMainLooper()).idle();
            // The dialog is gone while the deposit screen is still open and not finishing.
            assertTrue(deposits.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog") == null && !deposits.isFinishing());
        } finally {
            FakePosServer.logout();
            settle.stop();
        }
    }
}
