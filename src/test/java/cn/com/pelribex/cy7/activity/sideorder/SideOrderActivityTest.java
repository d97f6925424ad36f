package cn.com.pelribex.cy7.activity.sideorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.bean.ShopCardBean;

/** Job 40: the side-order page starts from the main dish, refuses a half portion of a dish without half portions, and hands the order back. */
@RunWith(RobolectricTestRunner.class)
public class SideOrderActivityTest {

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
    public void halfPortionIsRefusedAndTheOrderReturned() {
        ShopCardBean main = new Gson().fromJson("{\"id\":8,\"name\":\"牛肉面\",\"qty\":1,\"price\":18}", ShopCardBean.class);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SideOrderActivity.class).putExtra("shopCardBean", main);
        SideOrderActivity activity = Robolectric.buildActivity(SideOrderActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SideOrderViewModel viewModel = ViewModelProviders.of(activity).get(SideOrderViewModel.class);

        viewModel.setItemQty(0, 0.5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(R.string.item_not_allowed_half), viewModel.codeLiveData.getValue());

        activity.findViewById(R.id.btn_commit).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String json = shadowOf(activity).getResultIntent().getStringExtra("ItemJson");
        assertTrue(json, json.contains("\"name\":\"牛肉面\"") && json.contains("\"qty\":1.0"));
    }
}
