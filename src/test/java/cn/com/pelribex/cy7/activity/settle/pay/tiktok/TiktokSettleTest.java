package cn.com.pelribex.cy7.activity.settle.pay.tiktok;

import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity;
import cn.com.pelribex.cy7.databinding.TiktokVerifyBinding;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 抖音团购 chosen on the settle page; the stand-in's Douyin voucher is checked, picked and verified, the bill
 *  then holds Douyin (749) for its deduction and is settled with cash for the rest. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TiktokSettleTest {

    private SettlePage settle;

    @Before
    public void start() throws Exception {
        settle = new SettlePage();
    }

    @After
    public void stop() {
        settle.stop();
    }

    /** The stand-in's Douyin voucher verified from the settle page. */
    private void verifyVoucher() throws Exception {
        settle.tapPayWay("抖音团购");
        TiktokVerifyActivity verify = settle.payScreen(TiktokVerifyActivity.class);
        TiktokVerifyBinding screen = SettlePage.binding(verify);
        screen.etInput.setText("7700112233");
        tap(content(verify), "验券");
        SettlePage.row(screen.ticketInfo.rvItems, "抖音40元代金券");
        tap(content(verify), "抖音40元代金券");
        assertEquals("40", screen.ticketInfo.tvHasPay.getText().toString());
        tap(content(verify), "提交");
        settle.handBack(verify);
        await(() -> "抖音团购 ￥40".equals(settle.chosenRows()));
    }

    @Test
    public void douyinVoucherPaysPartOfTheBill() throws Exception {
        settle.open();
        verifyVoucher();

        settle.payCash("36");
        JsonArray with = settle.commitAndSeeSettled();
        assertEquals(749, with.get(0).getAsJsonObject().get("paywayId").getAsInt());
        assertEquals(40d, with.get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
    }

    /** The voucher's row deleted (confirmed) is cancelled at the server: the page opened again shows the whole bill due. */
    @Test
    public void deletedVoucherIsNoLongerHeldByTheBill() throws Exception {
        settle.open();
        verifyVoucher();
        SettlePage.resetClickTimes();
        tap(SettlePage.row(settle.page.rvSelected, "抖音团购"), "删除");
        SettlePage.confirm(settle.activity.getSupportFragmentManager(), "ConfirmCancelDialog");
        await(() -> "".equals(settle.chosenRows()));

        settle.show();
        assertEquals("", settle.chosenRows());
        assertEquals("应收 ￥76.00    已付 ￥0.00    还需 ￥76.00", settle.page.tvSummary.getText().toString());
    }
}
