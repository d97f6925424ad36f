package cn.com.pelribex.cy7.activity.changeitem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.http.bean.response.QueryOrderItems;

/** Changing items (换菜): part of a dish on a bill is moved to another table through tranitem. */
@RunWith(RobolectricTestRunner.class)
public class ChangeItemModelTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void movedQuantityIsSentAndTheRestStaysOnTheBill() throws Exception {
        server.answer("querybillbyorder", "{\"result\":1,\"data\":{\"items\":["
                + "{\"scId\":11,\"itemId\":5,\"itemName\":\"宫保鸡丁\",\"lastQty\":3,\"discountType\":0}]}}")
                .answer("tranitem", "{\"result\":1,\"message\":\"ok\"}").start();
        ChangeItemModelKt model = new ChangeItemModelKt(RuntimeEnvironment.getApplication());

        model.loadOrder(9L);
        FakePosServer.settle();
        QueryOrderItems dish = model.orderItems.getValue().get(0);
        model.adjustChangeQty(dish, 1.0, 0.0);
        FakePosServer.settle();

        assertEquals(2.0, model.orderItems.getValue().get(0).getLastQty(), 0.001);
        assertEquals(1.0, model.changedItems.getValue().get(0).getLastQty(), 0.001);

        model.submitChange(9L, 12L, 300L, "", true);
        FakePosServer.settle();

        assertTrue(server.sentPath(1).endsWith("/tranitem"));
        String body = server.requests.get(1).getBody().readUtf8();
        assertTrue(body, body.contains("\"qty\":1.0") && body.contains("\"pointId\":12"));
        assertEquals("修改成功", model.textLiveData.getValue());
    }
}
