package cn.com.pelribex.cy7.activity.limit;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 87: the limited-quantity screen starts from the limits the server holds. */
@RunWith(RobolectricTestRunner.class)
public class LimitViewModelTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void limitsOfTheServerAreListedWithTheirRest() throws Exception {
        server.answer("itemlimit", "{\"result\":1,\"data\":{\"itemLimits\":["
                + "{\"itemId\":\"31\",\"itemSizeId\":\"1\",\"type\":\"0\",\"isAutoRestore\":false,"
                + "\"restQuantity\":3.0,\"limitQuantity\":10.0}]}}").start();
        LimitViewModel viewModel = new LimitViewModel(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 50 && viewModel.getLimitItemsLiveData().getValue() == null; i++) {
            Thread.sleep(20);
            FakePosServer.settle();
        }

        assertEquals(1, viewModel.getLimitItemsLiveData().getValue().size());
        assertEquals(3.0, viewModel.getLimitItemsLiveData().getValue().get(0).getRestQuantity(), 0.0);
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/itemlimit", server.sentPath(0));
    }
}
