package cn.com.pelribex.cy7.activity.point;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import cn.com.pelribex.cy7.activity.FakePosServer;
import cn.com.pelribex.cy7.base.MyApplication;
import cn.com.pelribex.cy7.utils.AppPrefs;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import cn.com.pelribex.cy7.databinding.DialogUpdateBillBinding;

/** Jobs 21 and 31 (修改开单): a new people count typed and a dining type tapped in the dialog go to updatebill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class UpdateBillDialogTest {
    // MyApplication starts Bugly, whose crash handler ends the JVM on an uncaught exception.
    private static Thread.UncaughtExceptionHandler handler;
    private final FakePosServer server = new FakePosServer();

    @BeforeClass
    public static void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        ((MyApplication) RuntimeEnvironment.getApplication()).getDatabase().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM tcb_dinner_type");
    }

    @Test
    public void typedPeopleCountIsSent() throws Exception {
        server.answer("updatebill", "{\"result\":1,\"msg\":\"ok\"}").start();
        AppPrefs.setServerVersion("1.3.9");   // the dining types (from 1.1.8) are offered
        TableFunctionsTest.dinnerTypes();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UpdateBillDialog dialog = new UpdateBillDialog();
        dialog.setBsId(300L);
        dialog.setPointId(12L);
        dialog.setPeopleQty(4);
        AtomicInteger done = new AtomicInteger();
        dialog.setListener(done::incrementAndGet);
        dialog.show(activity.getSupportFragmentManager(), "UpdateBillDialog");
        shadowOf(Looper.getMainLooper()).idle();

        DialogUpdateBillBinding binding = DataBindingUtil.getBinding(dialog.getView());
        assertEquals("4", binding.editPrimary.getText().toString());
        binding.editPrimary.setText("6");
        FakePosServer.await(() -> FakePosServer.text(binding.rvDinnerType).contains("宴会"));
        FakePosServer.tap(dialog.getView(), "宴会");
        FakePosServer.tap(dialog.getView(), "确定");

        String body = server.requests.get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"peopleQty\":6") && body.contains("\"bsId\":300") && body.contains("\"dinnerTypeId\":4"));
        assertEquals(1, done.get());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UpdateBillDialog"));
    }
}
