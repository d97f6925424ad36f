/*
 * Opens PriceChangeBeforeActivity with a cart line passed as a Parcelable extra and drives its 确定
 * button. A parsable price comes back as RESULT_OK, with the price extra, and the screen finishes.
 * Empty input or a lone point keeps the screen open, and the lone point also raises a toast. The
 * default uncaught-exception handler is saved before the first test and restored after the last
 * one.
 */
package cn.com.pelribex.cy7.activity.pricechange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.bean.ShopCardBean;

/** Change an ordered dish's price: the cart line's price shows, a new price goes back to the cart. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PriceChangeBeforeActivityTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on an uncaught exception.
    private static Thread.UncaughtExceptionHandler handler;

    /**
     * Runs once per class, so the handler captured is the one in place before any test here builds
     * the activity.
     */
    @BeforeClass
    public static void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        // Later test classes in the same JVM get the saved handler back rather than Bugly's.
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    private PriceChangeBeforeActivity open() {
        // The 20.0 here is the price the first test expects to see as "20", so a whole price is
        // shown without ".0".
        ShopCardBean card = new ShopCardBean(11L, -1L, "鱼香肉丝", 2, 20.0, "份");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceChangeBeforeActivity.class)
                .putExtra(PriceChangeBeforeActivity.Companion.getItemIdExtraKey(), (Parcelable) card);
        // setup() takes the activity through create, start, resume and visible. Idling the main
        // looper then runs any posted work, so the views are filled before a test reads them.
        PriceChangeBeforeActivity activity = Robolectric.buildActivity(PriceChangeBeforeActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void newPriceGoesBackToTheCart() {
        PriceChangeBeforeActivity activity = open();
        assertEquals("鱼香肉丝", ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("20", ((EditText) activity.findViewById(R.id.et_price_change)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_price_change)).setText("18.5");
        FakePosServer.tap(activity.getWindow().getDecorView(), "确定");

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The default of -1 makes a missing extra fail the 0.001 comparison instead of passing
        // silently.
        assertEquals(18.5, shadow.getResultIntent().getDoubleExtra(PriceChangeBeforeActivity.Companion.getPriceExtraKey(), -1), 0.001);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyPriceKeepsTheScreenOpen() {
        PriceChangeBeforeActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_price_change)).setText("");
        FakePosServer.tap(activity.getWindow().getDecorView(), "确定");

        // An empty field gives no result and no finish.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void lonePointKeepsTheScreenOpen() {
        PriceChangeBeforeActivity activity = open();
        ((EditText) activity.findViewById(R.id.et_price_change)).setText(".");
        FakePosServer.tap(activity.getWindow().getDecorView(), "确定");

        assertTrue(!activity.isFinishing());
        assertEquals("请输入价格信息", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
