package cn.com.pelribex.cy7.activity.urgent;

import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;

/** Job 88: the urgent-items screen, opened from the drawer, holds the urgent items the server answered. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UrgentActivityTest {

    private final FakePosServer server = new FakePosServer();

    @After
    public void tearDown() throws Exception {
        server.stop();
        FakePosServer.db().clearAllTables(); // the archive database outlives a test in this JVM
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
        tap(root, "列表");
        assertTrue(FakePosServer.shows(activity.findViewById(R.id.ll_content), "宫保鸡丁"));
        tap(activity.findViewById(R.id.ll_content), "返回");

        // "提交" sends the urgent dishes
        tap(root, "提交");
        assertTrue(server.sentPath(server.requests.size() - 1), server.sentPath(server.requests.size() - 1).endsWith("/itemurgentcomit"));
    }

    /** A dish of the archive tapped and made urgent for 当天, then its period changed to 当前市别: submitted with the auth code asked for. */
    @Test
    public void dishMadeUrgentIsSubmittedWithItsPeriod() throws Exception {
        FakePosServer.db().itemClazzDao().insertAll(Collections.singletonList(FakePosServer.dishClass(10L, "热菜")));
        FakePosServer.db().itemDao().insertAll(Collections.singletonList(FakePosServer.dish(1001L, "宫保鸡丁", 38.0, 10L)));
        // without a code the server refuses (405), which makes the screen ask for one
        server.answer("itemurgentview", "{\"result\":1,\"data\":{\"itemUrgent\":[]}}")
                .answer("itemurgentcomit", "{\"result\":0,\"errorCode\":405,\"msg\":\"需要授权\"}").start();
        UrgentActivity activity = Robolectric.setupActivity(UrgentActivity.class);
        View root = activity.getWindow().getDecorView();
        FakePosServer.await(() -> FakePosServer.shows(root, "宫保鸡丁"));

        tap(root, "宫保鸡丁");
        tap(dialog(activity, "selectSelloutDialog"), "当天");
        assertTrue(FakePosServer.shows(root, "急推"));
        tap(root, "宫保鸡丁"); // already urgent: change its period or drop it
        tap(dialog(activity, "urgentCancelOrModifyDialog"), "修改时段");
        tap(dialog(activity, "selectSelloutDialog"), "当前市别");
        tap(root, "提交");
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("AuthorNumDialog") != null);
        server.answer("itemurgentcomit", "{\"result\":1,\"msg\":\"推荐成功\"}");
        View auth = dialog(activity, "AuthorNumDialog");
        tap(auth, "8");
        tap(auth, "6");
        tap(auth, "确定");
        FakePosServer.await(() -> server.requests.size() == 3);

        String body = server.requests.get(2).getBody().readUtf8();
        assertTrue(server.sentPath(2).endsWith("/itemurgentcomit"));
        assertTrue(body, body.contains("\"urgentList\":[{\"id\":1001,\"sizeId\":-1,\"urgentType\":1}]") && body.contains("\"authCode\":\"86\""));
    }

    /** The dialog's window, as drawn over the screen. */
    private static View dialog(UrgentActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }
}
