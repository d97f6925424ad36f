package cn.com.pelribex.cy7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import cn.com.pelribex.cy7.AppConfig;
import cn.com.pelribex.cy7.activity.setting.SettingActivity;
import cn.com.pelribex.cy7.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import posserver.PosServer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstRunOpensTheNetworkSetting() throws Exception {
        AppPrefs.setFirst(true);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("init_network", false));
        assertTrue(activity.isFinishing());
    }

    /** A later start (the first run over) checks the stand-in for an update: the version of its data file, above the app's
     *  (7.6.2), is offered; confirmed, the package the stand-in serves is downloaded and its install started. */
    @Test
    public void laterStartDownloadsAndInstallsTheServersNewerVersion() throws Exception {
        PosServer server = FakePosServer.standIn("version.cyVersion=7.6.2");
        try {
            FakePosServer.pointAt(server.baseUrl() + "/");
            // the device's storage where the app's paths (AppConfig, set at its first use in this JVM) lie, as on a device
            ShadowEnvironment.setExternalStorageDirectory(java.nio.file.Paths.get(AppConfig.rootDir).getParent());
            AppPrefs.setFirst(false);
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            Fragment ask = FakePosServer.await("the update offered", () -> activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialog"));
            assertTrue(FakePosServer.shows(ask.getView(), "有新的版本，是否升级？"));
            FakePosServer.tap(ask.getView(), "确定");
            Intent install = FakePosServer.await("the install", () -> shadowOf(activity).getNextStartedActivity());
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        } finally {
            AppPrefs.setFirst(true);
            server.stop();
        }
    }
}
