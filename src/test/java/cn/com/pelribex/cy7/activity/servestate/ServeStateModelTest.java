package cn.com.pelribex.cy7.activity.servestate;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 82: the kitchen state of a bill's dishes, as the server reports it. */
@RunWith(RobolectricTestRunner.class)
public class ServeStateModelTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void dishesOfTheBillShowTheirKitchenState() throws Exception {
        server.answer("queryitemskitchenstate", "{\"result\":1,\"data\":{\"items\":["
                + "{\"itemName\":\"宫保鸡丁\",\"qty\":1,\"lastQty\":1,\"kitchenFlg\":1},"
                + "{\"itemName\":\"米饭\",\"qty\":2,\"lastQty\":2,\"kitchenFlg\":0}]}}").start();
        ServeStateModel model = new ServeStateModel(RuntimeEnvironment.getApplication());

        model.loadStates(77L);
        FakePosServer.settle();

        assertEquals(2, model.allStates.getValue().size());
        assertEquals("宫保鸡丁", model.allStates.getValue().get(0).getItemName());
        assertEquals(1, model.allStates.getValue().get(0).getKitchenFlg());
    }
}
