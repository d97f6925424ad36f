package cn.com.pelribex.cy7.activity.settle.pay.verify.newmt;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity;
import cn.com.pelribex.cy7.activity.settle.pay.verify.VerifyActivity;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.databinding.VerifyTicketBinding;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Job 65: a Meituan voucher of the stand-in server's data is checked and verified; the bill then holds the
 *  group-buy pay way (509, id 9) for its value. */
@RunWith(RobolectricTestRunner.class)
public class MeiTuanVerifyTest {

    private SettlePage settle;

    @Before
    public void start() throws Exception {
        settle = new SettlePage();
    }

    @After
    public void stop() {
        settle.stop();
    }

    /** 美团点评团购 tapped on the settle page: the stand-in's voucher is checked and verified on VerifyActivity (a
     *  server below 1.4.0). */
    private void verifyVoucherFromTheSettlePage() throws Exception {
        settle.tapPayWay("美团点评团购");
        VerifyActivity verify = settle.payScreen(VerifyActivity.class);
        VerifyTicketBinding screen = SettlePage.binding(verify);
        screen.etInput.setText("5500112233");
        screen.tvSearch.performClick();
        await(() -> "5500112233".contentEquals(screen.ticketInfo.tvId.getText()));
        SettlePage.resetClickTimes();
        screen.ticketInfo.btnCommit.performClick();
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

        settle.tapPayWay("现金");
        CashPayActivity cash = settle.payScreen(CashPayActivity.class);
        ((EditText) cash.findViewById(R.id.et_input)).setText("46");
        cash.findViewById(R.id.tv_commit).performClick();
        settle.handBack(cash);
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
        SettlePage.row(settle.page.rvSelected, "美团点评团购").findViewById(R.id.iv_del).performClick();
        SettlePage.confirm(settle.activity.getSupportFragmentManager(), "ConfirmCancelDialog");
        await(() -> "".equals(settle.chosenRows()));
        assertEquals("应收 ￥76.00    已付 ￥0.00    还需 ￥76.00", settle.page.tvSummary.getText().toString());
        assertEquals(0, settle.server.heldPayWaysOf(settle.bsId).size());
    }

    /** The newer verify screen (VerifyMeiTuanActivity) checks the voucher and verifies it onto the bill. */
    @Test
    public void checkedVoucherIsVerifiedAndReturnedAsTheGroupBuyPayWay() throws Exception {
        post(settle.server, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        long bsId = com.google.gson.JsonParser.parseString(post(settle.server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":2}]}"))
                .getAsJsonObject().getAsJsonObject("data").get("bsId").getAsLong();

        Intent start = new Intent(RuntimeEnvironment.getApplication(), VerifyMeiTuanActivity.class)
                .putExtra("bsid", bsId).putExtra("pointId", 101L).putExtra("need", 76d)
                .putExtra("bsCode", "BS" + bsId).putExtra("name", "美团点评团购");
        VerifyMeiTuanActivity activity = Robolectric.buildActivity(VerifyMeiTuanActivity.class, start).setup().get();
        ((EditText) activity.findViewById(R.id.et_input)).setText("5500112233");
        activity.findViewById(R.id.tv_search).performClick();

        TextView code = activity.findViewById(R.id.tv_id);
        await(() -> "5500112233".contentEquals(code.getText()));

        activity.findViewById(R.id.btn_commit).performClick();
        ShadowActivity shadow = shadowOf(activity);
        await(() -> shadow.getResultIntent() != null);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        SelectPayWayBeanKt payWay = shadow.getResultIntent().getParcelableExtra("Cash_data");
        assertEquals(Long.valueOf(9), payWay.getPaywayId());
        assertEquals(Long.valueOf(509), payWay.getPaywayTypeId());
        assertEquals(30d, settle.server.heldPayWaysOf(bsId).get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
    }
}
