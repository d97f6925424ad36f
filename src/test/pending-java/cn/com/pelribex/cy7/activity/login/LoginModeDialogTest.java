package cn.com.pelribex.cy7.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import cn.com.pelribex.cy7.activity.addorder.quickxjd.XAddOrderActivity;
import cn.com.pelribex.cy7.activity.sushimodel.newmodel.SushiFastActivity;
import cn.com.pelribex.cy7.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The mode dialog of a second point: each button opens its own mode. */
@RunWith(RobolectricTestRunner.class)
public class LoginModeDialogTest {

    private String pick(int buttonIndex) {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ((LoginViewModel) activity.viewModel).secondPointIdResult.setValue(8L);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("LoginDemoDialog");
        // buttons in order: china, quick, sushi, xjd
        ((ViewGroup) dialog.getView()).getChildAt(buttonIndex).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void sushiButtonOpensSushiAndXjdButtonOpensXjd() {
        assertEquals(SushiFastActivity.class.getName(), pick(2));
        assertEquals(true, AppPrefs.isSuShiModel());
        assertEquals(false, AppPrefs.isXjdModel());
        assertEquals(XAddOrderActivity.class.getName(), pick(3));
        assertEquals(true, AppPrefs.isXjdModel());
        assertEquals(Long.valueOf(8L), Long.valueOf(AppPrefs.getPointId()));
    }
}
