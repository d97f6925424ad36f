package cn.com.pelribex.cy7.activity.serving;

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

/** Job 81: the serving screen, opened as the table function panel opens it, lists the dishes the server answered. */
@RunWith(RobolectricTestRunner.class)
public class ServingStateActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void dishesOfTheServerAreListed() throws Exception {
        server.answer("servingsituation", "{\"result\":1,\"data\":{\"kitchenMode\":0,\"scList\":["
                + "{\"scId\":3,\"itemId\":9,\"itemName\":\"鱼香肉丝\",\"lastQty\":2.0}]}}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ServingStateActivity.class)
                .putExtra("pointId", 5L).putExtra("mBsId", 7L).putExtra("tableName", "A1");
        ServingStateActivity activity = Robolectric.buildActivity(ServingStateActivity.class, start).setup().get();
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 100 && !FakePosServer.shows(root, "鱼香肉丝"); i++) {
            Thread.sleep(50);
            FakePosServer.settle();
        }

        assertTrue(FakePosServer.shows(root, "鱼香肉丝"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/servingsituation", server.sentPath(0));
    }
}
