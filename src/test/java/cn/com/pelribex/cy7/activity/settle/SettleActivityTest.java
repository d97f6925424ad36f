package cn.com.pelribex.cy7.activity.settle;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.settle.preferential.PreferentialFragment;
import cn.com.pelribex.cy7.databinding.DialogDiscFixBinding;
import cn.com.pelribex.cy7.databinding.FragmentPreSettleBinding;
import cn.com.pelribex.cy7.databinding.FragmentPreferentialBinding;
import cn.com.pelribex.cy7.databinding.FragmentSettleBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.views.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The settle page opened for a table of the stand-in server with the
 * Intent the table functions build (FunctionFragment.openSettle) loads the bill, and the bill is settled from the
 * page by cash, by bank card on the terminal, and after a ratio discount, each ending settled on the server with
 * "结算成功" shown; the page's summary shows what is due, and its search finds a pay way beyond the grid's first page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettleActivityTest {

    private SettlePage settle;
    private SettleActivity activity;
    private SettleViewMode model;

    @Before
    public void start() throws Exception {
        settle = new SettlePage();
    }

    @After
    public void stop() {
        // the settings some tests change, back to their defaults for the next
        AppPrefs.setDeviceType(-1);
        AppPrefs.setMinDiscScale("100");
        AppPrefs.setSettleRemarkAuth(false);
        settle.stop();
    }

    /** Table 101 with two dishes (76); the settle page opened with the extras FunctionFragment.openSettle puts. */
    private FragmentSettleBinding openSettlePage() throws Exception {
        settle.open();
        activity = settle.activity;
        model = settle.model;
        return settle.page;
    }

    @Test
    public void billOfTheTableIsSettledByCash() throws Exception {
        FragmentSettleBinding page = openSettlePage();
        assertEquals("应收 ￥76.00    已付 ￥0.00    还需 ￥76.00", page.tvSummary.getText().toString());
        // 点餐详情 lists the bill's dish: 宫保鸡丁 at 38, 2 of them, 76
        FakePosServer.tap(page.getRoot(), "点餐详情");
        android.support.v7.widget.RecyclerView dishes = page.getRoot().findViewById(R.id.rlItems);
        assertEquals("宫保鸡丁 38 2 0 76 ", FakePosServer.text(SettlePage.row(dishes, "宫保鸡丁")));
        activity.onBackPressed();
        settle.payCash(String.valueOf(model.getNeedPay()));
        assertEquals(0d, model.getNeedPay(), 0.001);
        settle.commitAndSeeSettled();
    }

    /** Bank card (502) on a terminal that pays (LaKaLa, device 1): the terminal's OK settles the bill at once. */
    @Test
    public void billOfTheTableIsSettledByBankCardOnTheTerminal() throws Exception {
        AppPrefs.setDeviceType(1);
        openSettlePage();
        settle.tapPayWay("银行卡");
        ShadowActivity.IntentForResult terminal = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.velrorio.cloudpos.payment", terminal.intent.getComponent().getPackageName());
        assertEquals("76.00", terminal.intent.getStringExtra("amt"));
        shadowOf(activity).receiveResult(terminal.intent, Activity.RESULT_OK, new Intent());
        await(() -> {
            ConfirmDialog shown = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
            return shown != null && shown.getView() != null
                    && ((TextView) ((android.view.ViewGroup) shown.getView()).getChildAt(2)).getText().toString().equals("结算成功");
        });
        assertEquals(6, settle.pointState(101));
    }

    /** A ratio discount (50%) from the preferential page of the settle screen, then cash for what is left. */
    @Test
    public void discountedBillOfTheTableIsSettled() throws Exception {
        AppPrefs.setMinDiscScale("50");
        FragmentSettleBinding page = openSettlePage();
        FakePosServer.tap(page.getRoot(), "优惠方式");
        FakePosServer.tap(page.getRoot(), "选择优惠方式");
        // the ratio's field reads the bill's ratio, 100 (%)
        FakePosServer.tap(page.getRoot(), "100.0");
        SettleFragment fragment = settle.settleFragment();
        await(() -> fragment.getChildFragmentManager().findFragmentByTag("DiscScaleDialog") != null);
        DiscScaleDialog dialog = (DiscScaleDialog) fragment.getChildFragmentManager().findFragmentByTag("DiscScaleDialog");
        DialogDiscFixBinding input = DataBindingUtil.getBinding(dialog.getView());
        input.etDiscount.setText("50");
        FakePosServer.tap(dialog.getView(), "确定");
        await(() -> Math.abs(model.getNeedPay() - 38) < 0.001);
        activity.onBackPressed();

        settle.payCash(String.valueOf(model.getNeedPay()));
        settle.commitAndSeeSettled();
    }

    /** The pre-settle page (PreSettleFragment on the settle page): a fixed discount above the dishes' amount is refused, one
     *  within it lowers the bill, and its settle button opens the pay way grid. */
    @Test
    public void preSettlePageDiscountsWithinTheDishesAndOpensTheSettleGrid() throws Exception {
        openSettlePage();
        PreSettleFragment pre = new PreSettleFragment();
        Bundle args = new Bundle();
        args.putString("CARDNO", null);
        pre.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, pre).commitNow();
        FragmentPreSettleBinding page = DataBindingUtil.getBinding(pre.getView());

        page.btnFixedDiscount.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DiscScaleDialog dialog = (DiscScaleDialog) activity.getSupportFragmentManager().findFragmentByTag("DiscScaleDialog");
        DialogDiscFixBinding input = DataBindingUtil.getBinding(dialog.getView());
        input.etDiscount.setText("80");
        input.btnConfirm.performClick();
        assertEquals("定额优惠金额不能超过已点菜品金额", ShadowToast.getTextOfLatestToast());
        input.etDiscount.setText("6");
        input.btnConfirm.performClick();
        await(() -> Math.abs(model.getNeedPay() - 70) < 0.001);

        page.btnSettle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pre.getChildFragmentManager().findFragmentById(R.id.ll_pre_content) instanceof SettleFragment);
    }

    /** "打印预结单" among the settle page's more items pre-settles the table on the server and prints the pre-bill the
     *  server answers on the terminal's printer (SanHe, device 27): the table, the dishes with their quantity, price and amount,
     *  and what is due. */
    @Test
    public void preBillIsPrintedFromTheMoreItems() throws Exception {
        AppPrefs.setDeviceType(27);
        int before = cn.com.pelribex.devices.print.sanhe.PrintUtilsNew.lines().size();
        openSettlePage();
        settle.tapMore("打印预结单");
        await(() -> cn.com.pelribex.devices.print.sanhe.PrintUtilsNew.lines().contains("待付：76.00"));
        java.util.List<String> printed = cn.com.pelribex.devices.print.sanhe.PrintUtilsNew.lines(), slip = printed.subList(before, printed.size());
        assertTrue(slip.toString(), slip.contains("预结单") && slip.contains("客位：A01") && slip.contains("宫保鸡丁")
                && slip.get(slip.indexOf("宫保鸡丁") + 1).trim().matches("2\\s+38\\s+76.*"));
        assertEquals(3, settle.pointState(101));
    }

    /** The message of the confirm dialog the page shows, once shown. */
    private String confirmShown() throws Exception {
        return FakePosServer.await("a confirm dialog", () -> {
            ConfirmDialog shown = (ConfirmDialog) activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
            return shown != null && shown.getView() != null ? ((TextView) ((android.view.ViewGroup) shown.getView()).getChildAt(2)).getText().toString() : null;
        });
    }

    /** The more panel's 撤销埋单 entry, on a bill that is not pre-settled named 买单, checks the bill and settles it only
     *  when its pay ways cover it, as 提交 does: on the open unpaid bill it says 支付金额不足, and the stand-in keeps the bill
     *  open and unpaid. */
    @Test
    public void revokingThePreSettleOfAnOpenUnpaidBillLeavesItOpen() throws Exception {
        openSettlePage();
        settle.tapMore("买单");
        assertEquals(activity.getString(R.string.settle_amount_not_enough), confirmShown());
        assertEquals(2, settle.pointState(101));
        assertTrue(!FakePosServer.post(settle.server, "querysettledbills", "{}").contains("\"bsId\":" + settle.bsId + ","));
    }

    /** 打印预结单 on a terminal that prints (SanHe, device 27) pre-settles the bill, which the page has once the
     *  print is confirmed, its more panel offering 撤销埋单 in place of 买单; 撤销埋单 then opens it again at the stand-in, and
     *  the page has it open again, 买单 offered again. */
    @Test
    public void revokedPreSettleShowsTheBillOpenAgain() throws Exception {
        AppPrefs.setDeviceType(27);
        openSettlePage();
        SettlePage.row(settle.page.rvMoreItems, "买单");
        settle.tapMore("打印预结单");
        await(() -> model.getPrintItemsLive().getValue() != null);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));   // the printer reports done once idle
        assertEquals("打印成功", confirmShown());
        SettlePage.confirm(activity.getSupportFragmentManager(), "ConfirmDialog");
        await(() -> model.isPreSettled());
        await(() -> !FakePosServer.shows(settle.page.rvMoreItems, "买单"));

        settle.tapMore("撤销埋单");
        await(() -> settle.pointState(101) == 2);
        await(() -> !model.isPreSettled());
        SettlePage.row(settle.page.rvMoreItems, "买单");
        assertTrue(!FakePosServer.shows(settle.page.rvMoreItems, "撤销埋单"));
    }

    /** A pay way beyond the grid's first page is found by typing part of its name in the page's search. */
    @Test
    public void payWayIsFoundByTheSearch() throws Exception {
        FragmentSettleBinding page = openSettlePage();
        page.etSearch.setText("挂账");
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        await(() -> page.rvItems.getChildCount() == 1);
        settle.tapPayWay("单位挂账");
        settle.payScreen(cn.com.pelribex.cy7.activity.settle.pay.accounts.AccountsActivity.class);
    }

    /** 结算备注 among the more items opens the remark screen; the remark typed and 确定 tapped goes with the
     *  settlement (the stand-in keeps the settle request's tsRemark). */
    @Test
    public void remarkTypedOnTheRemarkScreenGoesWithTheSettlement() throws Exception {
        AppPrefs.setSettleRemarkAuth(true);
        openSettlePage();
        SettlePage.resetClickTimes();
        FakePosServer.tap(settle.page.getRoot(), "结算备注");
        cn.com.pelribex.cy7.activity.settle.remark.SettleRemarkActivity remark = settle.payScreen(cn.com.pelribex.cy7.activity.settle.remark.SettleRemarkActivity.class);
        ((EditText) remark.findViewById(R.id.et_info)).setText("发票抬头另开");
        FakePosServer.tap(FakePosServer.content(remark), "确定");
        settle.handBack(remark);

        settle.payCash("76");
        settle.commitAndSeeSettled();
        assertEquals("发票抬头另开", settle.server.settledRemarkOf(settle.bsId));
    }
}
