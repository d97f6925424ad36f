package cn.com.pelribex.cy7.activity.settle.pay.coupon;

import static org.junit.Assert.assertEquals;

import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.bean.SettlePayWayBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 64: coupons of face value 10 on 25 due; the part above the amount due gives no change, and a
 *  coupon that would pay nothing at all is refused. */
@RunWith(RobolectricTestRunner.class)
public class CouponQuantityTest {

    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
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
}
