package cn.com.pelribex.cy7.activity.addorder.fullgift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.http.bean.FullGiftBean;
import cn.com.pelribex.cy7.http.bean.FullGiftDisplanBean;

/** Full-gift promotion: the plan's default gift is preselected and confirm hands it back to the order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class, qualifiers = "w1280dp-h800dp-land-mdpi")
public class FullGiftActivityTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on an uncaught exception.
    private static Thread.UncaughtExceptionHandler handler;

    @BeforeClass
    public static void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }


    @Test
    public void confirmReturnsThePreselectedGiftOfThePlan() {
        FullGiftBean tea = new FullGiftBean();
        tea.setItemId(31L);
        tea.setItemName("柠檬茶");
        tea.setDefault(true);
        FullGiftBean cake = new FullGiftBean();
        cake.setItemId(32L);
        cake.setItemName("蛋挞");
        FullGiftDisplanBean plan = new FullGiftDisplanBean();
        plan.setFullGiftId(7L);
        plan.setFullGiftName("满100赠1");
        plan.setFullGiftQty("1");
        plan.setFullGiftItem(Arrays.asList(tea, cake));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FullGiftActivity.class)
                .putExtra("DisplanBeans", new ArrayList<>(Arrays.asList(plan)))
                .putExtra("selectDisplanBeans", new ArrayList<FullGiftBean>());
        FullGiftActivity activity = Robolectric.buildActivity(FullGiftActivity.class, start).setup().get();

        FakePosServer.tap(activity.getWindow().getDecorView(), "确定");

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<FullGiftBean> gifts = (List<FullGiftBean>) shadow.getResultIntent().getSerializableExtra("selectDisplanBeans");
        assertEquals(1, gifts.size());
        assertEquals("柠檬茶", gifts.get(0).getItemName());
        assertEquals(1.0, gifts.get(0).getQty(), 0.001);
        assertEquals(7L, shadow.getResultIntent().getLongExtra("fullGiftId", 0L));
    }

    @Test
    public void anotherPlanChosenInThePlanListGivesItsGift() {
        // two plans reached: 满100赠1 (柠檬茶) and 满200赠1 (蛋挞)
        FullGiftBean tea = new FullGiftBean();
        tea.setItemId(31L);
        tea.setItemName("柠檬茶");
        tea.setDefault(true);
        FullGiftBean cake = new FullGiftBean();
        cake.setItemId(32L);
        cake.setItemName("蛋挞");
        cake.setDefault(true);
        FullGiftDisplanBean first = new FullGiftDisplanBean();
        first.setFullGiftId(7L);
        first.setFullGiftName("满100赠1");
        first.setFullGiftQty("1");
        first.setFullGiftItem(Arrays.asList(tea));
        FullGiftDisplanBean second = new FullGiftDisplanBean();
        second.setFullGiftId(8L);
        second.setFullGiftName("满200赠1");
        second.setFullGiftQty("1");
        second.setFullGiftItem(Arrays.asList(cake));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FullGiftActivity.class)
                .putExtra("DisplanBeans", new ArrayList<>(Arrays.asList(first, second)))
                .putExtra("selectDisplanBeans", new ArrayList<FullGiftBean>());
        FullGiftActivity activity = Robolectric.buildActivity(FullGiftActivity.class, start).setup().get();

        // the plan row lists the plans; 满200赠1 is tapped and confirmed, and the screen shows it
        FakePosServer.tap(activity.getWindow().getDecorView(), "满100赠1");
        SelectFullGiftDialog plans = (SelectFullGiftDialog) activity.getSupportFragmentManager().findFragmentByTag("SelectFullGiftDialog");
        android.view.View list = plans.getDialog().getWindow().getDecorView();
        FakePosServer.tap(list, "满200赠1");
        FakePosServer.tap(list, "确定");
        assertEquals(true, FakePosServer.shows(activity.getWindow().getDecorView(), "满200赠1"));

        FakePosServer.tap(activity.getWindow().getDecorView(), "确定");
        ShadowActivity shadow = shadowOf(activity);
        List<FullGiftBean> gifts = (List<FullGiftBean>) shadow.getResultIntent().getSerializableExtra("selectDisplanBeans");
        assertEquals(1, gifts.size());
        assertEquals("蛋挞", gifts.get(0).getItemName());
        assertEquals(8L, shadow.getResultIntent().getLongExtra("fullGiftId", 0L));
    }
}
