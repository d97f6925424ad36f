package cn.com.pelribex.cy7.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import cn.com.pelribex.cy7.activity.setting.SettingActivity;
import cn.com.pelribex.cy7.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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

    /** Job 6: a later start (the first run over) checks the server for an update, and offers a newer version. */
    @Test
    public void laterStartOffersTheServersNewerVersion() throws Exception {
        FakePosServer server = new FakePosServer()
                .answer("appupdate", "{\"result\":1,\"data\":{\"appVersion\":\"7.6.2\",\"appUrl\":\"\"}}").start();
        try {
            AppPrefs.setFirst(false);
            SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            FakePosServer.await(() -> {
                for (Fragment f : activity.getSupportFragmentManager().getFragments())
                    if (f.getView() != null && FakePosServer.shows(f.getView(), "有新的版本，是否升级？")) return true;
                return false;
            });
        } finally {
            AppPrefs.setFirst(true);
            server.stop();
        }
    }
}
