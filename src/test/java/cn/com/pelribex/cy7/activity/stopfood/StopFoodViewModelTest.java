package cn.com.pelribex.cy7.activity.stopfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 83: holding dishes sends the bill and the chosen item codes, and keeps the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class StopFoodViewModelTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void stoppingItemsSendsTheirCodesForTheBill() throws Exception {
        server.answer("stopfood", "{\"result\":1,\"data\":{}}").start();
        StopFoodViewModel viewModel = new StopFoodViewModel(RuntimeEnvironment.getApplication());
        viewModel.setStopFoodId(77L);

        viewModel.updateStopFood(0, new ArrayList<>(Collections.singletonList("C031")), null, false);
        for (int i = 0; i < 50 && viewModel.getStopFoodResult().getValue() == null; i++) {
            Thread.sleep(20);
            FakePosServer.settle();
        }

        String body = server.requests.get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"bsId\":77") && body.contains("\"stopFoodType\":0")
                && body.contains("\"unStopFoodList\":[\"C031\"]"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/stopfood", server.sentPath(0));
    }
}
