package cn.com.pelribex.cy7.activity.settle.pay.coupon;

import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.SettlePage;
import cn.com.pelribex.cy7.activity.settle.pay.CashPayActivity;
import cn.com.pelribex.cy7.activity.settle.pay.souvenir.SouvenirActivity;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.bean.SettlePayWayBean;
import cn.com.pelribex.cy7.databinding.CouponBinding;
import cn.com.pelribex.cy7.databinding.SouvenirBinding;

import com.google.gson.JsonArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Coupons of face value 10 on 25 due; the part above the amount due gives no change, and a
 *  coupon that would pay nothing at all is refused. From the settle page, three coupons pay 30 of a stand-in bill, and a
 *  souvenir coupon (纪念券) checked by its code pays 50. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CouponQuantityTest {


    @Before
    public void keepHandler() {
    }

    @After
    public void restoreHandler() {
    }

    @Test
    public void couponsStopWhereTheLastOneWouldPayNothing() {
        SettlePayWayBean coupon = new SettlePayWayBean();
        coupon.setId(8L);
        coupon.setName("代金券");
        coupon.setTypeId(506);
        coupon.setTicketValue(10);
        CouponViewModel model = new CouponViewModelFactory(25, 100, coupon, 5).create(CouponViewModel.class);

        model.increaseQuantity();
        model.increaseQuantity();
        model.increaseQuantity();

        assertEquals(Integer.valueOf(3), model.getQty().get());
        SelectPayWayBeanKt paid = model.toSelectPayWay();
        assertEquals(25d, paid.getPayMoney(), 0.001);
        assertEquals(5d, paid.getNoGiveChan(), 0.001);
        assertEquals("3", paid.getTicketCount());
    }

    @Test
    public void couponsChosenOnTheSettlePagePayPartOfTheBill() throws Exception {
        SettlePage settle = new SettlePage();
        try {
            settle.open();
            settle.tapPayWay("代金券");
            CouponActivity coupons = settle.payScreen(CouponActivity.class);
            CouponBinding screen = SettlePage.binding(coupons);
            // the count (1 at first) tapped, 3 typed in the count dialog
            tap(content(coupons), "1");
            await(() -> coupons.getSupportFragmentManager().findFragmentByTag("InputCouponDialog") != null
                    && coupons.getSupportFragmentManager().findFragmentByTag("InputCouponDialog").getView() != null);
            android.view.View count = coupons.getSupportFragmentManager().findFragmentByTag("InputCouponDialog").getView();
            ((android.widget.EditText) count.findViewById(R.id.et_input)).setText("3");
            tap(count, "确定");
            assertEquals("3", screen.tvTotal.getText().toString());
            tap(content(coupons), "确定");
            settle.handBack(coupons);
            assertEquals("代金券 ￥30", settle.chosenRows());

            settle.payCash("46");
            JsonArray with = settle.commitAndSeeSettled();
            assertEquals(506, with.get(0).getAsJsonObject().get("paywayTypeId").getAsInt());
            assertEquals("3", with.get(0).getAsJsonObject().get("ticketCount").getAsString());
        } finally {
            settle.stop();
        }
    }

    /** 纪念券 (a 506 pay way with an sxqId) from the settle page: the stand-in's coupon found by its code on the souvenir
     *  screen and pre-settled onto the bill for its value; cash pays the rest. */
    @Test
    public void souvenirCouponCheckedByItsCodePaysPartOfTheBill() throws Exception {
        SettlePage settle = new SettlePage();
        try {
            settle.open();
            settle.tapPayWay("纪念券");
            SouvenirActivity souvenir = settle.payScreen(SouvenirActivity.class);
            SouvenirBinding screen = SettlePage.binding(souvenir);
            screen.inputEdit.setText("8800112233");
            tap(content(souvenir), "验券");
            SettlePage.row(screen.ticketList, "店庆纪念券");
            tap(content(souvenir), "确定");
            settle.handBack(souvenir);
            await(() -> "纪念券 ￥50".equals(settle.chosenRows()));

            settle.payCash("26");
            JsonArray with = settle.commitAndSeeSettled();
            assertEquals(15, with.get(0).getAsJsonObject().get("paywayId").getAsInt());
            assertEquals(50d, with.get(0).getAsJsonObject().get("payMoney").getAsDouble(), 0.001);
        } finally {
            settle.stop();
        }
    }

    /** A count too long for an int typed in the count dialog is taken as any count above the bill: the 8 coupons that cover 76. */
    @Test
    public void countTooLongForAnIntIsCappedAtTheBill() throws Exception {
        SettlePage settle = new SettlePage();
        try {
            settle.open();
            settle.tapPayWay("代金券");
            CouponActivity coupons = settle.payScreen(CouponActivity.class);
            CouponBinding screen = SettlePage.binding(coupons);
            tap(content(coupons), "1");
            await(() -> coupons.getSupportFragmentManager().findFragmentByTag("InputCouponDialog") != null
                    && coupons.getSupportFragmentManager().findFragmentByTag("InputCouponDialog").getView() != null);
            android.view.View count = coupons.getSupportFragmentManager().findFragmentByTag("InputCouponDialog").getView();
            ((android.widget.EditText) count.findViewById(R.id.et_input)).setText("12345678901");
            tap(count, "确定");
            assertEquals("8", screen.tvTotal.getText().toString());
        } finally {
            settle.stop();
        }
    }
}
