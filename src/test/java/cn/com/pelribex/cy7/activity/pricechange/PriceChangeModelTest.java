package cn.com.pelribex.cy7.activity.pricechange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Changing a bill's prices (变价): only the dishes whose price was edited go to changeprice. */
@RunWith(RobolectricTestRunner.class)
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
                .answer("changeprice", "{\"result\":1,\"message\":\"变价成功\"}").start();
        PriceChangeViewModel model = new PriceChangeViewModel(RuntimeEnvironment.getApplication(), 300L, 12L);
        FakePosServer.settle();
        assertEquals(2, model.getItemsLiveData().getValue().size());

        model.getItems().get(0).setEditLastPrice(30.0);
        model.submitPriceChange("8888");
        FakePosServer.settle();

        String body = server.requests.get(1).getBody().readUtf8();
        assertTrue(body, body.contains("\"changePrice\":30.0") && body.contains("\"authCode\":\"8888\""));
        assertFalse(body, body.contains("\"itemId\":6"));
        assertEquals("变价成功", model.textLiveData.getValue());
    }
}
