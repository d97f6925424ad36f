package cn.com.pelribex.cy7.activity.servestate;

import static cn.com.pelribex.cy7.activity.FakePosServer.await;
import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import cn.com.pelribex.cy7.activity.point.BillDetailActivity;
import posserver.PosServer;

/** The kitchen state of the bill's dishes on the stand-in, from the bill's "传菜状态", and its filter. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ServeStateModelTest {

    private PosServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /** 宫保鸡丁 and 2 米饭 ordered at A01, 宫保鸡丁 served: it reads 已传菜, 米饭 未传菜; the filter 未上 keeps 米饭. */
    @Test
    public void dishesOfTheBillShowTheirKitchenState() throws Exception {
        server = new PosServer(0).start();
        FakePosServer.pointAt(server.baseUrl() + "/");
        long bsId = FakePosServer.openTable101(server);
        post(server, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":1},{\"itemId\":3001,\"qty\":2}]}");
        post(server, "serving", "{\"pointId\":101,\"updateType\":2,\"servings\":[{\"scId\":" + bsId * 1000 + ",\"qty\":1}]}");
        BillDetailActivity bill = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 101L)).setup().get();
        await(() -> FakePosServer.text(bill.getWindow().getDecorView()).contains("宫保鸡丁"));
        FakePosServer.tap(bill.getWindow().getDecorView(), "传菜状态");
        Intent start = shadowOf(bill).getNextStartedActivity();
        assertEquals(bsId, start.getLongExtra("bsid", 0));

        ServeStateActivity screen = Robolectric.buildActivity(ServeStateActivity.class, start).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_detail);
        await(() -> state(list, "宫保鸡丁").equals("已传菜") && state(list, "米饭").equals("未传菜"));

        // the arrow opens the filters; 未上 keeps the dish not yet served
        FakePosServer.tap(FakePosServer.content(screen), "筛选");
        FakePosServer.tap(FakePosServer.content(screen), "未上");
        await(() -> FakePosServer.row(list, "宫保鸡丁") == null && FakePosServer.row(list, "米饭") != null);
    }

    /** The kitchen state the list shows on the dish's row ("" without the row). */
    private static String state(RecyclerView list, String dish) {
        android.view.View row = FakePosServer.row(list, dish);
        return row == null ? "" : ((android.widget.TextView) row.findViewById(R.id.tv_state)).getText().toString();
    }
}
