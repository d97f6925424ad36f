package cn.com.pelribex.cy7.activity.bill.chinese;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 72: the settled-bill list shows the bills the server answered; page 0 replaces, later pages append. */
@RunWith(RobolectricTestRunner.class)
public class SettledBillViewModelTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void firstPageReplacesTheListAndTheNextPageAppends() throws Exception {
        server.answer("querysettledbillswithpoints", "{\"result\":1,\"data\":{\"billList\":["
                + "{\"pointName\":\"A1\",\"bsId\":11,\"money\":88.0},{\"pointName\":\"A2\",\"bsId\":12,\"money\":20.0}]}}").start();
        SettledBillViewModel viewModel = new SettledBillViewModel(RuntimeEnvironment.getApplication());

        viewModel.reload();
        FakePosServer.settle();
        assertEquals(2, viewModel.getBillListLiveData().getValue().size());
        assertEquals("A1", viewModel.getBillListLiveData().getValue().get(0).getPointName());

        viewModel.loadMore();
        FakePosServer.settle();
        assertEquals(4, viewModel.getBillListLiveData().getValue().size());
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/querysettledbillswithpoints", server.sentPath(0));
    }
}
