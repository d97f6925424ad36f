package cn.com.pelribex.cy7.activity.verifyvip.mingchen;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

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
import android.support.v4.app.Fragment;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.readcard.ReadCardActivity;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.activity.settle.vip.VipCardForMingChenFragment;
import cn.com.pelribex.cy7.databinding.FragmentVipSearchForMingchenBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;

/** A MingChen store: the member screen of the table functions (功能 15) finds the stand-in's member by card read and binds
 *  the card to the bill; the card then pays on the settle page (会员卡) and its balance falls. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class VerifyMingChenVipActivityTest {

    private SettlePage settle;

    @Before
    public void mingChenStore() throws Exception {
        settle = new SettlePage("shopModes.mingchenFlg");
        FakePosServer.login(settle.server);
        settle.open();
    }

    @After
    public void tearDown() {
        AppPrefs.setDeviceType(-1);
        FakePosServer.logout();
        settle.stop();
    }

    /** The member screen of table 101's bill with the bill's card (none: ""), as the table functions open it. */
    private VerifyMingChenVipActivity memberScreen(String cardNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VerifyMingChenVipActivity.class)
                .putExtra("pointId", 101L).putExtra("bsId", settle.bsId).putExtra("cardNo", cardNo);
        return Robolectric.buildActivity(VerifyMingChenVipActivity.class, intent).setup().get();
    }

    /** The card search above the screen's member card. */
    private static FragmentVipSearchForMingchenBinding searchOf(VerifyMingChenVipActivity screen) {
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(R.id.cl_card).getParent()).getChildAt(0));
    }

    /** The card typed into the card search above the screen's member card and 查询 tapped. */
    private static void search(VerifyMingChenVipActivity screen, String cardNo) {
        searchOf(screen).etCardNo.setText(cardNo);
        FakePosServer.tap(screen.getWindow().getDecorView(), "查询");
    }

    /** 会员卡 on the settle page, the card typed and queried on its MingChen card page, and 支付 of what it offers. */
    private void payByCard(String cardNo) throws Exception {
        settle.tapPayWay("会员卡");
        Fragment page = settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content);
        assertTrue(page instanceof VipCardForMingChenFragment);
        FragmentVipSearchForMingchenBinding card = DataBindingUtil.getBinding(page.getView());
        card.etCardNo.setText(cardNo);
        FakePosServer.tap(page.getView(), "查询");
        await(() -> card.llCardInfo.isShown());
        FakePosServer.tap(page.getView(), "支付");
    }

    @Test
    public void memberBoundToTheBillPaysFromItsCardAndTheBalanceFalls() throws Exception {
        AppPrefs.setDeviceType(1);   // a device with a card reader (LaKaLa)
        VerifyMingChenVipActivity screen = memberScreen("");
        View shown = screen.getWindow().getDecorView();
        // a card the CRM does not know is refused
        search(screen, "8899999");
        await(() -> "会员不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(FakePosServer.shows(shown, "王五"));
        // the member's card read (读卡): its number as the reader's page returns it (ReadCardActivityTest)
        FakePosServer.tap(shown, "读卡");
        Intent read = shadowOf(screen).getNextStartedActivity();
        assertEquals(ReadCardActivity.class.getName(), read.getComponent().getClassName());
        shadowOf(screen).receiveResult(read, Activity.RESULT_OK, new Intent().putExtra("scan_code", "8800001"));
        await(() -> FakePosServer.shows(shown, "王五") && FakePosServer.shows(shown, "200.0"));
        assertEquals("8800001", searchOf(screen).etCardNo.getText().toString());   // the read card in the field, not the typed one
        FakePosServer.tap(shown, "提交");
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("8800001", settle.server.memberCardOf(settle.bsId));

        // the settle page: the card pays the 76 due of its 200
        payByCard("8800001");
        await(() -> "会员卡 ￥76".equals(settle.chosenRows()));
        // the bill's member, its card shown with what is left
        VerifyMingChenVipActivity again = memberScreen("8800001");
        await(() -> FakePosServer.shows(again.getWindow().getDecorView(), "124.0"));
    }

    /** The card's pay deleted from the settle page's chosen pay ways (its consumption revoked) goes back to the card. */
    @Test
    public void cardPayDeletedOnTheSettlePageGoesBackToTheCard() throws Exception {
        payByCard("8800001");
        await(() -> "会员卡 ￥76".equals(settle.chosenRows()));
        SettlePage.resetClickTimes();
        SettlePage.row(settle.page.rvSelected, "会员卡").findViewById(R.id.iv_del).performClick();
        SettlePage.confirm(settle.activity.getSupportFragmentManager(), "ConfirmCancelDialog");
        await(() -> settle.chosenRows().isEmpty());
        VerifyMingChenVipActivity screen = memberScreen("8800001");
        await(() -> FakePosServer.shows(screen.getWindow().getDecorView(), "200.0"));
    }
}
