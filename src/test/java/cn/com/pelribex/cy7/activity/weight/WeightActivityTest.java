package cn.com.pelribex.cy7.activity.weight;

import static cn.com.pelribex.cy7.activity.FakePosServer.pointAt;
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
import cn.com.pelribex.cy7.activity.point.BillDetailActivity;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.databinding.WeightBinding;
import cn.com.pelribex.cy7.model.DatabaseSyncHelper;
import cn.com.pelribex.cy7.utils.AppPrefs;
import posserver.PosServer;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static cn.com.pelribex.cy7.activity.FakePosServer.post;
import static org.robolectric.Shadows.shadowOf;

/** Job 84: the weighing screen, opened as the order screen opens it (ids only), lists the items the server reports unweighed; from the bill's 称重, a weight typed is confirmed on the bill. */
@RunWith(RobolectricTestRunner.class)
public class WeightActivityTest {

    private final FakePosServer server = new FakePosServer();

    private PosServer standIn;

    @After
    public void tearDown() throws Exception {
        server.stop();
        if (standIn != null) standIn.stop();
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

    /** 称重 on the bill of A01 (function 7, under 更多): the weight typed for 活鱼 and confirmed becomes the line's quantity on the stand-in. */
    @Test
    public void weightTypedOnTheBillIsConfirmed() throws Exception {
        standIn = new PosServer(0).start();
        pointAt(standIn.baseUrl() + "/");
        AppPrefs.setServerVersion("1.3.9");
        new DatabaseSyncHelper().sync();
        // as login stores it for an employee without member-query rights
        AppPrefs.setHaveMemberQueryAuth(0);
        post(standIn, "openbill", "{\"pointId\":101,\"peopleQty\":2}");
        post(standIn, "addorder", "{\"pointId\":101,\"items\":[{\"itemId\":1001,\"qty\":1},{\"itemId\":4001,\"qty\":1}]}");

        BillDetailActivity bill = Robolectric.buildActivity(BillDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BillDetailActivity.class).putExtra("pointId", 101L)).setup().get();
        RecyclerView functions = bill.findViewById(R.id.rv_func);
        tap(functions, "更多");
        tap(functions, "称重");
        Intent[] started = new Intent[1];
        FakePosServer.await(() -> started[0] != null || (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        WeightActivity weight = Robolectric.buildActivity(WeightActivity.class, started[0]).setup().get();
        RecyclerView items = weight.findViewById(R.id.rv_items);
        FakePosServer.await(() -> items.getChildCount() == 1 && FakePosServer.shows(items.getChildAt(0), "活鱼"));
        EditText typed = items.getChildAt(0).findViewById(R.id.et_weight);
        typed.requestFocus();
        typed.setText("1.5");
        WeightBinding views = DataBindingUtil.getBinding(((ViewGroup) weight.findViewById(android.R.id.content)).getChildAt(0));
        views.tvFooter.performClick();

        FakePosServer.await(() -> {
            try {
                JsonObject fish = JsonParser.parseString(post(standIn, "querybillbytotal", "{\"pointId\":101}")).getAsJsonObject()
                        .getAsJsonObject("data").getAsJsonArray("itemList").get(1).getAsJsonObject();
                return fish.get("quantity").getAsDouble() == 1.5 && fish.get("hasConfirmWeigh").getAsBoolean();
            } catch (java.io.IOException e) {
                return false;
            }
        });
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
