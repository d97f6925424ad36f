package cn.com.pelribex.cy7.activity.verifyvip.yazuo;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import android.databinding.DataBindingUtil;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.databinding.DialogNewPasswordBinding;
import cn.com.pelribex.cy7.databinding.PayYaZuoVipBinding;
import cn.com.pelribex.cy7.databinding.VerifyYaZuoVipBinding;
import cn.com.pelribex.cy7.http.bean.response.QueryConfigResponseKt;
import cn.com.pelribex.cy7.utils.ConfigStore;

/** A Xiabu (YaZuo) store whose member cards are typed with their password: the member screen finds the stand-in's
 *  member by card and password and binds it to the bill; its card then pays on the settle page and its balance falls. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class VerifyYaZuoVipActivityTest {

    private SettlePage settle;

    @Before
    public void xiabuStore() throws Exception {
        QueryConfigResponseKt config = new QueryConfigResponseKt();
        config.setVerifiedMemberManualInput(1);
        ConfigStore.instance.saveQueryConfigResponse(config);
        settle = new SettlePage("shopModes.xiabuFlg");
        FakePosServer.login(settle.server);
    }

    @After
    public void tearDown() {
        FakePosServer.logout();
        FakePosServer.db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_function");
        FakePosServer.db().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_seat");
        ConfigStore.instance.saveQueryConfigResponse(new QueryConfigResponseKt());
        settle.stop();
    }

    /** The member screen the settle page's 验证会员 opens. */
    private VerifyYaZuoVipActivity verifyOnTheSettlePage() throws Exception {
        SettlePage.resetClickTimes();
        FakePosServer.tap(settle.page.getRoot(), "验证会员");
        return settle.payScreen(VerifyYaZuoVipActivity.class);
    }

    /** The member screen of table 101's bill with no member yet, as the table functions (功能 15) open it. */
    private VerifyYaZuoVipActivity verifyForTable() throws Exception {
        settle.bsId = FakePosServer.openTable101(settle.server);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), VerifyYaZuoVipActivity.class)
                .putExtra("pointId", 101L).putExtra("bsId", settle.bsId).putExtra("pointState", 2);
        return Robolectric.buildActivity(VerifyYaZuoVipActivity.class, start).setup().get();
    }

    /** The card and password typed and 查询 tapped. */
    private static void query(VerifyYaZuoVipActivity screen, String cardNo, String password) {
        VerifyYaZuoVipBinding views = DataBindingUtil.getBinding(FakePosServer.content(screen));
        views.etInput.setText(cardNo);
        views.etPassword.setText(password);
        FakePosServer.tap(screen.getWindow().getDecorView(), "查询");
    }

    /** The member page last shown on the screen, once it shows the text. */
    private static View memberShowing(VerifyYaZuoVipActivity screen, String text) throws Exception {
        await(() -> {
            Fragment page = screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
            return page != null && page.getView() != null && FakePosServer.shows(page.getView(), text);
        });
        return screen.getSupportFragmentManager().findFragmentById(R.id.fl_content).getView();
    }

    /** 会员卡 tapped on the settle page as soon as it shows: the pay page of the bill's card. */
    private PayYaZuoVipFragment cardPayPage() throws Exception {
        settle.tapPayWayAtOnce("会员卡");
        return (PayYaZuoVipFragment) settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content);
    }

    /** 会员卡 on the settle page: the bill's card pays the amount typed, its password typed when the stand-in asks for it. */
    private void payByCard(String amount, String password) throws Exception {
        PayYaZuoVipFragment pay = cardPayPage();
        ((PayYaZuoVipBinding) DataBindingUtil.getBinding(pay.getView())).etAmount.setText(amount);
        payTyped(pay, password);
    }

    /** 确定 on the card's pay page, the password typed when the stand-in asks for it. */
    private static void payTyped(PayYaZuoVipFragment pay, String password) throws Exception {
        FakePosServer.tap(pay.getView(), "确定");
        FragmentManager dialogs = pay.getChildFragmentManager();
        await(() -> dialogs.findFragmentByTag("PasswordNewDialog") != null && dialogs.findFragmentByTag("PasswordNewDialog").getView() != null);
        View asked = dialogs.findFragmentByTag("PasswordNewDialog").getView();
        ((DialogNewPasswordBinding) DataBindingUtil.getBinding(asked)).etPassword.setText(password);
        FakePosServer.tap(asked, "确定");
    }

    @Test
    public void memberVerifiedAtTheTillPaysFromItsCardAndTheBalanceFalls() throws Exception {
        settle.open();
        VerifyYaZuoVipActivity verify = verifyOnTheSettlePage();
        // a wrong password is refused: no member shown
        query(verify, "8800002", "000000");
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(verify.getSupportFragmentManager().findFragmentById(R.id.fl_content));
        query(verify, "8800002", "123456");
        View member = memberShowing(verify, "30.0");
        FakePosServer.tap(member, "提交");
        settle.handBack(verify);
        assertEquals("8800002", settle.server.memberCardOf(settle.bsId));

        // the card's pay page offers what is on the card (30 of the 76 due); 20 typed leaves 10 of it
        PayYaZuoVipFragment pay = cardPayPage();
        PayYaZuoVipBinding views = DataBindingUtil.getBinding(pay.getView());
        assertEquals("30", views.etAmount.getText().toString());
        views.etAmount.setText("20");
        FakePosServer.settle();
        assertTrue(FakePosServer.shows(pay.getView(), "可用余额10"));
        payTyped(pay, "123456");
        await(() -> "会员卡 ￥20".equals(settle.chosenRows()));
        // the member of the bill, as 验证会员 shows it again: 10 left on the card
        memberShowing(verifyOnTheSettlePage(), "10.0");
    }

    /** 取消 on the member page of the bill's member takes the member off the bill; the pay of its card goes back to the card.
     *  The settle page is opened again by the bill's 结算 and its 会员卡 tapped at once: 结算 is no repeat of it. */
    @Test
    public void memberTakenOffTheBillGetsBackWhatItsCardPaid() throws Exception {
        settle.open();
        FakePosServer.post(settle.server, "querycrmmemberinfoforxiabu", "{\"pointId\":101,\"cardNo\":\"8800002\",\"password\":\"123456\"}");
        FakePosServer.post(settle.server, "verycrmforxiabu", "{\"pointId\":101,\"bsId\":" + settle.bsId + "}");
        SettlePage.resetClickTimes();
        settle.show(FakePosServer.billFunction("结算"));
        payByCard("20", "123456");
        await(() -> "会员卡 ￥20".equals(settle.chosenRows()));

        VerifyYaZuoVipActivity verify = verifyOnTheSettlePage();
        View member = memberShowing(verify, "10.0");
        FakePosServer.tap(member, "取消");
        Fragment asked = verify.getSupportFragmentManager().findFragmentByTag("ConfirmCancelDialog");
        if (asked != null) FakePosServer.tap(asked.getView(), "是");
        settle.handBack(verify);
        await(() -> settle.chosenRows().isEmpty());
        assertNull(settle.server.memberCardOf(settle.bsId));
        // the card has its 30 again
        VerifyYaZuoVipActivity again = verifyOnTheSettlePage();
        query(again, "8800002", "123456");
        memberShowing(again, "30.0");
    }

    /** A second card queried on the same screen (cards typed, as the store's manual entry allows) shows its member. */
    @Test
    public void secondMemberQueriedOnTheSameScreenIsShown() throws Exception {
        VerifyYaZuoVipActivity screen = verifyForTable();
        query(screen, "8800001", "");
        memberShowing(screen, "200.0");
        query(screen, "8800002", "123456");
        memberShowing(screen, "30.0");
    }

    /** The notice icon of the password row opens the card-and-password dialog; the card and password typed there are queried
     *  and the member shown. */
    @Test
    public void cardAndPasswordTypedInTheDialogAreQueried() throws Exception {
        VerifyYaZuoVipActivity screen = verifyForTable();
        VerifyYaZuoVipBinding views = DataBindingUtil.getBinding(FakePosServer.content(screen));
        views.etInput.setText("8800001");
        FakePosServer.settle();
        // the icon of the password row the typed card shows, worded 输入
        FakePosServer.tap(views.getRoot(), "输入");
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("PasswordNewDialog") != null
                && screen.getSupportFragmentManager().findFragmentByTag("PasswordNewDialog").getView() != null);
        View dialog = screen.getSupportFragmentManager().findFragmentByTag("PasswordNewDialog").getView();
        cn.com.pelribex.cy7.databinding.CardNoPasswordBinding typed = DataBindingUtil.getBinding(dialog);
        typed.etCardNo.setText("8800002");
        typed.etPassword.setText("123456");
        FakePosServer.tap(dialog, "确定");
        memberShowing(screen, "30.0");
    }
}
