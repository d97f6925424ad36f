package cn.com.pelribex.cy7.activity.callnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 80: the call-up screen, opened as the bill's function screen opens it, lists the dishes the server answered. */
@RunWith(RobolectricTestRunner.class)
public class CallUpNewActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void dishesOfTheBillAreListed() throws Exception {
        server.answer("querycallupitems", "{\"result\":1,\"data\":{\"bsId\":77,\"pointId\":5,"
                + "\"items\":[{\"scId\":1,\"itemId\":31,\"itemSizeId\":-1,\"itemName\":\"宫保鸡丁\"}],\"callDeptList\":[]}}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CallUpNewActivity.class)
                .putExtra("BSID", 77L).putExtra("key_point_id", 5L);
        CallUpNewActivity activity = Robolectric.buildActivity(CallUpNewActivity.class, start).setup().get();
        FakePosServer.settle();

        RecyclerView items = activity.findViewById(R.id.rv_items);
        assertEquals(1, items.getAdapter().getItemCount());
        assertTrue(FakePosServer.shows(items, "宫保鸡丁"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/querycallupitems", server.sentPath(0));
    }
}
