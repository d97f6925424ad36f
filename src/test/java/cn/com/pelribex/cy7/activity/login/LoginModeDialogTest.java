package cn.com.pelribex.cy7.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import cn.com.pelribex.cy7.activity.addorder.quick.QuickAddOrderActivity;
import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderActivity;
import cn.com.pelribex.cy7.activity.sushimodel.newmodel.SushiFastActivity;
import cn.com.pelribex.cy7.databinding.LoginBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;

import cn.com.pelribex.cy7.activity.FakePosServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import posserver.AppDriver;
import posserver.PosServer;

/** A branch logs in to the start screen of its mode, by the server's code mode and by the mode dialog of a second point. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class LoginModeDialogTest {
    private PosServer server;

    @Before
    public void startServer() throws Exception {
        server = new PosServer(0).start();
        AppDriver.pointAppAt(server);
    }

    @After
    public void stopServer() {
        server.stop();
        // the app's settings outlive a test: later tests start in head-office mode
        AppPrefs.setQuickModel(false);
        AppPrefs.setXjdModel(false);
        AppPrefs.setSuShiModel(false);
    }

    /** Picks a mode in the dialog and opens the screen the login starts. */
    @SuppressWarnings("unchecked")
    private Activity pick(String mode) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ViewModelProviders.of(login).get(LoginViewModel.class).secondPointIdResult.setValue(8L);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = login.getSupportFragmentManager().findFragmentByTag("LoginDemoDialog");
        FakePosServer.tap(dialog.getView(), mode);
        Intent next = shadowOf(login).getNextStartedActivity();
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(c, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(screen.findViewById(android.R.id.content));
        assertFalse(screen.isFinishing());
        return screen;
    }

    /** Logs in as the data file's 1001 by typing into the login fields and tapping 登录; the screen the login starts. */
    private static Activity login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginBinding fields = AppDriver.field(login, "binding");
        fields.etAccount.setText("1001");
        fields.etPassword.setText("1234");
        FakePosServer.tap(fields.getRoot(), "登录");
        Activity screen = AppDriver.followConfirming(login);   // the archive prompt of the first login is confirmed
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(screen.isFinishing());
        return screen;
    }

    /** A branch (head office gives it point 101) goes by its flags to quick, sushi or XJD ordering, in quick mode at its point. */
    @Test
    public void branchLoginOpensTheScreenOfItsCodeMode() throws Exception {
        server.branch(101L, 0, 0);
        assertEquals(QuickAddOrderActivity.class, login().getClass());
        assertEquals(101L, AppPrefs.getPointId());
        server.branch(101L, 1, 0);
        assertEquals(SushiFastActivity.class, login().getClass());
        server.branch(101L, 0, 1);
        assertEquals(XAddOrderActivity.class, login().getClass());
        assertEquals(true, AppPrefs.isXjdModel());
    }

    @Test
    public void eachModeOpensItsOrderingScreen() throws Exception {
        assertEquals(QuickAddOrderActivity.class, pick("快餐").getClass());
        assertEquals(true, AppPrefs.isQuickModel());
        assertEquals(SushiFastActivity.class, pick("寿司").getClass());
        assertEquals(true, AppPrefs.isSuShiModel());
        assertEquals(false, AppPrefs.isXjdModel());
        assertEquals(XAddOrderActivity.class, pick("小吉待").getClass());
        assertEquals(true, AppPrefs.isXjdModel());
        assertEquals(Long.valueOf(8L), Long.valueOf(AppPrefs.getPointId()));
    }
}
