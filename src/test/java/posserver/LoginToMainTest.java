package posserver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import cn.com.pelribex.cy7.AppConfig;
import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.activity.login.LoginActivity;
import cn.com.pelribex.cy7.activity.main.MainActivity;
import cn.com.pelribex.cy7.activity.setting.FeedbackFragment;
import cn.com.pelribex.cy7.databinding.FeedbackBinding;
import cn.com.pelribex.cy7.databinding.LoginBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/** Login against the stand-in POS server: the archive is downloaded, the employee logs in, the head-office main screen shows; its drawer logs out;
 *  the settings' function page then shows what the login stored.
 *  The stand-in listens on 9002, where the maker's device-info and feedback servers are resolved to (stubs/posserver/hosts);
 *  no other test class takes that port, so the parallel test forks never contend for it. */
@RunWith(RobolectricTestRunner.class)
public class LoginToMainTest {
    private PosServer server;

    @Before
    public void startServer() throws Exception {
        server = new PosServer(9002).start();
        AppDriver.pointAppAt(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void employeeOfTheDataFileLogsInAndReachesTheMainScreen() {
        FragmentActivity login = (FragmentActivity) AppDriver.launch(
                new Intent().setClassName(RuntimeEnvironment.getApplication(), LoginActivity.class.getName()));
        LoginBinding fields = AppDriver.field(login, "binding");
        fields.etAccount.setText("1001");
        fields.etPassword.setText("1234");
        FakePosServer.tap(fields.getRoot(), "登录");
        // the server's archive is new to the app: the prompt is confirmed, the archive downloaded, then the login runs
        Activity main = AppDriver.followConfirming(login);
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("王经理", AppPrefs.getUserName());
        assertEquals(1L, AppPrefs.getUserId());
        // the rights the stand-in keeps for 王经理 are stored: among them reprinting and resettling settled bills, printing guest bills
        AppDriver.await("the employee's rights", () -> AppPrefs.hasPrintSettledAuth() ? Boolean.TRUE : null);
        org.junit.Assert.assertTrue(AppPrefs.hasReturnPointAndSettleAuth() && AppPrefs.hasPrintBillAuth());
        // the drawer's quit entry logs out at the server and leaves the main screen
        ((android.support.v4.widget.DrawerLayout) main.findViewById(R.id.drawer)).openDrawer(android.view.Gravity.START, false);
        FakePosServer.tap(main.getWindow().getDecorView(), "退出");
        AppDriver.await("the logout", () -> main.isFinishing() ? Boolean.TRUE : null);
        // the login screen opened again, now with the shop's archive, sends the device info (once a day; kept only when answered)
        Activity again = AppDriver.launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), LoginActivity.class.getName()));
        AppDriver.await("the device info upload", () -> AppPrefs.getSavePadData(1) != 0 ? Boolean.TRUE : null);
        JsonObject device = server.uploadedTo("savepaddata").get(0);
        assertEquals(AppPrefs.getDevId(), device.get("machineId").getAsString());
        assertEquals(1L, device.get("shopId").getAsLong());
        // its 设置 → 功能设置 shows the dish sort the login stored from the server's config
        FakePosServer.tap(again.getWindow().getDecorView(), "设置");
        Activity settings = AppDriver.launch(org.robolectric.Shadows.shadowOf(again).getNextStartedActivity());
        FakePosServer.tap(settings.getWindow().getDecorView(), "功能设置");
        org.junit.Assert.assertTrue(FakePosServer.shows(settings.getWindow().getDecorView(), "按编码排序"));
    }

    /** The login screen's 设置, its 上传日志/反馈 entry; a contact and a feedback typed and 提交 tapped send them with
     *  the app's logs to the feedback server, which then clears the logs. */
    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    public void feedbackTypedInTheSettingsIsUploadedWithTheLogs() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File log = new File(AppConfig.logFeedbackConfig, "20240101.txt");   // a day's log the app wrote
        log.getParentFile().mkdirs();
        Files.write(log.toPath(), "进入到结算页面\n".getBytes(StandardCharsets.UTF_8));
        FragmentActivity login = (FragmentActivity) AppDriver.launch(
                new Intent().setClassName(RuntimeEnvironment.getApplication(), LoginActivity.class.getName()));
        FakePosServer.tap(login.getWindow().getDecorView(), "设置");
        FragmentActivity settings = (FragmentActivity) AppDriver.follow();
        FakePosServer.tap(settings.getWindow().getDecorView(), "日志反馈");
        FeedbackBinding form = AppDriver.field(AppDriver.fragment(settings, FeedbackFragment.class), "binding");
        form.contactEdit.setText("13800000000");
        form.contentEdit.setText("结账后打印机不出单");
        Thread.sleep(250);   // a tap within 200 ms (System.currentTimeMillis) of the menu's is dropped as a repeat
        FakePosServer.tap(settings.getWindow().getDecorView(), "提交");
        JsonObject sent = AppDriver.await("the feedback", () -> server.uploadedTo("uploadlogfeedback").isEmpty() ? null : server.uploadedTo("uploadlogfeedback").get(0));
        assertEquals("结账后打印机不出单", sent.get("content").getAsString());
        assertEquals("13800000000", sent.get("tel").getAsString());
        // its code is the shop's, the day's (year, month, day) and the day's number
        assertEquals("120-" + new SimpleDateFormat("yyMMdd").format(new Date()) + "-001", sent.get("workCode").getAsString());
        AppDriver.await("the logs cleared", () -> log.exists() ? null : Boolean.TRUE);
    }
}
