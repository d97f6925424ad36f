/*
 * Checks that whole-bill discounts reach a local PosServer and that the bill's amount follows. The
 * first two tests use the view models directly. SettleViewMode loads the bill, and a discount goes
 * through SettleViewMode or MorePreferentialViewModelKt. The test then polls the reloaded order's
 * last total until it matches. The last two tests drive the real settle page through SettlePage,
 * tapping entries on the MorePreferentialFragmentKt page and watching the amount still due in the
 * summary line. Each test that changes AppPrefs puts those values back in a finally block.
 */
package cn.com.pelribex.cy7.activity.settle.preferential;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity;
import cn.com.pelribex.cy7.databinding.DialogDiscFixBinding;
import cn.com.pelribex.cy7.databinding.FragmentMorePreferentialBinding;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.PlanList;
import cn.com.pelribex.cy7.utils.AppPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;


import posserver.PosServer;

/** Whole-bill discounts (ratio and its cancel) of the settle page and of the plan page reach the server and the
 *  bill's amount follows; on the settle page's discount page (a 1.3.9 server) a plan and a ratio are tapped (leaving out
 *  a dish that may not be discounted), the plan taken back from the applied list, and the bill is settled. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class WholeBillDiscountTest {

    /**
     * One server per test, started in start and stopped in stop. The SettlePage tests post to
     * settle.server instead.
     */
    private PosServer server;

    @Before
    public void start() throws Exception {
        server = new PosServer(0).start();
        // pointAt sends the app's requests to this server's base URL, so it has to run before any
        // view model makes a request.
        pointAt(server.baseUrl() + "/");
    }

    @After
    public void stop() {
        server.stop();
    }


    /**
     * Read afresh on every call, so a polled condition always sees the most recently loaded order.
     */
    private static double lastTotal(SettleViewMode model) {
        return model.getOrderRef().get().getLastTotal();
    }

    @Test
    public void ratioThenCancelFollowTheBill() throws Exception {
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}");
        // The settle model for point 101, the bill opened above. queryOrder loads the order
        // asynchronously, hence the wait until the order reference is set.
        SettleViewMode model = new SettleViewMode(RuntimeEnvironment.getApplication(), 101L, "S1", 1, 0L, false);
        model.queryOrder();
        await(() -> model.getOrderRef().get() != null);
        double total = lastTotal(model);
        assertTrue(total > 0);

        // 90 percent of the bill, as the ratio dialog sends it (type 1)
        model.applyScaleDiscount(null, 90d, 1, null, false, null, null);
        // The expected total is 90 percent rounded to cents: for a total of 76, Math.round(76 *
        // 90) / 100.0 = 68.40. The 0.001 tolerance absorbs double rounding.
        await(() -> Math.abs(lastTotal(model) - Math.round(total * 90) / 100.0) < 0.001);
        assertTrue(model.getOrderRef().get().getIsDiscScaled());

        model.cancelDiscount();
        // The cancel brings back the undiscounted total, and the scale reads 100 again.
        await(() -> Math.abs(lastTotal(model) - total) < 0.001);
        assertEquals(100d, model.getOrderRef().get().getDiscScale(), 0.001);
    }

    @Test
    public void planPageDiscountAndItsCancelFromTheAppliedList() throws Exception {
        post(server, "openbill", "{\"pointId\":102,\"peopleQty\":1}");
        post(server, "addorder", "{\"pointId\":102,\"items\":[{\"itemId\":1001,\"qty\":1}]}");
        SettleViewMode settle = new SettleViewMode(RuntimeEnvironment.getApplication(), 102L, "S2", 1, 0L, false);
        settle.queryOrder();
        await(() -> settle.getOrderRef().get() != null);
        double total = lastTotal(settle);
        // The bill id of the loaded order, which every plan-page call below needs along with the
        // point.
        long bsId = settle.getBsId();

        MorePreferentialViewModelKt page = new MorePreferentialViewModelKt(RuntimeEnvironment.getApplication());
        // Ratio 80, type 1, sent from the plan page's view model. The test waits for its finish
        // event before reloading the settle model's order with refreshOrder.
        page.discount(102L, bsId, null, 80d, 1, null, null, null, null, null, null, null, false, null);
        await(() -> Boolean.TRUE.equals(page.getFinishEvent().getValue()));
        settle.refreshOrder();
        // With one 宫保鸡丁 at 38 (two are 76 elsewhere), 38 * 80 = 3040 gives 30.40.
        await(() -> Math.abs(lastTotal(settle) - Math.round(total * 80) / 100.0) < 0.001);

        // the applied ratio entry (-1) of the selected list cancels it
        PlanList applied = new PlanList(PreferentialIds.ratioId, "比例优惠");
        applied.setScale(80d);
        // The finish event still reads true from the discount. Clearing it first makes the next
        // wait see only the cancel's completion.
        page.getFinishEvent().setValue(null);
        page.discountByPlan(102L, bsId, applied);
        await(() -> Boolean.TRUE.equals(page.getFinishEvent().getValue()));
        settle.refreshOrder();
        // Back at the undiscounted total once the cancel has been applied and the order reloaded.
        await(() -> Math.abs(lastTotal(settle) - total) < 0.001);
    }

    @Test
    public void planAndRatioTappedOnTheDiscountPageOfTheSettlePage() throws Exception {
        // Server version 1.3.9 and a min disc scale of 50 for this test. The finally block
        // restores both, to "" and "100".
        AppPrefs.setServerVersion("1.3.9");
        AppPrefs.setMinDiscScale("50");
        SettlePage settle = new SettlePage();
        try {
            // 76 of 宫保鸡丁 and 4 of 米饭, which may not be discounted (isCanDiscount false): the plan and the ratio leave it out
            settle.bsId = com.google.gson.JsonParser.parseString(post(settle.server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2},"
                    + "{\"itemId\":3001,\"qty\":2}]}")).getAsJsonObject().getAsJsonObject("data").get("bsId").getAsLong();
            // The bsId from the addorder response is set before show, so the page loads the bill
            // that now holds both dishes.
            settle.show();
            FakePosServer.tap(settle.page.getRoot(), "优惠方式");
            // Idling the main looper runs the pending fragment transaction, so fl_settle_content
            // already holds the discount page when it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            MorePreferentialFragmentKt discounts = (MorePreferentialFragmentKt) settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content);
            FragmentMorePreferentialBinding page = DataBindingUtil.getBinding(discounts.getView());

            SettlePage.tapRow(page.rvPlan, "店庆九折");
            // The plan takes 10 percent off the discountable 76 only: 68.40 + 4 = 72.40 still due.
            await(() -> settle.page.tvSummary.getText().toString().endsWith("还需 ￥72.40"));
            // the applied plan's delete in the applied list takes it back
            FakePosServer.tap(SettlePage.row(page.rvSelected, "店庆九折"), "删除");
            // Deleting the plan brings back the full 76 + 4 = 80.
            await(() -> settle.page.tvSummary.getText().toString().endsWith("还需 ￥80.00"));

            SettlePage.tapRow(page.rvPlan, "比例优惠");
            android.support.v4.app.FragmentManager fragments = settle.settleFragment().getChildFragmentManager();
            // The ratio dialog is shown asynchronously, so the test waits until both the fragment
            // and its view exist before reading the binding.
            await(() -> fragments.findFragmentByTag("DiscScaleDialog") != null && fragments.findFragmentByTag("DiscScaleDialog").getView() != null);
            DialogDiscFixBinding input = DataBindingUtil.getBinding(fragments.findFragmentByTag("DiscScaleDialog").getView());
            input.etDiscount.setText("90");
            FakePosServer.tap(input.getRoot(), "确定");
            // Ratio 90 on the same 76, with the rice again left out, gives the same 72.40 as the
            // plan.
            await(() -> settle.page.tvSummary.getText().toString().endsWith("还需 ￥72.40"));

            FakePosServer.tap(page.getRoot(), "返回");
            // 返回 leaves the discount page. Idling lets the settle page come back before paying.
            shadowOf(Looper.getMainLooper()).idle();
            // Cash of exactly the 72.40 due, then the bill is committed and checked as settled.
            settle.payCash("72.4");
            settle.commitAndSeeSettled();
        } finally {
            AppPrefs.setServerVersion("");
            // Runs even when an assertion fails, so the next test starts with these prefs reset
            // and the page stopped.
            AppPrefs.setMinDiscScale("100");
            settle.stop();
        }
    }

    /** A MingChen store, the bill's member card verified (8800001): 冥晨验券 on the discount page lists the card's tickets; the
     *  10元代金券 tapped is used and takes its 10 off the bill, which lists it among the applied discounts. */
    @Test
    public void memberTicketTappedOnTheMingChenPageTakesItsValueOff() throws Exception {
        AppPrefs.setServerVersion("1.3.9");
        // The settle page with the mingchenFlg shop mode, logged in against its server. The
        // finally block logs out again.
        SettlePage settle = new SettlePage("shopModes.mingchenFlg");
        FakePosServer.login(settle.server);
        try {
            // Opens the bill and keeps its bsId for the page. It then orders two dishes (76) and
            // verifies member card 8800001 on the bill at the server, all before the page is
            // shown.
            settle.bsId = com.google.gson.JsonParser.parseString(post(settle.server, "openbill", "{\"pointId\":101,\"peopleQty\":2}"))
                    .getAsJsonObject().getAsJsonObject("data").get("bsId").getAsLong();
            post(settle.server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}");
            post(settle.server, "verifycrm", "{\"pointId\":101,\"cardNo\":\"8800001\"}");
            settle.show();
            FakePosServer.tap(settle.page.getRoot(), "优惠方式");
            shadowOf(Looper.getMainLooper()).idle();
            MorePreferentialFragmentKt discounts = (MorePreferentialFragmentKt) settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content);
            SettlePage.resetClickTimes();
            // The tickets' page opens into ll_more_content of the discount page's own child
            // manager, which the next wait polls for.
            FakePosServer.tap(discounts.getView(), "冥晨验券");
            await(() -> discounts.getChildFragmentManager().findFragmentById(R.id.ll_more_content) != null);
            android.view.View tickets = discounts.getChildFragmentManager().findFragmentById(R.id.ll_more_content).getView();
            FakePosServer.tap(SettlePage.row(tickets.findViewById(R.id.rv_tickets), "10元代金券"), "10元代金券");

            // The 10 ticket off 76 leaves 66 due.
            await(() -> settle.page.tvSummary.getText().toString().endsWith("还需 ￥66.00"));
            // the tickets' page is left, the ticket listed as applied
            await(() -> discounts.getChildFragmentManager().findFragmentById(R.id.ll_more_content) == null);
            // The used ticket is looked up in the discount page's applied list, read from its
            // binding.
            SettlePage.row(((FragmentMorePreferentialBinding) DataBindingUtil.getBinding(discounts.getView())).rvSelected, "10元代金券");
        } finally {
            FakePosServer.logout();
            AppPrefs.setServerVersion("");
            settle.stop();
        }
    }
}
