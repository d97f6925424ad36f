package cn.com.pelribex.cy7.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.audit.AuditActivity;
import cn.com.pelribex.cy7.activity.main.deposit.DepositManageActivity;
import cn.com.pelribex.cy7.activity.reserve.ReserveActivity;
import cn.com.pelribex.cy7.activity.temporary.TempOrderActivity;
import cn.com.pelribex.cy7.activity.verifyvip.VerifyVipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen's drawer: each entry of the table and login jobs opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainDrawerTest {

    @Test
    public void drawerEntriesOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] entries = {R.id.drawer_yudian, R.id.drawer_jb, R.id.drawer_zancun, R.id.drawer_deposit_manage, R.id.drawer_query_vip};
        Class<?>[] screens = {ReserveActivity.class, AuditActivity.class, TempOrderActivity.class,
                DepositManageActivity.class, VerifyVipActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
