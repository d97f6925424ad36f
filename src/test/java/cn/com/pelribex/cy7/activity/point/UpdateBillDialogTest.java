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
import cn.com.pelribex.cy7.databinding.DialogUpdateBillBinding;

/** Job 31 (修改开单 from the ordering screen): a new people count typed in the dialog goes to updatebill. */
@RunWith(RobolectricTestRunner.class)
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
    }

    @Test
    public void typedPeopleCountIsSent() throws Exception {
        server.answer("updatebill", "{\"result\":1,\"msg\":\"ok\"}").start();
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
        binding.tvActionC.performClick();
        FakePosServer.settle();

        String body = server.requests.get(0).getBody().readUtf8();
        assertTrue(body, body.contains("\"peopleQty\":6") && body.contains("\"bsId\":300"));
        assertEquals(1, done.get());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UpdateBillDialog"));
    }
}
