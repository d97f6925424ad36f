package cn.com.pelribex.cy7.activity.settle.vip;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.activity.settle.pay.ShowPicFragment;
import cn.com.pelribex.cy7.activity.settle.pay.accounts.AccountsActivity;
import cn.com.pelribex.cy7.databinding.ActivityAccountsBinding;
import cn.com.pelribex.cy7.databinding.FragmentVipCardSearchBinding;
import cn.com.pelribex.cy7.databinding.FragmentVipCardUseBinding;

import com.google.gson.JsonArray;

import cn.com.pelribex.cy7.activity.settle.PasswordDialog;
import cn.com.pelribex.cy7.activity.settle.PasswordNewDialog;
import cn.com.pelribex.cy7.activity.verifyvip.yazuo.PayYaZuoVipFragment;
import cn.com.pelribex.cy7.databinding.DialogNewPasswordBinding;
import cn.com.pelribex.cy7.databinding.DialogPasswordBinding;
import cn.com.pelribex.cy7.databinding.PayYaZuoVipBinding;

import android.support.v4.app.FragmentManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 会员卡 chosen on the settle page; the member of the stand-in is found by card number, the card's use page
 *  offers its stored value for what is due, and the bill is settled with the member card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class VipCardSettleTest {

    private SettlePage settle;

    @Before
    public void start() throws Exception {
        settle = new SettlePage();
    }

    @After
    public void stop() {
        settle.stop();
    }

    /** 会员卡 tapped on the settle page, the card number typed on its search page and 搜索 tapped; the search page. */
    private VipCardSearchFragment searchCard(String cardNo) throws Exception {
        settle.tapPayWay("会员卡");
        VipCardSearchFragment search = (VipCardSearchFragment) settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content);
        FragmentVipCardSearchBinding searchPage = DataBindingUtil.getBinding(search.getView());
        searchPage.etCardNo.setText(cardNo);
        FakePosServer.tap(search.getView(), "搜索");
        return search;
    }

    /** Card 8800001 found, its use page offering its stored value for what is due (76), cash typed (none: as offered) and 确定 tapped. */
    private void payFromCard(String cash) throws Exception {
        VipCardSearchFragment search = searchCard("8800001");
        await(() -> search.getChildFragmentManager().findFragmentById(R.id.fl_content) instanceof VipCardUseFragment
                && search.getChildFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        FragmentVipCardUseBinding use = DataBindingUtil.getBinding(search.getChildFragmentManager().findFragmentById(R.id.fl_content).getView());
        await(() -> "8800001".contentEquals(use.tvCardNo.getText()) && use.etCash.getText().toString().startsWith("76"));
        if (cash != null) use.etCash.setText(cash);
        FakePosServer.tap(search.getView(), "确定");
    }

    @Test
    public void memberCardPaysTheBillFromItsStoredValue() throws Exception {
        settle.open();
        payFromCard(null);
        await(() -> "会员卡 ￥76".equals(settle.chosenRows()));
        JsonArray with = settle.commitAndSeeSettled();
        assertEquals(508, with.get(0).getAsJsonObject().get("paywayTypeId").getAsInt());
        assertEquals(76d, with.get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
        // the 76 is taken off the card's 200, and given back when the settlement is reversed (返位结算)
        String card = "{\"paramValue\":\"8800001\"}";
        assertTrue(FakePosServer.post(settle.server, "querycrmmemberinfo", card).contains("\"cardLeftMoney\":124.0"));
        FakePosServer.post(settle.server, "returnpointandsettle", "{\"bsId\":" + settle.bsId + "}");
        assertTrue(FakePosServer.post(settle.server, "querycrmmemberinfo", card).contains("\"cardLeftMoney\":200.0"));
    }

    /** The card pays 30 and the company account 20 of the bill, and 二维码收款 pre-settles it with them for the
     *  rest, confirmed by hand (手动确认): the settle takes the 30 off the card and charges the 20 to the account. */
    @Test
    public void cardAndAccountPaysOfAPreSettledBillAreCharged() throws Exception {
        settle.open();
        payFromCard("30");
        await(() -> "会员卡 ￥30".equals(settle.chosenRows()));
        settle.tapPayWay("单位挂账");
        AccountsActivity accounts = settle.payScreen(AccountsActivity.class);
        ActivityAccountsBinding screen = SettlePage.binding(accounts);
        SettlePage.row(screen.rlAccount, "示例科技公司");
        screen.etInput.setText("20");
        FakePosServer.tap(FakePosServer.content(accounts), "示例科技公司");
        FakePosServer.tap(FakePosServer.content(accounts), "提交");
        settle.handBack(accounts);

        settle.tapPayWay("二维码收款");
        await(() -> settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content) instanceof ShowPicFragment);
        FakePosServer.tap(settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content).getView(), "手动确认");
        await(() -> settle.pointState(101) == 6);
        assertTrue(FakePosServer.post(settle.server, "querycrmmemberinfo", "{\"paramValue\":\"8800001\"}").contains("\"cardLeftMoney\":170.0"));
        assertTrue(FakePosServer.post(settle.server, "accounts", "{}").contains("\"unpaidSum\":20.0"));
    }

    /** The password dialog shown under the tag, once drawn. */
    private static android.view.View dialog(FragmentManager fragments, String tag) throws Exception {
        await(() -> fragments.findFragmentByTag(tag) != null && fragments.findFragmentByTag(tag).getView() != null
                && fragments.findFragmentByTag(tag).getView().isShown());
        return fragments.findFragmentByTag(tag).getView();
    }

    /** A card with a password (8800002, 30 stored) is logged in only with its password: a wrong one asks again. */
    @Test
    public void cardWithAPasswordPaysOnceItsPasswordIsTyped() throws Exception {
        settle.open();
        VipCardSearchFragment search = searchCard("8800002");
        android.view.View asked = dialog(search.getChildFragmentManager(), "PasswordDialog");
        ((DialogPasswordBinding) DataBindingUtil.getBinding(asked)).pwdInput.setText("000000");
        FakePosServer.tap(asked, "确定");
        // refused: asked again, and no card page
        await(() -> search.getChildFragmentManager().findFragmentByTag("PasswordDialog") instanceof PasswordDialog
                && search.getChildFragmentManager().findFragmentByTag("PasswordDialog").getView() != asked);
        android.view.View again = dialog(search.getChildFragmentManager(), "PasswordDialog");
        assertEquals(null, search.getChildFragmentManager().findFragmentById(R.id.fl_content));
        ((DialogPasswordBinding) DataBindingUtil.getBinding(again)).pwdInput.setText("123456");
        FakePosServer.tap(again, "确定");
        await(() -> search.getChildFragmentManager().findFragmentById(R.id.fl_content) instanceof VipCardUseFragment
                && search.getChildFragmentManager().findFragmentById(R.id.fl_content).getView() != null);
        FragmentVipCardUseBinding use = DataBindingUtil.getBinding(search.getChildFragmentManager().findFragmentById(R.id.fl_content).getView());
        await(() -> "8800002".contentEquals(use.tvCardNo.getText()) && use.etCash.getText().toString().startsWith("30"));
        FakePosServer.tap(search.getView(), "确定");
        await(() -> "会员卡 ￥30".equals(settle.chosenRows()));
    }

    /** A Xiabu store: the bill's card (8800002, verified on the bill) pays 30 of its stored value; the stand-in asks for the
     *  card's password, typed into the password dialog, and the bill then holds the member card's 30. */
    @Test
    public void xiabuCardPaysItsStoredValueAfterItsPassword() throws Exception {
        settle.stop();
        settle = new SettlePage("shopModes.xiabuFlg");
        FakePosServer.login(settle.server);
        try {
            settle.bsId = com.google.gson.JsonParser.parseString(FakePosServer.post(settle.server, "openbill", "{\"pointId\":101,\"peopleQty\":2}"))
                    .getAsJsonObject().getAsJsonObject("data").get("bsId").getAsLong();
            FakePosServer.post(settle.server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}");
            FakePosServer.post(settle.server, "verifycrm", "{\"pointId\":101,\"cardNo\":\"8800002\"}");
            settle.show();
            settle.tapPayWay("会员卡");
            PayYaZuoVipFragment pay = (PayYaZuoVipFragment) settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content);
            ((PayYaZuoVipBinding) DataBindingUtil.getBinding(pay.getView())).etAmount.setText("30");
            FakePosServer.tap(pay.getView(), "确定");
            android.view.View asked = dialog(pay.getChildFragmentManager(), "PasswordNewDialog");
            ((DialogNewPasswordBinding) DataBindingUtil.getBinding(asked)).etPassword.setText("123456");
            FakePosServer.tap(asked, "确定");

            await(() -> "会员卡 ￥30".equals(settle.chosenRows()));
            settle.payCash("46");
            JsonArray with = settle.commitAndSeeSettled();
            assertEquals(508, with.get(0).getAsJsonObject().get("paywayTypeId").getAsInt());
            assertEquals(30d, with.get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
        } finally {
            FakePosServer.logout();
        }
    }
}
