package cn.com.pelribex.cy7.activity.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.http.bean.response.CallUpItem;

/** Issue 13: the call-up (叫起) screen, opened as the bill's function screen opens it, sends the checked dish. */
@RunWith(RobolectricTestRunner.class)
public class CallUpActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void checkedDishIsCalledUp() throws Exception {
        server.answer("callupitem", "{\"result\":1,\"message\":\"ok\"}").start();
        CallUpItem dish = new CallUpItem();
        dish.setScId(9L);
        dish.setItemId(31L);
        dish.setItemName("宫保鸡丁");
        dish.setItemSizeId(-1L);
        dish.setLastQty(1.0);
        dish.setAddDuration(5);
        ArrayList<CallUpItem> items = new ArrayList<>();
        items.add(dish);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CallUpActivity.class)
                .putExtra("BSID", 77L).putExtra("key_point_id", 5L).putExtra("items", items);
        CallUpActivity activity = Robolectric.buildActivity(CallUpActivity.class, start).setup().get();
        FakePosServer.settle();

        RecyclerView list = activity.findViewById(R.id.rv_items);
        assertEquals(1, list.getAdapter().getItemCount());
        // the dish's row is tapped to check it
        View screen = activity.getWindow().getDecorView();
        FakePosServer.tap(screen, "宫保鸡丁");
        FakePosServer.tap(screen, "起菜");

        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/callupitem", server.sentPath(0));
        String body = server.requests.get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"bsId\":77") && body.contains("\"scId\":9"));
    }
}
