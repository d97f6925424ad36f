package cn.com.pelribex.cy7.activity.settle.pay.cheque;

import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static org.junit.Assert.assertEquals;

import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.databinding.ChequeActivityBinding;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** 支票 chosen on the settle page of a table of the stand-in server; the cheque screen takes the amount due,
 *  and the bill is settled with the cheque. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ChequeSettleTest {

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
    public void chequeCoversTheBillAndTheServerHoldsItSettled() throws Exception {
        settle.open();
        settle.tapPayWay("支票");
        ChequeActivity cheque = settle.payScreen(ChequeActivity.class);
        // the amount due stands in the amount field; the cheque's type is picked from the archive's
        ChequeActivityBinding screen = SettlePage.binding(cheque);
        assertEquals("76", screen.secondEditText.getText().toString());
        SettlePage.row(screen.chequeTypeList, "转账支票");
        tap(content(cheque), "转账支票");
        tap(content(cheque), "确定");
        settle.handBack(cheque);
        assertEquals("支票 ￥76", settle.chosenRows());
        assertEquals("应收 ￥76.00    已付 ￥76.00    还需 ￥0.00", settle.page.tvSummary.getText().toString());

        JsonArray with = settle.commitAndSeeSettled();
        assertEquals(1, with.size());
        JsonObject paid = with.get(0).getAsJsonObject();
        assertEquals(503, paid.get("paywayTypeId").getAsInt());
        assertEquals(76d, paid.get("payMoney").getAsDouble(), 0.001);
    }
}
