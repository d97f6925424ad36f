package cn.com.pelribex.cy7.activity.settle.pay;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.scan.ScanActivity;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.activity.settle.pay.morescan.ScanMorePayFragment;
import cn.com.pelribex.cy7.activity.settle.refund.RefundDialog;
import cn.com.pelribex.cy7.databinding.DialogOnlineRefundBinding;
import cn.com.pelribex.cy7.databinding.FragmentMoreScanPayBinding;
import cn.com.pelribex.cy7.databinding.FragmentQrcodePayBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.utils.SpUtils;
import cn.com.pelribex.cy7.views.ConfirmDialog;

import com.google.gson.JsonArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** 微信支付 chosen on the settle page pre-settles the bill on the stand-in server, opens the scanner, pays the
 *  scanned code and the bill is settled. An online payment the bill holds is partly refunded from its row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ScanPaySettleTest {

    private SettlePage settle;

    @Before
    public void start() throws Exception {
        settle = new SettlePage();
    }

    @After
    public void stop() {
        settle.stop();
    }

    @Test
    public void scannedCodePaysThePreSettledBill() throws Exception {
        settle.open();
        settle.tapPayWay("微信支付");
        // the pre-settle reached the server, then the scanner was opened
        await(() -> settle.pointState(101) == 3);
        await(() -> shadowOf(settle.activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadowOf(settle.activity).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        shadowOf(settle.activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("scan_code", "286512345678"));
        await(() -> settle.activity.isFinishing());
        assertEquals(6, settle.pointState(101));
        // the scanned payment took the place of the pre-settle's 微信支付 line: the bill was paid once
        JsonArray held = settle.server.heldPayWaysOf(settle.bsId);
        assertEquals(held.toString(), 1, held.size());
        assertEquals(76d, held.get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
    }

    /** 微信支付 paid in parts (correctShow, server 1.4.1): 30 typed and 提交 tapped, the field changed to 10 while the server
     *  answers; the scanned code pays the 30 the server took. */
    @Test
    public void scannedCodePaysTheAmountTheServerTook() throws Exception {
        SpUtils.getInstance(RuntimeEnvironment.getApplication(), "cy7").putBoolean("correctShow", true);
        AppPrefs.setServerVersion("1.4.1");
        try {
            settle.open();
            settle.tapPayWay("微信支付");
            await(() -> settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content) instanceof ScanMorePayFragment);
            FragmentMoreScanPayBinding pay = DataBindingUtil.getBinding(settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content).getView());
            boolean[] asked = {false};
            CountDownLatch answer = new CountDownLatch(1) {
                @Override
                public boolean await(long timeout, TimeUnit unit) throws InterruptedException { asked[0] = true; return super.await(timeout, unit); }
            };
            settle.server.gates.put("updatescancodepaymoney", answer);
            pay.etMoney.setText("30");
            SettlePage.resetClickTimes();
            FakePosServer.tap(pay.getRoot(), "提交");
            await(() -> asked[0]);
            pay.etMoney.setText("10");
            answer.countDown();
            await(() -> shadowOf(settle.activity).peekNextStartedActivityForResult() != null);
            shadowOf(settle.activity).receiveResult(shadowOf(settle.activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("scan_code", "286512345678"));
            // the code paid locks the amount
            await(() -> !pay.btnSubmit.isEnabled());
            assertEquals(30d, settle.server.heldPayWaysOf(settle.bsId).get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
        } finally {
            SpUtils.getInstance(RuntimeEnvironment.getApplication(), "cy7").putBoolean("correctShow", false);
            AppPrefs.setServerVersion("");
        }
    }

    @Test
    public void heldOnlinePaymentIsPartlyRefundedFromItsRow() throws Exception {
        settle.open();
        // the guest paid 50 by WeChat at a terminal before the bill was settled
        post(settle.server, "paybarcode", "{\"bsId\":" + settle.bsId + ",\"pointId\":101,\"paywayId\":3,\"payMoney\":50}");
        settle.activity.finish();
        settle.show();
        assertEquals("微信支付 ￥50", settle.chosenRows());

        SettlePage.tapRow(settle.page.rvSelected, "微信支付");
        await(() -> settle.settleFragment().getChildFragmentManager().findFragmentByTag("RefundDialog") != null);
        RefundDialog refund = (RefundDialog) settle.settleFragment().getChildFragmentManager().findFragmentByTag("RefundDialog");
        DialogOnlineRefundBinding dialog = DataBindingUtil.getBinding(refund.getView());
        dialog.etMoney.setText("20");
        FakePosServer.tap(refund.getView(), "确定");
        SettlePage.confirm(refund.getChildFragmentManager(), "ConfirmCancelDialog");

        // the server gave 20 back: the payment holds 30 and 46 is due; the table is still open
        await(() -> "微信支付 ￥30".equals(settle.chosenRows()));
        assertEquals("应收 ￥76.00    已付 ￥30.00    还需 ￥46.00", settle.page.tvSummary.getText().toString());
        assertEquals(2, settle.pointState(101));

        settle.payCash("46");
        settle.commitAndSeeSettled();
    }

    /** A pay way showing a QR picture (二维码收款, o2oPayMode 2) after 30 in cash: the bill is pre-settled with both and the
     *  page shows the picture and what the guest is to pay (the rest, 46); the guest has paid, and 手动确认 settles the bill. */
    @Test
    public void qrPictureIsShownAndItsPaymentConfirmedByHand() throws Exception {
        settle.open();
        settle.payCash("30");
        settle.tapPayWay("二维码收款");
        await(() -> settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content) instanceof ShowPicFragment);
        android.view.View pic = settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content).getView();
        await(() -> {
            // the picture is bound in the next frame
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            return FakePosServer.shows(pic, "请顾客扫码支付 ￥46.00");
        });
        assertTrue(FakePosServer.shows(pic, "还需支付:￥46"));
        assertNotNull(((FragmentQrcodePayBinding) DataBindingUtil.getBinding(pic)).qrImage.getDrawable());
        assertEquals(3, settle.pointState(101));

        FakePosServer.tap(pic, "手动确认");
        await(() -> {
            ConfirmDialog shown = (ConfirmDialog) settle.activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
            return shown != null && shown.getView() != null && FakePosServer.shows(shown.getView(), "结算成功");
        });
        FakePosServer.tap(settle.activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog").getView(), "确定");
        assertTrue(settle.activity.isFinishing());
        assertEquals(6, settle.pointState(101));
        JsonArray with = settle.server.settledPayWaysOf(settle.bsId);
        assertEquals(5, with.get(1).getAsJsonObject().get("paywayId").getAsInt());
        assertEquals(46d, with.get(1).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
    }

    /** The guest does not pay the QR picture; back and 取消支付 take back the whole pre-settle, so the QR pay way it held is
     *  not counted as paid: the settle page shows 还需 ￥76.00 again with no pay way chosen and the table is open (2). */
    @Test
    public void qrPaymentCancelledIsNotCountedAsPaid() throws Exception {
        settle.open();
        settle.tapPayWay("二维码收款");
        await(() -> settle.settleFragment().getChildFragmentManager().findFragmentById(R.id.fl_settle_content) instanceof ShowPicFragment);
        await(() -> settle.pointState(101) == 3);

        settle.activity.onBackPressed();
        android.support.v4.app.FragmentManager pages = settle.settleFragment().getChildFragmentManager();
        await(() -> pages.findFragmentByTag("ConfirmCancelDialog") != null && pages.findFragmentByTag("ConfirmCancelDialog").getView() != null);
        android.view.View ask = pages.findFragmentByTag("ConfirmCancelDialog").getView();
        assertTrue(FakePosServer.text(ask), FakePosServer.shows(ask, "请确认顾客是否支付成功"));
        FakePosServer.tap(ask, "取消支付");
        await(() -> settle.pointState(101) == 2);
        await(() -> "应收 ￥76.00    已付 ￥0.00    还需 ￥76.00".equals(settle.page.tvSummary.getText().toString()));
        assertEquals("", settle.chosenRows());
        assertEquals(0, settle.server.heldPayWaysOf(settle.bsId).size());
    }
}
