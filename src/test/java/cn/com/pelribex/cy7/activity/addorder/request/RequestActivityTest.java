package cn.com.pelribex.cy7.activity.addorder.request;

import static org.junit.Assert.assertEquals;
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

import java.util.ArrayList;

import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;

/** Job 33: a dish's cooking method chosen on the request screen goes back with the result. */
@RunWith(RobolectricTestRunner.class)
public class RequestActivityTest {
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
    public void chosenMethodGoesBackWithTheResult() {
        ShopCardBean card = new ShopCardBean(11L, -1L, "鱼香肉丝", 1, 20.0, "份");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RequestActivity.class)
                .putExtra(RequestActivity.Companion.getShopCardKey(), (Parcelable) card);
        RequestActivity activity = Robolectric.buildActivity(RequestActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RequestViewModel model = ViewModelProviders.of(activity).get(RequestViewModel.class);
        MakeMethod lessSpicy = new MakeMethod(5L, "少辣", 0.0);
        lessSpicy.setQty(1.0);
        model.addMethod(lessSpicy);
        shadowOf(Looper.getMainLooper()).idle();
        model.checkTempMethod();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<MakeMethod> chosen = (ArrayList<MakeMethod>) shadow.getResultIntent()
                .getSerializableExtra(RequestActivity.Companion.getSelectRequestKey());
        assertEquals(1, chosen.size());
        assertEquals("少辣", chosen.get(0).getName());
    }
}
