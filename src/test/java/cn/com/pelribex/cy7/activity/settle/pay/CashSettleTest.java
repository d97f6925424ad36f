/*
 * Checks cash overpayment in two steps with no server: CashPayActivity is started with a cash pay
 * way under Cash_data and 100 due under Cash_need_pay, and the pay way it hands back is then added
 * to a SettleViewMode built by hand. The amounts carry from the screen's result to the view model,
 * which works out what is still due and the settle request with its change.
 */
package cn.com.pelribex.cy7.activity.settle.pay;

import static cn.com.pelribex.cy7.activity.FakePosServer.content;
import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.settle.SettleViewMode;
import cn.com.pelribex.cy7.bean.SelectPayWayBeanKt;
import cn.com.pelribex.cy7.bean.SettlePayWayBean;
import cn.com.pelribex.cy7.http.bean.request.SettleRequest;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.QueryOrderAllResponse;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CashSettleTest {

    /** Cash (type 501): 120 tendered on 100 due pays 100 with 20 change, and the settle request
     *  of the bill carries that pay way, nothing left to pay and the change. */
    @Test
    public void cashOverpaymentGivesChangeAndSettlesTheBill() {
        SettlePayWayBean cash = new SettlePayWayBean();
        cash.setId(1L);
        cash.setName("现金");
        cash.setTypeId(501);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CashPayActivity.class)
                .putExtra("Cash_data", cash).putExtra("Cash_need_pay", 100d);
        CashPayActivity activity = Robolectric.buildActivity(CashPayActivity.class, start).setup().get();
        ((EditText) activity.findViewById(R.id.et_input)).setText("120");
        tap(content(activity), "确定");

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        SelectPayWayBeanKt paid = shadow.getResultIntent().getParcelableExtra("Cash_data");
        // 120 tendered against 100 due: takeMoney keeps the 120 and payMoney the 100 due, and the
        // 20 between them is the change checked at the end.
        assertEquals(120d, paid.getTakeMoney(), 0.001);
        assertEquals(100d, paid.getPayMoney(), 0.001);

        // Built directly, outside any activity; the order with lastTotal 100 is set before
        // addPayWay so the amount due is worked out against 100.
        SettleViewMode model = new SettleViewMode(RuntimeEnvironment.getApplication(), 7L, "S1", 1, 9L, false);
        model.getOrderRef().set(new Gson().fromJson("{\"bsId\":9,\"lastTotal\":100}", QueryOrderAllResponse.class));
        model.addPayWay(paid);
        // 100 due less the 100 paid leaves 0; the extra 20 tendered does not push it below zero.
        assertEquals(0d, model.getNeedPay(), 0.001);
        SettleRequest request = model.createSettleRequest(null);
        assertEquals(Long.valueOf(9), request.getBsId());
        assertEquals(1, request.getPaywayList().size());
        // Change is 120 tendered less 100 paid, which is 20.
        assertEquals(20d, request.getGiveChange(), 0.001);
    }
}
