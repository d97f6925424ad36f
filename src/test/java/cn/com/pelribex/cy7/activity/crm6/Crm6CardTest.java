package cn.com.pelribex.cy7.activity.crm6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.main.MainActivity;
import cn.com.pelribex.cy7.databinding.CardSearchBinding;
import cn.com.pelribex.cy7.databinding.FragmentChargeBinding;
import cn.com.pelribex.cy7.databinding.SaleFormBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import posserver.AppDriver;
import posserver.PosServer;

/** CRM6 (drawer "售卡充值" with crmType 0) against the stand-in, which the main screen's CRM settings (getcrminfo) name as
 *  the CRM6 server: the home loads the operator's rights, a card is sold, then recharged, and the next query shows its balance. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class Crm6CardTest {

    private PosServer server;

    @Before
    public void start() throws Exception {
        server = new PosServer(0).start();
        AppDriver.pointAppAt(server);
        AppPrefs.setDevId("PAD0123456789ABCDEF");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends ViewDataBinding> T binding(FragmentActivity a) {
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The entry of the form showing this hint. */
    private static EditText field(View v, String hint) {
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = field(((ViewGroup) v).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    /** The charge screen's page once it shows the card's owner. */
    private static Fragment chargePage(ChargeActivity charge) throws InterruptedException {
        Fragment page = charge.getSupportFragmentManager().findFragmentByTag("ChargeFragment");
        FakePosServer.await(() -> page.isVisible() && FakePosServer.shows(page.getView(), "张三"));
        return page;
    }

    /** The main screen takes the shop's CRM settings; its drawer's 售卡充值 opens the CRM6 home, which takes its rights. */
    private static ActivityController<Crm6HomeActivity> openHome() throws InterruptedException {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FakePosServer.await(() -> AppPrefs.getCrm6AesKey() != null && !AppPrefs.getCrm6AesKey().isEmpty());
        ((DrawerLayout) main.findViewById(R.id.drawer)).openDrawer(Gravity.START, false);
        FakePosServer.tap(main.getWindow().getDecorView(), "售卡充值");
        ActivityController<Crm6HomeActivity> home = Robolectric.buildActivity(Crm6HomeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        FakePosServer.await(() -> "获取权限信息成功".equals(ShadowToast.getTextOfLatestToast()));
        return home;
    }

    @Test
    public void cardSoldThenRechargedShowsItsNewBalanceInTheNextQuery() throws Exception {
        Crm6HomeActivity home = openHome().get();

        // sell: the form of the sale screen the home's "售卡" opens
        FakePosServer.tap(FakePosServer.content(home), "售卡");
        SaleActivity sale = Robolectric.buildActivity(SaleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SaleFormBinding form = binding(sale);
        View fields = form.getRoot();
        field(fields, "手机号").setText("13800000002");
        field(fields, "姓名").setText("张三");
        field(fields, "卡号").setText("66001234");
        FakePosServer.tap(form.getRoot(), "售卡");
        FakePosServer.await(() -> sale.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog") != null);
        Fragment soldDialog = sale.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog");
        assertTrue(FakePosServer.shows(soldDialog.getView(), "售卡成功,去充值"));
        FakePosServer.tap(soldDialog.getView(), "确定");

        // recharge: the card sold opens on the charge screen with nothing on it
        Intent chargeIntent = shadowOf(sale).getNextStartedActivity();
        assertEquals("66001234", chargeIntent.getStringExtra("cardNo"));
        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, chargeIntent).setup().get();
        Fragment page = chargePage(charge);
        assertTrue(FakePosServer.shows(page.getView(), "¥ 0.00"));
        FragmentChargeBinding chargeViews = DataBindingUtil.getBinding(page.getView());
        Thread.sleep(550);   // 选择 drops a tap within 500 ms (ClickUtils.isFastClick) of the sale's 售卡
        FakePosServer.tap(page.getView(), "选择");
        FakePosServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && FakePosServer.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "现金"));
        FakePosServer.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "现金");
        chargeViews.amountEdit.setText("100");
        // a person's pace: the app's tap debounce (ClickUtils.isRepeatedView, 200 ms of the clock) takes two views
        // without an id (the pay way and the pre-charge entry, both bound by tag) for one
        Thread.sleep(250);
        FakePosServer.tap(page.getView(), "充值");
        // the charge done ("充值成功"), its receipt goes to the printer, which this device (no device type) lacks
        FakePosServer.await(() -> charge.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null
                && FakePosServer.shows(charge.getSupportFragmentManager().findFragmentByTag("ConfirmDialog").getView(), "设备不支持打印。"));
        FakePosServer.tap(charge.getSupportFragmentManager().findFragmentByTag("ConfirmDialog").getView(), "确定");
        assertTrue(charge.isFinishing());

        // the next query: 充值 on the home, the card number typed and 搜索: the card holds the 100
        Thread.sleep(250);
        FakePosServer.tap(FakePosServer.content(home), "充值");
        ChargeActivity again = Robolectric.buildActivity(ChargeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        CardSearchBinding search = binding(again);
        search.searchInput.setText("66001234");
        FakePosServer.tap(search.getRoot(), "搜索");
        assertTrue(FakePosServer.shows(chargePage(again).getView(), "¥ 100.00"));
    }

    /** The home made again (turned) after its 售卡 opened the sale screen: the sale screen is not opened a second time. */
    @Test
    public void saleIsNotOpenedAgainWhenTheHomeIsMadeAgain() throws Exception {
        ActivityController<Crm6HomeActivity> home = openHome();
        FakePosServer.tap(FakePosServer.content(home.get()), "售卡");
        assertEquals(SaleActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        home.recreate();
        assertNull(shadowOf(home.get()).getNextStartedActivity());
    }

    /** A recharge of 0 on a card just sold: refused with a message, and nothing is sent to be charged. */
    @Test
    public void zeroRechargeIsRefused() throws Exception {
        Crm6HomeActivity home = openHome().get();
        FakePosServer.tap(FakePosServer.content(home), "售卡");
        SaleActivity sale = Robolectric.buildActivity(SaleActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        SaleFormBinding form = binding(sale);
        field(form.getRoot(), "手机号").setText("13800000002");
        field(form.getRoot(), "姓名").setText("张三");
        field(form.getRoot(), "卡号").setText("66001234");
        FakePosServer.tap(form.getRoot(), "售卡");
        FakePosServer.await(() -> sale.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog") != null);
        FakePosServer.tap(sale.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog").getView(), "确定");

        ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, shadowOf(sale).getNextStartedActivity()).setup().get();
        Fragment page = chargePage(charge);
        Thread.sleep(550);
        FakePosServer.tap(page.getView(), "选择");
        FakePosServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && FakePosServer.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "现金"));
        FakePosServer.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "现金");
        ((FragmentChargeBinding) DataBindingUtil.getBinding(page.getView())).amountEdit.setText("0");
        Thread.sleep(250);
        FakePosServer.tap(page.getView(), "充值");

        assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
        assertTrue(!charge.isFinishing());
    }
}
