package cn.com.pelribex.cy7.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 10, drawer "结班": the audit print is fetched and built first, then the shift is closed on the server. */
@RunWith(RobolectricTestRunner.class)
public class MainViewModelCloseShiftTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void auditPrintComesBeforeTheShiftIsClosed() throws Exception {
        server.answer("queryprintps", "{\"result\":1,\"data\":{\"topList\":[\"结班单\"],\"paywayList\":[],\"bottomList\":[\"谢谢\"]}}")
                .answer("posserial", "{\"result\":1,\"msg\":\"ok\"}").start();
        MainViewModel model = new MainViewModel(RuntimeEnvironment.getApplication());
        model.closeShift();
        FakePosServer.settle();

        assertEquals(2, server.requests.size());
        assertTrue(server.sentPath(0).endsWith("/queryprintps"));
        assertTrue(server.sentPath(1).endsWith("/posserial"));
        assertTrue(!model.printItems.isEmpty());
        // no printing device is set: the screen only says the shift is closed
        assertEquals("结班成功", model.textLiveData.getValue());
    }
}
