package cn.com.pelribex.cy7.activity.weight;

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
import android.view.View;

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.point.BillDetailActivity;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.model.DatabaseSyncHelper;
import cn.com.pelribex.cy7.utils.AppPrefs;

/** Job 84: the weighing screen, opened as the order screen opens it (ids only), lists the items the server reports unweighed. */
@RunWith(RobolectricTestRunner.class)
public class WeightActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_function");
    }

    @Test
    public void unweighedItemsOfTheServerAreListed() throws Exception {
        server.answer("queryweighitems", "{\"result\":1,\"data\":{\"bsId\":77,\"items\":["
                + "{\"id\":901,\"itemId\":31,\"itemName\":\"活鱼\",\"unitName\":\"斤\",\"lastQty\":1.5}]}}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), WeightActivity.class)
                .putExtra("key_point_id", 5L).putExtra("key_bs_id", 77L);
        WeightActivity activity = Robolectric.buildActivity(WeightActivity.class, start).setup().get();
        FakePosServer.settle();

        RecyclerView items = activity.findViewById(R.id.rv_items);
        assertEquals(1, items.getAdapter().getItemCount());
        assertTrue(FakePosServer.shows(items, "活鱼"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/queryweighitems", server.sentPath(0));
    }

    /** Function 7 (称重) on the bill detail queries the bill's weighed dishes by its own bill and table. */
    @Test
    public void weighingFromTheBillQueriesItsBillAndTable() throws Exception {
        server.answer("querybillbytotal", "{\"result\":1,\"data\":{\"bsId\":77,\"pointName\":\"A1\",\"pointState\":2,\"itemList\":[]}}")
                .answer("queryweighitems", "{\"result\":1,\"data\":{\"bsId\":77,\"items\":[]}}").start();
        AppPrefs.setServerVersion("1.3.9");
        new DatabaseSyncHelper().sync();
        BillDetailActivity bill = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 5L)).setup().get();
        RecyclerView functions = bill.findViewById(R.id.rv_func);
        FakePosServer.await(() -> server.requests.size() > 0);
        tap(functions, "更多");
        tap(functions, "称重");
        FakePosServer.await(() -> server.sentPath(server.requests.size() - 1).endsWith("/queryweighitems"));

        String body = server.requests.get(server.requests.size() - 1).getBody().readUtf8();
        assertTrue(body, body.contains("\"pointId\":5") && body.contains("\"bsId\":77"));
    }

    private static void tap(RecyclerView list, String name) throws InterruptedException {
        View[] row = new View[1];
        FakePosServer.await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) if (FakePosServer.shows(list.getChildAt(i), name)) row[0] = list.getChildAt(i);
            return row[0] != null;
        });
        row[0].performClick();
        FakePosServer.settle();
    }
}
