package cn.com.pelribex.cy7.activity.callnew;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 80: dishes waiting to be called up, by dish first and by production department on switch. */
@RunWith(RobolectricTestRunner.class)
public class CallUpNewViewModeTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void itemsOfTheServerAreListedByDishThenByDepartment() throws Exception {
        server.answer("querycallupitems", "{\"result\":1,\"data\":{\"bsId\":77,\"pointId\":5,"
                + "\"items\":[{\"scId\":1,\"itemId\":31,\"itemName\":\"宫保鸡丁\"}],"
                + "\"callDeptList\":[{},{}]}}").start();
        CallUpNewViewMode viewModel = new CallUpNewViewMode(RuntimeEnvironment.getApplication());

        viewModel.load(20261214L, 5L);
        FakePosServer.settle();
        assertEquals(2, viewModel.getModeNames().getValue().size());
        assertEquals("宫保鸡丁", viewModel.getCallUpItems().getValue().get(0).getItemName());

        viewModel.switchCallMode(1);
        FakePosServer.settle();
        assertEquals(2, viewModel.getCallDeptItems().getValue().size());
    }
}
