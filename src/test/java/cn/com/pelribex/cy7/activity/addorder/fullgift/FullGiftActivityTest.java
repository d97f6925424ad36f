/*
 * Robolectric tests of FullGiftActivity, the screen for choosing a full-gift promotion. Each test
 * builds plans with the gift and plan helpers and starts the activity with them as serializable
 * extras: "DisplanBeans" holds the reached plans and "selectDisplanBeans" the earlier selection,
 * with "fullGiftId" and "isFromAdd" added when the screen reopens an order. Buttons are then
 * tapped by their labels. The activity's result is read through its Robolectric shadow, and the
 * tests check the result code, the gift list under "selectDisplanBeans" and the plan id under
 * "fullGiftId". The class hooks save the default uncaught-exception handler before the first test
 * and put it back after the last.
 */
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

    /**
     * Runs once before any test of this class builds the application, so the saved handler is the
     * one that was in place beforehand.
     */
    @BeforeClass
    public static void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        // Putting the saved handler back keeps later test classes in the same JVM from running
        // under the handler installed during application startup.
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * Builds a gift that is identified by item id and name.
     */
    private static FullGiftBean gift(long itemId, String name, boolean isDefault) {
        FullGiftBean gift = new FullGiftBean();
        gift.setItemId(itemId);
        gift.setItemName(name);
        // Only a true flag is written; for false the bean keeps the default its constructor gives
        // it, and the tests treat that as a gift that is not preselected.
        if (isDefault) {
            gift.setDefault(true);
        }
        return gift;
    }

    /** A plan giving one of its gifts. */
    private static FullGiftDisplanBean plan(long id, String name, FullGiftBean... gifts) {
        FullGiftDisplanBean plan = new FullGiftDisplanBean();
        plan.setFullGiftId(id);
        plan.setFullGiftName(name);
        // The quantity is stored as the string "1"; the first test expects the returned gift's
        // getQty() to be 1.0.
        plan.setFullGiftQty("1");
        // Arrays.asList keeps the gifts in argument order, so the first gift passed is the plan's
        // first gift.
        plan.setFullGiftItem(Arrays.asList(gifts));
        return plan;
    }

    @Test
    public void confirmReturnsThePreselectedGiftOfThePlan() {
        // Plan 7 has two gifts, and only 柠檬茶 (31) carries the default flag.
        FullGiftDisplanBean plan = plan(7L, "满100赠1", gift(31L, "柠檬茶", true), gift(32L, "蛋挞", false));
        // The earlier selection is empty, so the 柠檬茶 expected below can only come from the plan's
        // default flag.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FullGiftActivity.class)
                .putExtra("DisplanBeans", new ArrayList<>(Arrays.asList(plan)))
                .putExtra("selectDisplanBeans", new ArrayList<FullGiftBean>());
        // setup() takes the activity through create, start and resume, so its views exist before
        // anything is tapped.
        FullGiftActivity activity = Robolectric.buildActivity(FullGiftActivity.class, start).setup().get();

        // Confirming without touching any gift row returns whatever the screen preselected.
        FakePosServer.tap(activity.getWindow().getDecorView(), "确定");

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The extra is a serialized List, so the cast is unchecked.
        List<FullGiftBean> gifts = (List<FullGiftBean>) shadow.getResultIntent().getSerializableExtra("selectDisplanBeans");
        assertEquals(1, gifts.size());
        assertEquals("柠檬茶", gifts.get(0).getItemName());
        assertEquals(1.0, gifts.get(0).getQty(), 0.001);
        // The fallback of 0L means a missing extra fails against the expected 7.
        assertEquals(7L, shadow.getResultIntent().getLongExtra("fullGiftId", 0L));
    }

    @Test
    public void anotherPlanChosenInThePlanListGivesItsGift() {
        // two plans reached: 满100赠1 (柠檬茶) and 满200赠1 (蛋挞)
        FullGiftDisplanBean first = plan(7L, "满100赠1", gift(31L, "柠檬茶", true));
        // Each of the two plans has exactly one default gift, so the gift returned shows which
        // plan was chosen.
        FullGiftDisplanBean second = plan(8L, "满200赠1", gift(32L, "蛋挞", true));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FullGiftActivity.class)
                .putExtra("DisplanBeans", new ArrayList<>(Arrays.asList(first, second)))
                .putExtra("selectDisplanBeans", new ArrayList<FullGiftBean>());
        FullGiftActivity activity = Robolectric.buildActivity(FullGiftActivity.class, start).setup().get();

        // the plan row lists the plans; 满200赠1 is tapped and confirmed, and the screen shows it
        FakePosServer.tap(activity.getWindow().getDecorView(), "满100赠1");
        // Tapping the current plan's name opens the plan list as a dialog fragment, which is
        // looked up by its tag.
        SelectFullGiftDialog plans = (SelectFullGiftDialog) activity.getSupportFragmentManager().findFragmentByTag("SelectFullGiftDialog");
        // The dialog has its own window, so taps inside it must search the dialog's decor view
        // rather than the activity's.
        android.view.View list = plans.getDialog().getWindow().getDecorView();
        FakePosServer.tap(list, "满200赠1");
        FakePosServer.tap(list, "确定");
        // After the dialog's 确定, the activity's own window must show the newly chosen plan's name.
        assertEquals(true, FakePosServer.shows(activity.getWindow().getDecorView(), "满200赠1"));

        FakePosServer.tap(activity.getWindow().getDecorView(), "确定");
        ShadowActivity shadow = shadowOf(activity);
        List<FullGiftBean> gifts = (List<FullGiftBean>) shadow.getResultIntent().getSerializableExtra("selectDisplanBeans");
        assertEquals(1, gifts.size());
        assertEquals("蛋挞", gifts.get(0).getItemName());
        // Plan 8's id and its gift 蛋挞 come back together, which shows the dialog's choice replaced
        // plan 7 in the result.
        assertEquals(8L, shadow.getResultIntent().getLongExtra("fullGiftId", 0L));
    }

    @Test
    public void cancelWhenTheEarlierPlanIsNoLongerReachedGivesTheFirstPlan() {
        // the order had plan 9 with its gift 蛋挞; now only 满100赠1 is reached, and the screen opens from ordering
        FullGiftDisplanBean plan = plan(7L, "满100赠1", gift(31L, "柠檬茶", true));
        // The earlier selection names plan 9, which is not among the plans passed in, and
        // isFromAdd marks the screen as opened from ordering.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FullGiftActivity.class)
                .putExtra("DisplanBeans", new ArrayList<>(Arrays.asList(plan)))
                .putExtra("selectDisplanBeans", new ArrayList<>(Arrays.asList(gift(32L, "蛋挞", false))))
                .putExtra("fullGiftId", 9L)
                .putExtra("isFromAdd", true);
        FullGiftActivity activity = Robolectric.buildActivity(FullGiftActivity.class, start).setup().get();

        // The test cancels instead of confirming.
        FakePosServer.tap(activity.getWindow().getDecorView(), "取消");

        ShadowActivity shadow = shadowOf(activity);
        // Cancelling still yields RESULT_OK, and the result carries plan 7 (the first reachable
        // plan) in place of the stale plan 9.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(7L, shadow.getResultIntent().getLongExtra("fullGiftId", 0L));
    }
}
