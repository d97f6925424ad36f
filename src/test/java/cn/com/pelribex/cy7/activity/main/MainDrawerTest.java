package cn.com.pelribex.cy7.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.audit.AuditActivity;
import cn.com.pelribex.cy7.activity.main.deposit.DepositManageActivity;
import cn.com.pelribex.cy7.activity.reserve.ReserveActivity;
import cn.com.pelribex.cy7.activity.temporary.TempOrderActivity;
import cn.com.pelribex.cy7.activity.verifyvip.VerifyVipActivity;

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.utils.AppPrefs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main screen's drawer: each entry tested (预点, 审核关班, 暂存, 押金管理, 查询会员) opens its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MainDrawerTest {

    @Test
    public void drawerEntriesOpenTheirScreens() {
        AppPrefs.setServerVersion("1.3.9");   // as login stores it: 暂存 and 查询会员 are offered from 1.2.3 and 1.2.0
        String[] entries = {"预点", "审核关班", "暂存", "押金管理", "查询会员"};
        Class<?>[] screens = {ReserveActivity.class, AuditActivity.class, TempOrderActivity.class,
                DepositManageActivity.class, VerifyVipActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // the drawer opened on the main screen (tapping an entry slides it shut)
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ((android.support.v4.widget.DrawerLayout) activity.findViewById(R.id.drawer)).openDrawer(android.view.Gravity.START, false);
            FakePosServer.tap(activity.getWindow().getDecorView(), entries[i]);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** 1001 logged in at the stand-in holds the deposit rights: the drawer, slid open (its entries shown as its rights allow), offers 押金管理. */
    @Test
    public void depositManageIsOfferedToTheManager() throws Exception {
        posserver.PosServer server = FakePosServer.standIn();
        try {
            FakePosServer.pointAt(server.baseUrl() + "/");
            FakePosServer.login(server);
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // slid open: its state changes (which sets what it offers); as no frame is drawn here, its slide is then ended at once
            android.support.v4.widget.DrawerLayout drawer = activity.findViewById(R.id.drawer);
            drawer.openDrawer(android.view.Gravity.START, true);
            drawer.openDrawer(android.view.Gravity.START, false);
            FakePosServer.tap(activity.getWindow().getDecorView(), "押金管理");
            assertEquals(DepositManageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            FakePosServer.logout();
            server.stop();
        }
    }
}
