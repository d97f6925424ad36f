package cn.com.pelribex.cy7.activity.reserve;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import cn.com.pelribex.cy7.activity.FakePosServer;

import cn.com.pelribex.cy7.activity.addorder.AddOrderActivity;
import cn.com.pelribex.cy7.bean.AddOrderParameter;
import cn.com.pelribex.cy7.http.bean.response.CheckWuuOrderListResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ReserveActivityTest {

    @Test
    public void tappedOrderOpensInTheOrderScreen() {
        ReserveActivity activity = Robolectric.buildActivity(ReserveActivity.class).setup().get();
        CheckWuuOrderListResponse.WuuOrderItem order = new CheckWuuOrderListResponse.WuuOrderItem();
        order.setId(31L);
        order.setCode("A31");
        List<CheckWuuOrderListResponse.WuuOrderItem> orders = new ArrayList<>();
        orders.add(order);
        ViewModelProviders.of(activity).get(ReserveViewModel.class).getOrders().setValue(orders);
        shadowOf(Looper.getMainLooper()).idle();
        FakePosServer.tap(activity.getWindow().getDecorView(), "订单ID：31");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddOrderActivity.class.getName(), next.getComponent().getClassName());
        AddOrderParameter parameter = (AddOrderParameter) next.getSerializableExtra("addOrderParameter");
        assertEquals(31L, parameter.getOrderInfo().getId());
    }
}
