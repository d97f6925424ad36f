package cn.com.pelribex.cy7.activity.sellout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 86: the sold-out screen starts from the items the server marks sold out. */
@RunWith(RobolectricTestRunner.class)
public class SelloutViewModelTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void soldOutItemsOfTheServerAreMarked() throws Exception {
        server.answer("itemsellout", "{\"result\":1,\"data\":{\"itemSellouts\":["
                + "{\"itemId\":\"31\",\"itemSizeId\":\"1\",\"itemName\":\"宫保鸡丁\"}]}}").start();
        SelloutViewModel viewModel = new SelloutViewModel(RuntimeEnvironment.getApplication());
        FakePosServer.settle();

        assertEquals(1, viewModel.getSelloutLiveData().getValue().size());
        assertEquals("宫保鸡丁", viewModel.getSelloutLiveData().getValue().get(0).getItemName());
        assertTrue(viewModel.getHasItems().get());
    }
}
