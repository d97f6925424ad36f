package cn.com.pelribex.cy7.activity.stopfood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 83: the hold-dishes screen, opened as the bill's function 21 opens it, shows the table and the dishes the server answered. */
@RunWith(RobolectricTestRunner.class)
public class StopFoodActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void dishesOfTheServerAreShownUnderTheTable() throws Exception {
        server.answer("stopfoodview", "{\"result\":1,\"data\":{\"bsId\":\"77\",\"pointName\":\"A8\","
                + "\"unStopFoodList\":[{\"id\":\"C031\",\"itemName\":\"宫保鸡丁\"}],\"stopFoodList\":[]}}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), StopFoodActivity.class)
                .putExtra("BSID", 77L).putExtra("TABLENAME", "A8");
        StopFoodActivity activity = Robolectric.buildActivity(StopFoodActivity.class, start).setup().get();
        StopFoodViewModel viewModel = ViewModelProviders.of(activity).get(StopFoodViewModel.class);
        View root = activity.getWindow().getDecorView();
        // The request runs on a coroutine worker thread; its result is posted to the main looper.
        for (int i = 0; i < 100 && !FakePosServer.shows(root, "宫保鸡丁"); i++) {
            Thread.sleep(50);
            FakePosServer.settle();
        }

        assertEquals("宫保鸡丁", viewModel.getViewData().getValue().getUnStopFoodList().get(0).getItemName());
        assertTrue(FakePosServer.shows(root, "宫保鸡丁"));
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/stopfoodview", server.sentPath(0));
    }
}
