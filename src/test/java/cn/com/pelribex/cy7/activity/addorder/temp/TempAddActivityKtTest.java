package cn.com.pelribex.cy7.activity.addorder.temp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.activity.FakePosServer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import cn.com.pelribex.cy7.bean.ShopCardBean;

/** Temp dish: the form saved on the server goes back to the ordering screen as one cart item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class TempAddActivityKtTest {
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


    private final FakePosServer server = new FakePosServer();

    @Before
    public void forgetFactoryOfEarlierApplication() throws Exception {
        // AndroidViewModelFactory keeps the first Application it saw in a static field; the view
        // models of this screen read the database through MyApplication.
        Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void savedTempDishIsReturnedAsCartItem() throws Exception {
        server.answer("updateitemtemp", "{\"result\":1,\"msg\":\"ok\"}").start();
        TempAddActivityKt activity = Robolectric.buildActivity(TempAddActivityKt.class).setup().get();
        TempViewModelKt viewModel = ViewModelProviders.of(activity).get(TempViewModelKt.class);
        ClazzInfo clazz = new ClazzInfo();
        clazz.setId(5L);
        clazz.setName("临时菜");
        clazz.setTempItemID(900L);
        viewModel.selectClazz(clazz);
        UnitInfo unit = new UnitInfo();
        unit.setId(3L);
        unit.setName("份");
        viewModel.selectUnit(unit);
        // the name and price are typed into the form (without the new temporary dish right: its name and price rows) and confirmed
        View form = activity.findViewById(android.R.id.content);
        FakePosServer.settle();
        shownField(form, "请输入菜品名称").setText("酸辣汤");
        shownField(form, "请输入价格").setText("18");
        FakePosServer.settle();
        assertTrue(FakePosServer.shows(form, "确定"));
        clickText(form, "确定");
        FakePosServer.settle();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ShopCardBean item = shadow.getResultIntent().getParcelableExtra(TempAddActivityKt.Companion.getItemExtraKey());
        assertEquals("酸辣汤", item.getName());
        assertEquals(18.0, item.getPrice(), 0.001);
        assertEquals(1.0, item.getQty(), 0.001);
        assertEquals(900L, item.getId());
        assertEquals("/cy7/canyin/ordererreceive/mobiledevices/updateitemtemp", server.sentPath(0));
    }

    /** The shown field of the form with this hint (the form shows one row of each pair, by the new-dish right). */
    private static EditText shownField(View v, String hint) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof EditText && hint.contentEquals(((EditText) v).getHint())) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = shownField(((ViewGroup) v).getChildAt(i), hint);
                if (e != null) return e;
            }
        return null;
    }

    private static boolean clickText(View v, String text) {
        if (v instanceof TextView && !(v instanceof EditText) && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (clickText(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
