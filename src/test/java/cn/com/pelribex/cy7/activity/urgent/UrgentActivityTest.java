package cn.com.pelribex.cy7.activity.urgent;

import static org.junit.Assert.assertEquals;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 88: the urgent-items screen, opened from the drawer, holds the urgent items the server answered. */
@RunWith(RobolectricTestRunner.class)
public class UrgentActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void urgentItemsOfTheServerAreLoaded() throws Exception {
        server.answer("itemurgentview", "{\"result\":1,\"data\":{\"itemUrgent\":["
                + "{\"id\":\"31\",\"itemName\":\"宫保鸡丁\",\"size_id\":\"-1\",\"urgentType\":2}]}}").start();
        UrgentActivity activity = Robolectric.buildActivity(UrgentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UrgentActivity.class)).setup().get();
        UrgentViewModel viewModel = ViewModelProviders.of(activity).get(UrgentViewModel.class);
        for (int i = 0; i < 100 && viewModel.getUrgentCount().get() != 1; i++) {
            Thread.sleep(50);
            FakePosServer.settle();
        }

        assertEquals(Integer.valueOf(1), viewModel.getUrgentCount().get());
        assertEquals("宫保鸡丁", viewModel.getUrgentItems().get(0).getItemName());
        assertEquals("/cy7/canyin/ordererreceive/mobiledevicesurgent/itemurgentview", server.sentPath(0));
    }
}
