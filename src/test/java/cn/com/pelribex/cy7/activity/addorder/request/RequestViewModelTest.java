/*
 * Robolectric tests that build RequestViewModel directly from the application and a dish card,
 * without an activity, then call addMethod and read the outcome from getSubmitMethods and the view
 * model's LiveData. The main looper is idled after every call so posted updates have landed before
 * an assert. The default uncaught-exception handler is saved before and restored after each test.
 */
package cn.com.pelribex.cy7.activity.addorder.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.com.pelribex.cy7.R;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.bean.ShopCardBean;
import cn.com.pelribex.cy7.http.bean.response.queryorderresponse.MakeMethod;
import cn.com.pelribex.cy7.utils.AppPrefs;

/**
 * Cooking methods chosen for a dish; a surcharged method priced per dish is refused next
 * to one priced per quantity, and a quantity of 0 takes a method off again.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestViewModelTest {

    private Thread.UncaughtExceptionHandler handler;

    @Before
    public void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * A surcharged method: fee 2.0, quantity 1, needFee set; perQty goes to setRelaCount and
     * decides whether the fee counts per quantity or per dish.
     */
    private static MakeMethod method(long id, String name, boolean perQty) {
        MakeMethod m = new MakeMethod(id, name, 2.0);
        m.setQty(1.0);
        m.setNeedFee(true);
        m.setRelaCount(perQty);
        return m;
    }

    @Test
    public void perDishSurchargeIsRefusedBesidePerQuantityOne() {
        ShopCardBean card = new ShopCardBean(11L, -1L, "鱼香肉丝", 1, 20.0, "份");
        RequestViewModel model = new RequestViewModel((MyApplication) RuntimeEnvironment.getApplication(), card);
        shadowOf(Looper.getMainLooper()).idle();

        model.addMethod(method(5L, "加辣", true));
        shadowOf(Looper.getMainLooper()).idle();
        // Added after a per-quantity method, this per-dish one is refused: the chosen list keeps
        // only 加辣, and codeLiveData holds the resource id not_add_qty_fixed_premium.
        model.addMethod(method(6L, "加蛋", false));
        shadowOf(Looper.getMainLooper()).idle();

        List<MakeMethod> chosen = model.getSubmitMethods();
        assertEquals(1, chosen.size());
        assertEquals("加辣", chosen.get(0).getName());
        assertEquals(Integer.valueOf(R.string.not_add_qty_fixed_premium), model.codeLiveData.getValue());

        // The same id 5 sent again with quantity 0 removes the method, leaving the chosen list
        // empty.
        MakeMethod none = method(5L, "加辣", true);
        none.setQty(0.0);
        model.addMethod(none);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, model.getSubmitMethods().size());
    }

    /** A server of version 1.10.0 is newer than 1.3.6: a 15% surcharge on a dish of 20 comes to 3. */
    @Test
    public void percentSurchargeIsPricedOnAServerOfTwoDigitMinorVersion() {
        String version = AppPrefs.getServerVersion();
        // Minor version 10 must count as newer than 3, so the version has to be compared number by
        // number, not as text.
        AppPrefs.setServerVersion("1.10.0");
        try {
            ShopCardBean card = new ShopCardBean(11L, -1L, "鱼香肉丝", 1, 20.0, "份");
            RequestViewModel model = new RequestViewModel((MyApplication) RuntimeEnvironment.getApplication(), card);
            shadowOf(Looper.getMainLooper()).idle();

            MakeMethod spicy = method(5L, "加辣", true);
            // Fee type 2 with percentage 15 prices the method from the dish: 20.0 × 15 / 100 =
            // 3.0, checked on vprice.
            spicy.setFeeType(2);
            spicy.setFeePercentage(15);
            model.addMethod(spicy);
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(3.0, model.getSubmitMethods().get(0).getVprice(), 0.001);
        } finally {
            AppPrefs.setServerVersion(version);
        }
    }
}
