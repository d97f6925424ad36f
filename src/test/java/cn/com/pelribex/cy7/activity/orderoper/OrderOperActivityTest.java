package cn.com.pelribex.cy7.activity.orderoper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 77: the refund screen, opened as the bill's function 4 opens it, lists the dishes of the bill the server answered. */
@RunWith(RobolectricTestRunner.class)
public class OrderOperActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void dishesOfTheBillAreListedForRefund() throws Exception {
        server.answer("querybillbytotal", "{\"result\":1,\"data\":{\"pointName\":\"A1\",\"itemList\":["
                + "{\"scId\":1,\"itemId\":31,\"itemName\":\"宫保鸡丁\",\"quantity\":2,\"busiType\":0}]}}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderOperActivity.class)
                .putExtra("key_point_id", 5L).putExtra("key_order_operation", 1);
        OrderOperActivity activity = Robolectric.buildActivity(OrderOperActivity.class, start).setup().get();
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 100 && !FakePosServer.shows(root, "宫保鸡丁"); i++) {
            Thread.sleep(50);
            FakePosServer.settle();
        }

        assertTrue(FakePosServer.shows(root, "宫保鸡丁"));
        assertTrue(FakePosServer.shows(root, "退单"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/querybillbytotal", server.sentPath(0));
    }
}
