package cn.com.pelribex.cy7.activity.settle;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.shows;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.views.ConfirmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A table bill of the stand-in server is pre-settled (埋单) from the settle page; 提交 with cash leaving part
 * unpaid shows 支付金额不足 and, once confirmed, leaves the page open with the cash entered; cash for the rest settles it, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettleCommitTest {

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
    public void preSettledBillIsSettledOnlyOnceCashCoversIt() throws Exception {
        settle.open();
        SettlePage.resetClickTimes();
        tap(settle.page.getRoot(), "打印预结单");
        await(() -> settle.pointState(101) == 3);

        settle.payCash("50");
        SettlePage.resetClickTimes();
        tap(settle.page.getRoot(), "提交");
        String notEnough = settle.activity.getString(R.string.settle_amount_not_enough);
        await(() -> {
            ConfirmDialog shown = (ConfirmDialog) settle.activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
            return shown != null && shown.getView() != null && shows(shown.getView(), notEnough);
        });
        ConfirmDialog shown = (ConfirmDialog) settle.activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        tap(shown.getView(), "确定");
        assertFalse(settle.activity.isFinishing());
        assertEquals("现金 ￥50", settle.chosenRows());
        assertEquals("应收 ￥76.00    已付 ￥50.00    还需 ￥26.00", settle.page.tvSummary.getText().toString());
        assertEquals(3, settle.pointState(101));

        settle.payCash("26");
        settle.commitAndSeeSettled();

        // the bill's settle page still open on another till: its settle is refused, the page says why, the bill is listed once
        settle.show();
        settle.payCash("76");
        SettlePage.resetClickTimes();
        tap(settle.page.getRoot(), "提交");
        await(() -> {
            ConfirmDialog refused = (ConfirmDialog) settle.activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
            return refused != null && refused.getView() != null && shows(refused.getView(), "该客位已经结算");
        });
        assertEquals(1, settle.settledList().split("BS" + settle.bsId, -1).length - 1);
    }
}
