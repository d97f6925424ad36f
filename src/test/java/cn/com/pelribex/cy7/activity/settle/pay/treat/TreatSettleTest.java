/*
 * Drives the settle page through SettlePage to pay part of a bill with 招待 and the rest in cash. On
 * the 招待 screen an amount is typed and a reason is picked from its list. After the screen hands
 * its result back, the summary is checked. Cash then covers what is left, and the committed pay
 * ways are read back as JSON to check the treat entry.
 */
package cn.com.pelribex.cy7.activity.settle.pay.treat;

import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static org.junit.Assert.assertEquals;

import cn.com.pelribex.cy7.activity.settle.SettlePage;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity;
import cn.com.pelribex.cy7.databinding.TreatBinding;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 招待 chosen on the settle page for part of a stand-in table's bill with the archive's reason, cash for the rest; the bill is settled with both. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TreatSettleTest {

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
    public void partTreatedWithItsReasonAndTheRestInCash() throws Exception {
        settle.open();
        settle.tapPayWay("招待");
        TreatActivity treat = settle.payScreen(TreatActivity.class);
        TreatBinding screen = SettlePage.binding(treat);
        screen.etAmount.setText("26");
        // The reason's row is looked up in the reason list first, then tapped by its text.
        SettlePage.row(screen.rvTreatReason, "老板宴请");
        tap(content(treat), "老板宴请");
        tap(content(treat), "确定");
        settle.handBack(treat);
        // 76 due less the 26 treated leaves 50, which the cash payment of exactly 50 then clears.
        assertEquals("招待 ￥26", settle.chosenRows());
        assertEquals("应收 ￥76.00    已付 ￥26.00    还需 ￥50.00", settle.page.tvSummary.getText().toString());

        settle.payCash("50");

        JsonArray with = settle.commitAndSeeSettled();
        // The bill is settled with two pay ways, the treat entry first. It carries the picked
        // reason as reason_id 1 and its 26.
        assertEquals(2, with.size());
        assertEquals(504, with.get(0).getAsJsonObject().get("paywayTypeId").getAsInt());
        assertEquals(1, with.get(0).getAsJsonObject().get("reason_id").getAsInt());
        assertEquals(26d, with.get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
    }
}
