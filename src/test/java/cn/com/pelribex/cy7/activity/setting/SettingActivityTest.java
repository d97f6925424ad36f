package cn.com.pelribex.cy7.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.pelribex.cy7.activity.login.LoginActivity;
import cn.com.pelribex.cy7.databinding.AboutBinding;
import cn.com.pelribex.cy7.databinding.DeviceBinding;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.databinding.FragmentMainBinding2;
import cn.com.pelribex.cy7.databinding.FragmentSetNetworkBinding;
import cn.com.pelribex.cy7.databinding.FragmentSettingFunctionBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import posserver.AppDriver;
import posserver.PosServer;

/** The settings screen as login opens it: its menu opens each settings page; the device and function pages store what is chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SettingActivityTest {
    private PosServer server;

    @Before
    public void startServer() throws Exception {
        server = new PosServer(0).start();
        AppDriver.pointAppAt(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Object binding(Object o) throws Exception {
        for (Class<?> k = o.getClass(); k != null; k = k.getSuperclass()) {
            try {
                Field f = k.getDeclaredField("binding");
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException next) {
                // the base class holds it
            }
        }
        throw new AssertionError("no binding");
    }

    private static <F extends Fragment> F open(SettingActivity a, String entry, Class<F> page) {
        FakePosServer.tap(a.getWindow().getDecorView(), entry);
        F f = page.cast(a.getSupportFragmentManager().findFragmentByTag(page.getName()));
        assertNotNull(page.getSimpleName(), f);
        assertTrue(f.isVisible());
        return f;
    }

    /** The Intent login's settings button starts. */
    private static Intent fromLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FakePosServer.tap(login.getWindow().getDecorView(), "设置");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static SettingActivity start(Intent intent) {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class, new Intent(intent)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    private static FragmentMainBinding2 menu(SettingActivity a) throws Exception {
        return (FragmentMainBinding2) binding(a.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()));
    }

    private static void entryOpens(String entry, Class<? extends Fragment> page) throws Exception {
        SettingActivity a = start(fromLogin());
        open(a, entry, page);
    }

    // the device and function entries are opened by the tests of their pages below; the feedback entry by
    // posserver.LoginToMainTest, whose stand-in answers the feedback server on port 9002
    /** The network page (menu 网络设置): the typed address is tested (测试连接) and kept; the POS the server binds shows. */
    @Test
    public void networkPageTestsTheTypedAddressAndShowsItsPos() throws Exception {
        AppPrefs.setIp("");   // no address yet: only the typed one can reach the server
        SettingActivity a = start(fromLogin());
        assertEquals("网络设置", menu(a).titleView1.getText().toString());
        FragmentSetNetworkBinding form = (FragmentSetNetworkBinding) binding(open(a, "网络设置", SetNetworkFragment.class));
        form.etAddress.setText(server.baseUrl());
        FakePosServer.tap(a.getWindow().getDecorView(), "测试连接");
        FakePosServer.await(() -> a.getSupportFragmentManager().findFragmentByTag("ConfirmDialog") != null);   // "测试连接成功，请下载档案"
        assertEquals(server.baseUrl(), AppPrefs.getIp());
        assertEquals(View.VISIBLE, form.tvPos.getVisibility());
        assertEquals("POS：POS01", form.tvPos.getText().toString());
    }

    @Test
    public void aboutEntryOpensItsPage() throws Exception {
        entryOpens("关于", AboutFragment.class);
    }

    @Test
    public void aPageOpenedAfterBackHidesTheMenu() throws Exception {
        SettingActivity a = start(fromLogin());
        Thread.sleep(250);   // the menu drops a click within 200 ms (System.currentTimeMillis) of the last
        FakePosServer.tap(((AboutBinding) binding(open(a, "关于", AboutFragment.class))).getRoot(), "返回");
        Thread.sleep(250);
        open(a, "日志反馈", FeedbackFragment.class);
        assertTrue(a.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()).isHidden());
    }

    @Test
    public void backEntryLeavesTheSettings() throws Exception {
        SettingActivity a = start(fromLogin());
        FakePosServer.tap(a.getWindow().getDecorView(), "返回");
        assertTrue(a.isFinishing());
    }

    @Test
    public void devicePageStoresTheChosenDeviceType() throws Exception {
        SettingActivity a = start(fromLogin());
        DeviceFragment page = open(a, "设备类型", DeviceFragment.class);
        RecyclerView list = ((DeviceBinding) binding(page)).recyclerView;
        int before = AppPrefs.getDeviceType();
        FakePosServer.tap(list, ((DeviceFragment.DeviceAdapter) list.getAdapter()).getData().get(1).getName());
        assertEquals(((DeviceFragment.DeviceAdapter) list.getAdapter()).getData().get(1).getId(), AppPrefs.getDeviceType());
        AppPrefs.setDeviceType(before);   // the app's settings outlive a test: later tests run without a device
    }

    @Test
    public void functionPageSwitchesStoreTheirSettings() throws Exception {
        SettingActivity a = start(fromLogin());
        FunctionFragment page = open(a, "功能设置", FunctionFragment.class);
        boolean memberPrice = AppPrefs.isMemberPrice();
        FakePosServer.tap(page.getView(), "会员价");
        assertEquals(!memberPrice, AppPrefs.isMemberPrice());
        boolean autoNo = AppPrefs.isAutoNo();
        FakePosServer.tap(page.getView(), "自动牌号");
        assertEquals(!autoNo, AppPrefs.isAutoNo());
        FakePosServer.tap(page.getView(), "会员价");   // switched back: the settings outlive the test
        FakePosServer.tap(page.getView(), "自动牌号");
        assertEquals(memberPrice, AppPrefs.isMemberPrice());
    }

    /** The per-head target typed is stored; the print count's + raises the count shown beside it and leaves the target. */
    @Test
    public void printCountAndPerHeadTargetAreKeptApart() throws Exception {
        SettingActivity a = start(fromLogin());
        FragmentSettingFunctionBinding b = (FragmentSettingFunctionBinding) binding(open(a, "功能设置", FunctionFragment.class));
        int count = AppPrefs.getPrintNumber(), target = AppPrefs.getPreCost();
        b.editTextSecondary.setText("88");
        assertEquals(88, AppPrefs.getPreCost());
        AppPrefs.setPrintNumber(0);
        Thread.sleep(250);   // the + drops a tap within 200 ms of the last
        b.ivSecondAction.performClick();
        FakePosServer.settle();
        assertEquals(1, AppPrefs.getPrintNumber());
        assertEquals("1", b.tvSubtitle.getText().toString());
        assertEquals(88, AppPrefs.getPreCost());
        AppPrefs.setPrintNumber(count);   // the settings outlive the test
        AppPrefs.setPreCost(target);
    }

    /** An order interval typed too long for a number (12345678901) is judged like any other than 0 or from 5: cleared, 0 stored. */
    @Test
    public void anOverlongOrderIntervalIsCleared() throws Exception {
        SettingActivity a = start(fromLogin());
        FragmentSettingFunctionBinding b = (FragmentSettingFunctionBinding) binding(open(a, "功能设置", FunctionFragment.class));
        int interval = AppPrefs.getOrderInterval();
        Thread.sleep(1700);   // the field's text is judged 1.5 s after it last changed: the page's own first text first
        FakePosServer.settle();
        AppPrefs.setOrderInterval(8);
        b.editTextPrimary.setText("12345678901");
        Thread.sleep(1700);
        FakePosServer.settle();
        assertEquals("", b.editTextPrimary.getText().toString());
        assertEquals(0, AppPrefs.getOrderInterval());
        AppPrefs.setOrderInterval(interval);   // the settings outlive the test
    }

    /** The settings screen made again (turned) with 关于 open: the menu and the page restored are the only ones, none laid over them again. */
    @Test
    public void theMenuIsNotDoubledWhenTheScreenIsMadeAgain() throws Exception {
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class, fromLogin()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(250);   // the menu drops a click within 200 ms (System.currentTimeMillis) of the last, as 关于 in the test before
        open(screen.get(), "关于", AboutFragment.class);
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainFragment).count());
        assertEquals(1, screen.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AboutFragment).count());
    }

    /** The function page left by its back arrow, then the screen made again (turned): the settings screen stays, not left unasked. */
    @Test
    public void aBackTakenIsNotTakenAgainWhenTheScreenIsMadeAgain() throws Exception {
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class, fromLogin()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentSettingFunctionBinding b = (FragmentSettingFunctionBinding) binding(open(screen.get(), "功能设置", FunctionFragment.class));
        Thread.sleep(250);   // the app drops a tap within 200 ms of the last
        b.ivSettingMain.performClick();
        FakePosServer.settle();
        assertTrue(screen.get().getSupportFragmentManager().findFragmentByTag(MainFragment.class.getName()).isVisible());
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.get().isFinishing());
    }

    // the archive download itself (into the app's database, which outlives a test) is run by AppStart and LoginToMainTest
    @Test
    public void archiveEntryOpensItsPage() throws Exception {
        entryOpens("下载档案", ArchiveFragment.class);
    }

}
