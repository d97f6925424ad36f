/*
 * Starts SplellingActivity from a JSON string extra describing a dish with qty 2 at price 10.5. It
 * then checks three things: the total shown, that the view model refuses a zero quantity on the
 * main row, and the JSON returned on commit. The default uncaught exception handler is saved and
 * restored around the test.
 */
package cn.com.pelribex.cy7.activity.spelling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.R;

/** The combined-order (拼菜) page starts from the chosen dish, totals it, keeps the main dish from dropping to zero and hands the combination back. */
@RunWith(RobolectricTestRunner.class)
public class SplellingActivityTest {

    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void saveHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void mainDishIsTotalledKeptAndReturned() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SplellingActivity.class)
                .putExtra("shopCardBeanJson", "{\"id\":5,\"name\":\"寿司拼盘\",\"qty\":2,\"price\":10.5,\"splellType\":1}");
        SplellingActivity activity = Robolectric.buildActivity(SplellingActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SplellingViewModel viewModel = ViewModelProviders.of(activity).get(SplellingViewModel.class);

        // 2 × 10.5 = 21, shown without decimals.
        assertEquals("21", ((TextView) activity.findViewById(R.id.tv_total_price)).getText().toString());

        // Row 0 is the main dish: zero is refused with main_cannot_zero, and the list keeps its
        // single row.
        viewModel.updateQty(0, 0.0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(R.string.main_cannot_zero), viewModel.codeLiveData.getValue());
        assertEquals(1, viewModel.getShopCards().getValue().size());

        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String json = shadowOf(activity).getResultIntent().getStringExtra("ItemJson");
        assertTrue(json, json.contains("\"name\":\"寿司拼盘\""));
        // Commit both sets RESULT_OK and finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
