package cn.com.pelribex.cy7.activity.settle.pay.verify.newmt;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity;
import cn.com.pelribex.cy7.activity.settle.pay.verify.VerifyActivity;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.databinding.VerifyTicketBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** A Meituan voucher of the stand-in server's data is checked and verified; the bill then holds the
 *  group-buy pay way (509, id 9) for its value. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MeiTuanVerifyTest {

    private SettlePage settle;

    @Before
    public void start() throws Exception {
        settle = new SettlePage();
    }

    @After
    public void stop() {
        AppPrefs.setServerVersion("");
        AppPrefs.setXjdModel(false);
        AppPrefs.setQuickModel(false);
        settle.stop();
    }

    /** 美团点评团购 tapped on the settle page: the stand-in's voucher is checked and verified on VerifyActivity (a
     *  server below 1.4.0). */
    private void verifyVoucherFromTheSettlePage() throws Exception {
        settle.tapPayWay("美团点评团购");
        VerifyActivity verify = settle.payScreen(VerifyActivity.class);
        VerifyTicketBinding screen = SettlePage.binding(verify);
        screen.etInput.setText("5500112233");
        tap(FakePosServer.content(verify), "验券");
        await(() -> "5500112233".contentEquals(screen.ticketInfo.tvId.getText()));
        SettlePage.resetClickTimes();
        tap(FakePosServer.content(verify), "提交");
        settle.handBack(verify);
    }

    /** On the settle page (a server below 1.4.0 verifies on VerifyActivity): the voucher pays 30, cash the rest. */
    @Test
    public void voucherVerifiedFromTheSettlePagePaysPartOfTheBill() throws Exception {
        settle.open();
        verifyVoucherFromTheSettlePage();
        // the server holds the voucher; the page shows it as it reloads the bill
        await(() -> "美团点评团购 ￥30".equals(settle.chosenRows()));
        assertEquals("应收 ￥76.00    已付 ￥30.00    还需 ￥46.00", settle.page.tvSummary.getText().toString());

        settle.payCash("46");
        JsonArray with = settle.commitAndSeeSettled();
        assertEquals(9, with.get(0).getAsJsonObject().get("paywayId").getAsInt());
        assertEquals(30d, with.get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
    }

    /** The verified voucher's row deleted (confirmed) takes it back at the server: the whole bill is due again. */
    @Test
    public void deletedVoucherIsTakenBackAtTheServer() throws Exception {
        settle.open();
        verifyVoucherFromTheSettlePage();
        await(() -> "美团点评团购 ￥30".equals(settle.chosenRows()));

        SettlePage.resetClickTimes();
        tap(SettlePage.row(settle.page.rvSelected, "美团点评团购"), "删除");
        SettlePage.confirm(settle.activity.getSupportFragmentManager(), "ConfirmCancelDialog");
        await(() -> "".equals(settle.chosenRows()));
        assertEquals("应收 ￥76.00    已付 ￥0.00    还需 ￥76.00", settle.page.tvSummary.getText().toString());
        assertEquals(0, settle.server.heldPayWaysOf(settle.bsId).size());
    }

    /** The newer verify screen (VerifyMeiTuanActivity, a server from 1.4.0) opened from the settle page: the code typed,
     *  验证 shows the voucher, 提交 verifies it onto the bill as the group-buy pay way (509, id 9) for its value. Opened again,
     *  已验证 lists the vouchers verified on the bill (the stand-in's getmtticketformobile): the one verified, with its name,
     *  value, kind and code. */
    @Test
    public void checkedVoucherIsVerifiedAndReturnedAsTheGroupBuyPayWay() throws Exception {
        AppPrefs.setServerVersion("1.4.0");
        settle.open();
        settle.tapPayWay("美团点评团购");
        VerifyMeiTuanActivity activity = settle.payScreen(VerifyMeiTuanActivity.class);
        verifyOnTheScreen(activity);
        ShadowActivity shadow = shadowOf(activity);
        SelectPayWayBeanKt payWay = shadow.getResultIntent().getParcelableExtra("Cash_data");
        assertEquals(Long.valueOf(9), payWay.getPaywayId());
        assertEquals(Long.valueOf(509), payWay.getPaywayTypeId());
        assertEquals(30d, settle.server.heldPayWaysOf(settle.bsId).get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
        settle.handBack(activity);
        await(() -> "美团点评团购 ￥30".equals(settle.chosenRows()));

        settle.tapPayWay("美团点评团购");
        VerifyMeiTuanActivity again = settle.payScreen(VerifyMeiTuanActivity.class);
        tap(FakePosServer.content(again), "已验证");
        View shown = again.getWindow().getDecorView();
        await(() -> FakePosServer.shows(shown, "5500112233"));
        assertTrue(FakePosServer.text(shown), FakePosServer.shows(shown, "美团30元代金券") && FakePosServer.shows(shown, "30")
                && FakePosServer.text(shown).contains("代金券"));
    }

    /** The XJD (quick mode) verify screen (VerifyXjdMeiTuanActivity) does the same from the settle page. */
    @Test
    public void voucherIsVerifiedOnTheXjdScreen() throws Exception {
        AppPrefs.setQuickModel(true);
        AppPrefs.setXjdModel(true);
        settle.open();
        settle.tapPayWay("美团点评团购");
        VerifyXjdMeiTuanActivity activity = settle.payScreen(VerifyXjdMeiTuanActivity.class);
        verifyOnTheScreen(activity);
        assertEquals(30d, settle.server.heldPayWaysOf(settle.bsId).get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
        settle.handBack(activity);
        await(() -> "美团点评团购 ￥30".equals(settle.chosenRows()));
    }

    /** The stand-in's voucher typed and 验证 tapped shows it (a 代金券 of 30, one to use); 提交 hands it back. */
    private static void verifyOnTheScreen(Activity activity) throws Exception {
        View screen = FakePosServer.content(activity);
        ((EditText) activity.findViewById(R.id.et_input)).setText("5500112233");
        tap(screen, "验证");
        TextView code = activity.findViewById(R.id.tv_id);
        await(() -> "5500112233".contentEquals(code.getText()));
        assertTrue(FakePosServer.shows(screen, "代金券"));
        assertEquals("30", ((TextView) activity.findViewById(R.id.tv_has_pay)).getText().toString());
        SettlePage.resetClickTimes();
        tap(screen, "提交");
        await(() -> shadowOf(activity).getResultIntent() != null);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
