/*
 * Exercises the Xiabu variant of the discount page against a local PosServer. The first test calls
 * XbMorePreferentialViewModelKt directly: it adds a fixed amount, refreshes the settle model, and
 * asks checkUsable whether a plan may be applied with and without a chosen pay way. The other
 * tests drive the settle page through SettlePage with the xiabuFlg shop mode, using three helpers.
 * openDiscounts opens the page, tapDiscount taps an entry of its group list and can wait for an
 * amount due, and typeInDialog fills and confirms DiscScaleDialog. The last test starts
 * AllDisActivity on its own to check its input limit.
 */
package cn.com.pelribex.cy7.activity.settle.preferential;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.settle.DiscScaleDialog;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity;
import cn.com.pelribex.cy7.databinding.ActivityAllDiscBinding;
import cn.com.pelribex.cy7.databinding.DialogDiscFixBinding;
import cn.com.pelribex.cy7.databinding.FragmentMorePreferentialBinding;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.http.bean.response.DiscplanItem;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import posserver.PosServer;

/** Xiabu discount page: a fixed amount reaches the server and the bill follows; plans are refused while a pay
 *  way is chosen. On the settle page, a ratio, a plan, a fixed amount and wipe-zero are tapped on it one after another
 *  and the bill, lowered by each, is settled and listed among the settled bills at what was paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class XbDiscountPageTest {

    /**
     * Used by the first test. The SettlePage tests post to settle.server instead.
     */
    private PosServer server;

    @Before
    public void start() throws Exception {
        server = new PosServer(0).start();
        // Must run before any view model sends a request, so every call reaches this server.
        pointAt(server.baseUrl() + "/");
    }

    @After
    public void stop() {
        server.stop();
    }


    @Test
    public void fixedAmountLowersTheBillAndPlansWaitForPayWaysToGo() throws Exception {
        post(server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}");
        SettleViewMode settle = new SettleViewMode(RuntimeEnvironment.getApplication(), 101L, "S1", 1, 0L, false);
        settle.queryOrder();
        await(() -> settle.getOrderRef().get() != null);
        // The total before any discount, the base for the expected total less 10.
        double total = settle.getOrderRef().get().getLastTotal();

        XbMorePreferentialViewModelKt page = new XbMorePreferentialViewModelKt(RuntimeEnvironment.getApplication());
        page.setPointId(101L);
        page.setBsId(settle.getBsId());
        // The test learns the discount is done through the disc result event, and waits on it
        // before refreshing the settle model.
        page.addFixedDisc(101L, 10d, null, null, null, false);
        await(() -> Boolean.TRUE.equals(page.getDiscResultEvent().getValue()));
        // refreshPreferential reloads the order, after which the last total is the original less
        // 10.
        settle.refreshPreferential();
        await(() -> Math.abs(settle.getOrderRef().get().getLastTotal() - (total - 10)) < 0.001);

        SelectPayWayBeanKt cash = new SelectPayWayBeanKt();
        cash.setPaywayId(1L);
        DiscplanItem plan = new DiscplanItem();
        plan.setId(7L);
        // A chosen cash pay way (id 1) blocks plan 7. checkUsable returns false and posts
        // tip_delete_selected_payway to codeLiveData, while with no pay ways chosen the same plan
        // is accepted.
        assertFalse(page.checkUsable(settle.getOrderRef().get(), Collections.singletonList(cash), null, plan));
        assertEquals(Integer.valueOf(R.string.tip_delete_selected_payway), page.codeLiveData.getValue());
        assertTrue(page.checkUsable(settle.getOrderRef().get(), Collections.emptyList(), null, plan));
    }

    /** Taps the discount page's entry named so, and the bill then shows due what follows. */
    private static void tapDiscount(SettlePage settle, FragmentMorePreferentialBinding page, String name, String due) throws Exception {
        SettlePage.resetClickTimes();
        // Click times are reset before each tap. With a null due the caller does its own waiting,
        // as for entries that open a dialog first.
        SettlePage.tapRow(page.rvGroup, name);
        // Only the end of the summary is compared, so the received and paid parts of the line may
        // be anything.
        if (due != null) await(() -> settle.page.tvSummary.getText().toString().endsWith("还需 ￥" + due));
    }

    /** The amount typed into the discount dialog the page opened, confirmed. */
    private static void typeInDialog(SettlePage settle, String amount) throws Exception {
        android.support.v4.app.FragmentManager fragments = settle.settleFragment().getChildFragmentManager();
        // The dialog is shown asynchronously by the settle fragment's child manager. Waiting for
        // its view makes sure the binding can be read.
        await(() -> fragments.findFragmentByTag("DiscScaleDialog") != null && fragments.findFragmentByTag("DiscScaleDialog").getView() != null);
        DialogDiscFixBinding input = DataBindingUtil.getBinding(fragments.findFragmentByTag("DiscScaleDialog").getView());
        input.etDiscount.setText(amount);
        FakePosServer.tap(input.getRoot(), "确定");
        // Idling after 确定 runs the work the confirm posted before the caller checks the bill.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps 优惠方式 on the settle page; the discount page it opens. */
    private static XbMorePreferentialFragmentKt openDiscounts(SettlePage settle) {
        FakePosServer.tap(settle.page.getRoot(), "优惠方式");
        // Idling commits the fragment transaction, so fl_settle_content holds the Xiabu discount
        // page when it is read and cast.
        shadowOf(Looper.getMainLooper()).idle();
        return (XbMorePreferentialFragmentKt) settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content);
    }

    @Test
    public void eachDiscountKindTappedOnThePageLowersTheBillThatIsSettled() throws Exception {
        // Wipe-zero is enabled through the query config, alongside server version 1.3.9 and min
        // disc scale 50. The finally block resets all three.
        QueryConfigResponseKt config = new QueryConfigResponseKt();
        config.setCanWipeZero(1);
        AppPrefs.setQueryConfigResponse(config);
        AppPrefs.setServerVersion("1.3.9");
        AppPrefs.setMinDiscScale("50");
        // The xiabuFlg shop mode is what makes openDiscounts find an XbMorePreferentialFragmentKt
        // to cast to.
        SettlePage settle = new SettlePage("shopModes.xiabuFlg");
        FakePosServer.login(settle.server);
        try {
            settle.open();
            XbMorePreferentialFragmentKt discounts = openDiscounts(settle);
            FragmentMorePreferentialBinding page = DataBindingUtil.getBinding(discounts.getView());

            tapDiscount(settle, page, "比例优惠", null);
            typeInDialog(settle, "85");
            // 85 percent of 76 leaves 64.60 due.
            await(() -> settle.page.tvSummary.getText().toString().endsWith("还需 ￥64.60"));
            // The plan's ninety percent applies on top of the ratio: 64.60 * 0.9 = 58.14.
            tapDiscount(settle, page, "店庆九折", "58.14");
            tapDiscount(settle, page, "定额优惠", null);
            typeInDialog(settle, "5");
            await(() -> settle.page.tvSummary.getText().toString().endsWith("还需 ￥53.64"));
            // Wipe-zero drops the fraction of 53.64, leaving 53.00.
            tapDiscount(settle, page, "抹零优惠", "53.00");
            // the ratio and the plan are listed as applied
            SettlePage.row(page.rvSelected, "比例优惠");
            SettlePage.row(page.rvSelected, "店庆九折");

            // 关闭 closes the discount page, and idling settles the fragment change before paying.
            FakePosServer.tap(page.getRoot(), "关闭");
            shadowOf(Looper.getMainLooper()).idle();
            // Cash for the 53 due, then the bill is committed. settledList reads the text of the
            // settled bills' list.
            settle.payCash("53");
            settle.commitAndSeeSettled();
            // the settled bills list it at what was paid, not at its dishes' 76
            String listed = settle.settledList();
            // The listing must name table A01 and the amount paid. The trailing space rules out a
            // longer amount that merely starts with 53.
            assertTrue(listed, listed.contains("客位名称：A01") && listed.contains("￥53 "));
        } finally {
            FakePosServer.logout();
            // A fresh, empty config replaces the one with wipe-zero, so later tests do not inherit
            // it.
            AppPrefs.setQueryConfigResponse(new QueryConfigResponseKt());
            AppPrefs.setServerVersion("");
            AppPrefs.setMinDiscScale("100");
            settle.stop();
        }
    }

    /** 单品优惠 lists the bill's dishes: 50 typed as 宫保鸡丁's ratio and 确定 halve its 76; 全单优惠's 9折 cell and 确定 then take
     *  10% off the whole bill but its 米饭 (4), which may not be discounted. The settle page shows each amount. */
    @Test
    public void singleItemRatioAndWholeOrderRatioLowerTheBill() throws Exception {
        AppPrefs.setServerVersion("1.3.9");
        SettlePage settle = new SettlePage("shopModes.xiabuFlg");
        FakePosServer.login(settle.server);
        try {
            settle.open();
            // Two 米饭 (4 together) join the two 宫保鸡丁 (76), so 80 is due before any discount.
            post(settle.server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":3001,\"qty\":2}]}");
            XbMorePreferentialFragmentKt discounts = openDiscounts(settle);
            FragmentMorePreferentialBinding page = DataBindingUtil.getBinding(discounts.getView());

            tapDiscount(settle, page, "单品优惠", null);
            // SinglePreferentialFragment is added to the discount page's own child manager. The
            // test waits for its view before searching its dish list.
            await(() -> discounts.getChildFragmentManager().findFragmentByTag("SinglePreferentialFragment") != null
                    && discounts.getChildFragmentManager().findFragmentByTag("SinglePreferentialFragment").getView() != null);
            android.view.View single = discounts.getChildFragmentManager().findFragmentByTag("SinglePreferentialFragment").getView();
            android.view.View dish = SettlePage.row(single.findViewById(R.id.rv), "宫保鸡丁");
            EditText ratio = dish.findViewById(R.id.tv_disc);
            // The field is focused before the text is set, as it would be when a user types into
            // it.
            ratio.requestFocus();
            ratio.setText("50");
            // the dish's total follows the ratio typed (50 ms later)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            assertEquals("38", ((EditText) dish.findViewById(R.id.tv_total)).getText().toString());
            FakePosServer.tap(single, "确定");
            // 38 for the dish plus 4 for the rice leaves 42 due.
            await(() -> settle.page.tvSummary.getText().toString().endsWith("还需 ￥42.00"));
            SettlePage.row(page.rvSelected, "单品优惠");

            tapDiscount(settle, page, "全单优惠", null);
            // 全单优惠 opens AllDisActivity, where 9折 is picked and confirmed before the screen is
            // handed back.
            cn.com.pelribex.cy7.activity.settle.preferential.all.AllDisActivity ratios = settle.payScreen(cn.com.pelribex.cy7.activity.settle.preferential.all.AllDisActivity.class);
            FakePosServer.tap(FakePosServer.content(ratios), "9折");
            FakePosServer.tap(FakePosServer.content(ratios), "确定");
            settle.handBack(ratios);
            // 9折 on the discountable 38 gives 34.20, and the 4 of rice stays as it is, so 38.20 is
            // due.
            await(() -> settle.page.tvSummary.getText().toString().endsWith("还需 ￥38.20"));
            SettlePage.row(page.rvSelected, "全单优惠");
        } finally {
            FakePosServer.logout();
            AppPrefs.setServerVersion("");
            settle.stop();
        }
    }

    /** 全单优惠's ratio screen: a number too long for a percent typed and 确定 tapped is refused with the range hint, and
     *  the screen stays open. */
    @Test
    public void overLongRatioOnTheWholeOrderScreenIsRefused() throws Exception {
        cn.com.pelribex.cy7.activity.settle.preferential.all.AllDisActivity ratios =
                Robolectric.buildActivity(cn.com.pelribex.cy7.activity.settle.preferential.all.AllDisActivity.class).setup().get();
        ActivityAllDiscBinding screen = DataBindingUtil.getBinding(FakePosServer.content(ratios));
        // Eleven digits, far outside the 0 to 100 the hint names.
        screen.editText.setText("99999999999");
        FakePosServer.tap(FakePosServer.content(ratios), "确定");
        assertEquals("折扣比例必须在[0-100]之间", ShadowToast.getTextOfLatestToast());
        // The refused input leaves the activity open.
        assertFalse(ratios.isFinishing());
    }
}
