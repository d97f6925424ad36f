package cn.com.pelribex.cy7.activity.addorder.partmeal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import cn.com.pelribex.cy7.activity.settle.SettleArgKeys;
import cn.com.pelribex.cy7.bean.RightItemBean;
import cn.com.pelribex.cy7.bean.ShopCardBean;

/** Package built from parts: a dish picked from the menu joins the package, and the confirmed package goes back with it. */
@RunWith(RobolectricTestRunner.class)
public class PartMealActivityTest {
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
    public void aPickedDishGoesBackInThePackage() {
        ShopCardBean pkg = new ShopCardBean(600L, -1L, "自选套餐", 1, 48.0, "份");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartMealActivity.class)
                .putExtra(SettleArgKeys.INSTANCE.getDataKey(), (Parcelable) pkg);
        PartMealActivity activity = Robolectric.buildActivity(PartMealActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // an empty package is not confirmed
        activity.confirmSelection(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getResultIntent());

        RightItemBean dish = new RightItemBean();
        dish.setId(601L);
        dish.setName("红烧肉");
        dish.setStdPrice(28.0);
        dish.setUnitName("份");
        dish.setItemSizeId(-1L);
        activity.onItemSelected(dish);
        shadowOf(Looper.getMainLooper()).idle();
        AddPartMealViewModel model = ViewModelProviders.of(activity).get(AddPartMealViewModel.class);
        assertEquals(1, model.getShopCardList().getValue().size());

        activity.confirmSelection(false);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ShopCardBean result = shadow.getResultIntent().getParcelableExtra("Item");
        assertEquals(1, result.getDetails().size());
        assertEquals("红烧肉", result.getDetails().get(0).getName());
        assertTrue(activity.isFinishing());
    }
}
