package cn.com.pelribex.cy7.activity.pricechange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;

/** Changing a bill's prices (变价): only the dishes whose price was edited go to changeprice. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PriceChangeModelTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void onlyEditedPricesAreSent() throws Exception {
        server.answer("querychangeprice", "{\"result\":1,\"data\":{\"itemList\":["
                + "{\"scId\":1,\"itemId\":5,\"code\":\"01\",\"name\":\"宫保鸡丁\",\"itemSizeId\":0,\"smallClassId\":3,"
                + "\"lastPrice\":38,\"lastQty\":1,\"unitName\":\"份\"},"
                + "{\"scId\":2,\"itemId\":6,\"code\":\"02\",\"name\":\"米饭\",\"itemSizeId\":0,\"smallClassId\":4,"
                + "\"lastPrice\":2,\"lastQty\":1,\"unitName\":\"碗\"}]}}")
                .answer("changeprice", "{\"result\":1,\"msg\":\"变价成功\"}").start();
        // As the function panel (FF id 18) starts it: the bill and the table under the activity's keys.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceChangeActivity.class)
                .putExtra(PriceChangeActivity.Companion.getBsidExtraKey(), 300L)
                .putExtra(PriceChangeActivity.Companion.getPointIdExtraKey(), 12L);
        PriceChangeActivity activity = Robolectric.buildActivity(PriceChangeActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        PriceChangeViewModel m0 = ViewModelProviders.of(activity).get(PriceChangeViewModel.class);
        FakePosServer.await(() -> m0.getItemsLiveData().getValue() != null);
        FakePosServer.settle();
        assertTrue(FakePosServer.shows(root, "宫保鸡丁") && FakePosServer.shows(root, "米饭"));

        RecyclerView rows = activity.findViewById(R.id.rv_items);
        ((EditText) rows.getChildAt(0).findViewById(R.id.et_price_change)).setText("30");
        ((EditText) activity.findViewById(R.id.et_auth_code)).setText("8888");
        FakePosServer.tap(root, "确定");
        FakePosServer.await(() -> server.requests.size() > 1);
        PriceChangeViewModel model = ViewModelProviders.of(activity).get(PriceChangeViewModel.class);
        FakePosServer.await(() -> model.textLiveData.getValue() != null);

        String body = server.requests.get(1).getBody().readUtf8();
        assertTrue(body, body.contains("\"changePrice\":30.0") && body.contains("\"authCode\":\"8888\""));
        assertFalse(body, body.contains("\"itemId\":6"));
        assertEquals("变价成功", model.textLiveData.getValue());
    }
}
