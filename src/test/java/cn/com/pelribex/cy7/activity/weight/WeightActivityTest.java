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

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.base.MyApplication;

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
}
