package cn.com.pelribex.cy7.activity.urgent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 88: the urgent-items screen, opened from the drawer, holds the urgent items the server answered. */
@RunWith(RobolectricTestRunner.class)
public class UrgentActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /** The button under root that shows label. */
    private static Button button(View root, String label) {
        if (root instanceof Button && label.contentEquals(((Button) root).getText())) return (Button) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                Button b = button(((ViewGroup) root).getChildAt(i), label);
                if (b != null) return b;
            }
        }
        return null;
    }

    @Test
    public void urgentItemsOfTheServerAreLoaded() throws Exception {
        server.answer("itemurgentview", "{\"result\":1,\"data\":{\"itemUrgent\":["
                + "{\"id\":\"31\",\"itemName\":\"宫保鸡丁\",\"size_id\":\"-1\",\"urgentType\":2}]}}")
                .answer("itemurgentcomit", "{\"result\":1,\"msg\":\"ok\"}").start();
        UrgentActivity activity = Robolectric.buildActivity(UrgentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UrgentActivity.class)).setup().get();
        UrgentViewModel viewModel = ViewModelProviders.of(activity).get(UrgentViewModel.class);
        for (int i = 0; i < 100 && viewModel.getUrgentCount().get() != 1; i++) {
            Thread.sleep(50);
            FakePosServer.settle();
        }
        assertEquals("/cy7/canyin/ordererreceive/mobiledevicesurgent/itemurgentview", server.sentPath(0));
        View root = activity.getWindow().getDecorView();

        // "列表" shows the urgent dishes
        button(root, "列表").performClick();
        FakePosServer.settle();
        assertTrue(FakePosServer.shows(activity.findViewById(R.id.ll_content), "宫保鸡丁"));

        // "提交" sends the urgent dishes
        button(root, "提交").performClick();
        FakePosServer.settle();
        assertTrue(server.sentPath(server.requests.size() - 1), server.sentPath(server.requests.size() - 1).endsWith("/itemurgentcomit"));
    }
}
