package posserver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.login.LoginActivity;
import cn.com.pelribex.cy7.activity.main.MainActivity;
import cn.com.pelribex.cy7.databinding.LoginBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login against the stand-in POS server: the archive is downloaded, the employee logs in, the head-office main screen shows; its drawer logs out. */
@RunWith(RobolectricTestRunner.class)
public class LoginToMainTest {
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

    @Test
    public void employeeOfTheDataFileLogsInAndReachesTheMainScreen() {
        FragmentActivity login = (FragmentActivity) AppDriver.launch(
                new Intent().setClassName(RuntimeEnvironment.getApplication(), LoginActivity.class.getName()));
        LoginBinding fields = AppDriver.field(login, "binding");
        fields.etAccount.setText("1001");
        fields.etPassword.setText("1234");
        fields.btnLogin.performClick();
        // the server's archive is new to the app: the prompt is confirmed, the archive downloaded, then the login runs
        Activity main = AppDriver.followConfirming(login);
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("王经理", AppPrefs.getUserName());
        assertEquals(1L, AppPrefs.getUserId());
        // the drawer's quit entry logs out at the server and leaves the main screen
        main.findViewById(R.id.drawer_quit).performClick();
        AppDriver.await("the logout", () -> main.isFinishing() ? Boolean.TRUE : null);
    }
}
