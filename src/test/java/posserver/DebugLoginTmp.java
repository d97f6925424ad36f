package posserver;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import cn.com.pelribex.cy7.activity.login.LoginActivity;
import cn.com.pelribex.cy7.activity.login.LoginViewModel;
import cn.com.pelribex.cy7.databinding.LoginBinding;
import cn.com.pelribex.cy7.utils.AppPrefs;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugLoginTmp {
    @Test
    public void dbg() throws Exception {
        ShadowLog.stream = System.out;
        PosServer server = new PosServer(0).start();
        AppDriver.pointAppAt(server);
        FragmentActivity login = (FragmentActivity) AppDriver.launch(
                new Intent().setClassName(RuntimeEnvironment.getApplication(), LoginActivity.class.getName()));
        LoginViewModel model = AppDriver.field(login, "viewModel");
        model.username.set("1001");
        model.password.set("1234");
        ((LoginBinding) AppDriver.field(login, "binding")).btnLogin.performClick();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(100);
            StringBuilder sb = new StringBuilder("DBG " + i + " toast=" + ShadowToast.getTextOfLatestToast());
            for (Fragment f : login.getSupportFragmentManager().getFragments()) sb.append(" frag=" + f.getClass().getName() + (f.getView()==null?"(noview)":""));
            sb.append(" err=" + model.errorMessage.getValue() + " msg=" + model.messageLiveData.getValue() + " arch=" + model.archResult.getValue()
                + " code=" + model.codeModeResult.getValue() + " second=" + model.secondPointIdResult.getValue() + " toastMsg=" + model.toastMessage.getValue()
                + " user=" + AppPrefs.getUserId() + " archCode=" + AppPrefs.getArchCode() + " finishing=" + login.isFinishing());
            Intent n = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            sb.append(" next=" + n);
            System.out.println(sb);
            if (i == 15) AppDriver.confirmDialogTmp(login);
        }
        server.stop();
    }
}
