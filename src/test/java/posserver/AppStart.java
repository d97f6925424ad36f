package posserver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import cn.com.pelribex.cy7.activity.SplashActivity;
import cn.com.pelribex.cy7.activity.login.LoginActivity;
import cn.com.pelribex.cy7.activity.main.MainActivity;
import cn.com.pelribex.cy7.activity.setting.SetNetworkFragment;
import cn.com.pelribex.cy7.activity.setting.SettingActivity;
import cn.com.pelribex.cy7.databinding.FragmentSetNetworkBinding;
import cn.com.pelribex.cy7.databinding.LoginBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.cy7.activity.FakePosServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start command (README): {@code mvn -o -q test -Dtest=AppStart}. Starts the stand-in POS server, then the app
 * under Robolectric (MyApplication from the manifest, then SplashActivity as the launcher starts it), follows every
 * screen the app starts and prints it: first run -> network setting; the stand-in's address entered and tested ->
 * login; employee 1001 / 1234 of the data file typed and 登录 tapped -> the main screen of its mode; a second start -> login.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    private PosServer server;

    @Before
    public void startServer() throws Exception {
        // on 9002, the port of the maker's device-info and feedback servers, whose names the run resolves to this machine
        // (surefire's argLine: -Djdk.net.hosts.file=stubs/posserver/hosts)
        server = new PosServer(9002).start();
        System.out.println("POS stand-in: " + server.baseUrl());
        // The app's own server settings point at the stand-in; nothing calls an address written in the code.
        AppDriver.pointAppAt(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static Activity show(Activity a) {
        System.out.println("screen: " + a.getClass().getName());
        return a;
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void start() {
        // a new install: first run, and no server address until it is typed on the network screen
        AppPrefs.setFirst(true);
        AppPrefs.setIp("");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        show(AppDriver.launch(launcher));

        // first run: the network setting screen
        FragmentActivity setting = (FragmentActivity) show(AppDriver.follow());
        assertEquals(SettingActivity.class, setting.getClass());
        SetNetworkFragment network = AppDriver.fragment(setting, SetNetworkFragment.class);
        FragmentSetNetworkBinding form = AppDriver.field(network, "binding");
        form.etAddress.setText(server.baseUrl());
        FakePosServer.tap(form.getRoot(), "测试连接");
        AppDriver.confirmDialog(setting);              // "测试连接成功，请下载档案" -> archive download
        AppDriver.await("the archive download", () -> AppPrefs.isFirst() ? null : Boolean.TRUE);   // the first run is over
        FakePosServer.tap(form.getRoot(), "返回");

        FragmentActivity login = (FragmentActivity) show(AppDriver.follow());
        assertEquals(LoginActivity.class, login.getClass());
        LoginBinding fields = AppDriver.field(login, "binding");
        fields.etAccount.setText("1001");
        fields.etPassword.setText("1234");
        FakePosServer.tap(fields.getRoot(), "登录");
        // a newer archive on the server ("有最新的档案，请点击下载档案") is confirmed: archive download, then login
        Activity main = show(AppDriver.followConfirming(login));
        assertEquals(MainActivity.class, main.getClass());

        // a second start opens the login screen directly
        show(AppDriver.launch(launcher));
        assertEquals(LoginActivity.class, show(AppDriver.follow()).getClass());
    }
}
