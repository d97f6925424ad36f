package cn.com.pelribex.cy7.activity.orderoper.pushorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 79: the hasten screen, opened as the bill's function 10 opens it, lists the ordered dishes the server answered. */
@RunWith(RobolectricTestRunner.class)
public class NewPushOrderActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The bill's ordered dishes are listed; 宫保鸡丁 tapped (checked) and 催菜 hasten it. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void orderedDishesOfTheBillAreListedAndHastened() throws Exception {
        server.answer("querybillbyorder", "{\"result\":1,\"data\":{\"bsId\":77,\"items\":["
                + "{\"itemId\":31,\"itemSizeId\":-1,\"scId\":1,\"itemName\":\"宫保鸡丁\",\"lastQty\":1,\"busiType\":0}]}}")
                .answer("hasten", "{\"result\":1,\"msg\":\"ok\"}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), NewPushOrderActivity.class)
                .putExtra("key_point_id", 5L).putExtra("key_bs_id", 77L);
        NewPushOrderActivity activity = Robolectric.buildActivity(NewPushOrderActivity.class, start).setup().get();
        FakePosServer.settle();

        RecyclerView items = activity.findViewById(R.id.rvItems);
        assertEquals(1, ((NewPushOrderAdapter) items.getAdapter()).getData().size());
        assertTrue(FakePosServer.shows(items, "宫保鸡丁"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/querybillbyorder", server.sentPath(0));

        View screen = activity.getWindow().getDecorView();
        FakePosServer.tap(screen, "宫保鸡丁");
        FakePosServer.tap(screen, "催菜");
        FakePosServer.await(() -> server.requests.size() >= 2);
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/hasten", server.sentPath(1));
        String body = server.requests.get(1).getBody().readUtf8();
        assertTrue(body, body.contains("\"scId\":1") && body.contains("\"pointId\":5"));
    }
}
