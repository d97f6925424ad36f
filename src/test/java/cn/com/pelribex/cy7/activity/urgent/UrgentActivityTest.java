package cn.com.pelribex.cy7.activity.urgent;

import static cn.com.pelribex.cy7.activity.FakePosServer.tap;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.view.View;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.utils.AppPrefs;
import posserver.PosServer;

/** The urgent-items screen, opened from the drawer, makes the archive's dishes urgent (急推) on the stand-in, which lists them back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UrgentActivityTest {

    private PosServer server;

    @Before
    public void start() throws Exception {
        server = new PosServer(0).start();
        FakePosServer.pointAt(server.baseUrl() + "/");
        FakePosServer.db().itemClazzDao().insertAll(Collections.singletonList(FakePosServer.dishClass(10L, "热菜")));
        FakePosServer.db().itemDao().insertAll(Collections.singletonList(FakePosServer.dish(1001L, "宫保鸡丁", 38.0, 10L)));
    }

    @After
    public void tearDown() {
        server.stop();
        AppPrefs.setUserId(0);
        FakePosServer.db().clearAllTables(); // the archive database outlives a test in this JVM
    }

    /** 宫保鸡丁 tapped, made urgent for 当天 and submitted: the screen opened again lists it under 列表 with its period. */
    @Test
    public void aDishMadeUrgentIsListedAgain() throws Exception {
        UrgentActivity activity = open();
        View root = activity.getWindow().getDecorView();
        tap(root, "宫保鸡丁");
        tap(dialog(activity, "selectSelloutDialog"), "当天");
        assertTrue(FakePosServer.shows(root, "急推"));
        tap(root, "提交");
        FakePosServer.await(activity::isFinishing);

        UrgentActivity again = open();
        tap(again.getWindow().getDecorView(), "列表");
        View list = again.findViewById(R.id.ll_content);
        FakePosServer.await(() -> FakePosServer.shows(list, "宫保鸡丁") && FakePosServer.shows(list, "当天"));
    }

    /** A waiter (employee 1002, who may not set urgent dishes alone) makes 宫保鸡丁 urgent for 当天, then changes its period to 当前市别;
     *  提交 is refused until the manager's auth code (2468) is keyed: the stand-in then holds it for 当前市别. */
    @Test
    public void aWaitersUrgentDishNeedsTheManagersAuthCode() throws Exception {
        AppPrefs.setUserId(2); // as login stores it for 李服务员
        UrgentActivity activity = open();
        View root = activity.getWindow().getDecorView();
        tap(root, "宫保鸡丁");
        tap(dialog(activity, "selectSelloutDialog"), "当天");
        tap(root, "宫保鸡丁"); // already urgent: change its period or drop it
        tap(dialog(activity, "urgentCancelOrModifyDialog"), "修改时段");
        tap(dialog(activity, "selectSelloutDialog"), "当前市别");
        tap(root, "提交");
        FakePosServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("AuthorNumDialog") != null);
        View auth = dialog(activity, "AuthorNumDialog");
        for (String key : new String[] {"2", "4", "6", "8", "确定"}) tap(auth, key);
        FakePosServer.await(activity::isFinishing);

        String urgent = FakePosServer.post(server, "itemurgentview", "{}");
        assertTrue(urgent, urgent.contains("\"id\":\"1001\"") && urgent.contains("\"urgentType\":1"));
    }

    /** The screen as the drawer opens it, with the archive's dishes drawn. */
    private static UrgentActivity open() throws Exception {
        UrgentActivity activity = Robolectric.setupActivity(UrgentActivity.class);
        FakePosServer.await(() -> FakePosServer.shows(activity.getWindow().getDecorView(), "宫保鸡丁"));
        return activity;
    }

    /** The dialog's window, as drawn over the screen. */
    private static View dialog(UrgentActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }
}
