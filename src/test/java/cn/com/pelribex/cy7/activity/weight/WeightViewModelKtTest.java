package cn.com.pelribex.cy7.activity.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 84: weighed dishes of a bill come from the server; confirming sends only the ticked ones. */
@RunWith(RobolectricTestRunner.class)
public class WeightViewModelKtTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void weighedItemsAreShownAndAnEmptySelectionIsRefused() throws Exception {
        server.answer("queryweighitems", "{\"result\":1,\"data\":{\"bsId\":77,\"items\":["
                + "{\"id\":901,\"itemId\":31,\"itemName\":\"活鱼\",\"unitName\":\"斤\",\"lastQty\":1.5}]}}").start();
        WeightViewModelKt viewModel = new WeightViewModelKt(RuntimeEnvironment.getApplication());

        viewModel.loadItems(5L, 77L, null);
        FakePosServer.settle();
        assertEquals(1, viewModel.weightItems.getValue().size());
        assertEquals(1.5, viewModel.weightItems.getValue().get(0).getPrice(), 0.0);

        viewModel.confirmWeighing(null);
        FakePosServer.settle();
        assertEquals("没有选择称重品项", viewModel.messageLiveData.getValue());
        assertTrue(server.requests.size() == 1);
    }
}
