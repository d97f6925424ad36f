package cn.com.pelribex.cy7.activity.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.R;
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

    /** Job 81 on servers before 1.2.3: the old screen lists the unserved dishes, serves one with its ids, and its other tab lists the served ones. */
    @Test
    public void oldScreenServesAnUnservedDish() throws Exception {
        server.answer("querybillbyserving", "{\"result\":1,\"data\":{\"bsId\":7,\"items\":["
                + "{\"scId\":3,\"itemId\":9,\"itemName\":\"鱼香肉丝\",\"qty\":2.0,\"times\":1,\"servingType\":0},"
                + "{\"scId\":4,\"itemId\":8,\"itemName\":\"宫保鸡丁\",\"qty\":1.0,\"times\":1,\"servingType\":1}]}}")
                .answer("serving", "{\"result\":1,\"msg\":\"ok\"}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ServingActivity.class)
                .putExtra("pointId", 5L).putExtra("mBsId", 7L).putExtra("tableName", "A1");
        ServingActivity activity = Robolectric.buildActivity(ServingActivity.class, start).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_detail);
        FakePosServer.await(() -> FakePosServer.shows(list, "鱼香肉丝"));
        assertFalse(FakePosServer.shows(list, "宫保鸡丁"));

        list.getChildAt(0).findViewById(R.id.iv_serving).performClick();
        FakePosServer.await(() -> server.requests.size() >= 3); // the serve, then the list's reload
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/serving", server.sentPath(1));
        String sent = server.requests.get(1).getBody().readUtf8();
        assertTrue(sent, sent.contains("\"pointId\":5") && sent.contains("\"bsId\":7") && sent.contains("\"servingType\":0")
                && sent.contains("\"scId\":3") && sent.contains("\"itemId\":9"));

        activity.findViewById(R.id.rb_serve).performClick();
        FakePosServer.await(() -> FakePosServer.shows(list, "宫保鸡丁"));
    }
}
