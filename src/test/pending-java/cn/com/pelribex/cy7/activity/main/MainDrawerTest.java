package cn.com.pelribex.cy7.activity.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.reserve.ReserveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainDrawerTest {

    @Test
    public void drawerPreOrderEntryOpensTheOnlineOrderList() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.drawer_yudian).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ReserveActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
