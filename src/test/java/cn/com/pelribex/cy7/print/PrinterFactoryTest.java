/*
 * Drives a whole print through PrinterFactory under Robolectric. Device type 7 in the preferences
 * picks the printer that binds the terminal service, whose in-process engine is registered as the
 * service behind the terminal's intent. PrintBillBuilder turns a sellout response into print
 * items, and the printer's Observable is watched with a TestObserver while the main looper is
 * pumped. The test then checks the success text and that the engine's printer received one image.
 */
package cn.com.pelribex.cy7.print;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import cn.com.pelribex.cy7.http.bean.PrintSelloutBean;
import cn.com.pelribex.cy7.http.bean.SelloutPrintResponse;
import cn.com.pelribex.cy7.utils.AppPrefs;
import cn.com.pelribex.devices.print.TcslPrinter;
import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.bean.TextPrintBean;

import com.dorsaza.upos.uapi.engine.DeviceServiceEngine;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrinterFactoryTest {

    /** MyApplication installs Bugly's crash handler, which would end the test JVM; later tests get the JVM's own. */
    private static Thread.UncaughtExceptionHandler handler;

    @BeforeClass
    public static void keepHandler() {
        handler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @AfterClass
    public static void restoreHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    /**
     * Robolectric calls onServiceDisconnected when the printer unbinds the terminal's service after
     * the print, which Android does not; the status that arrives then reaches the finished flow.
     */
    @Before
    public void ignoreErrorsAfterTheFlowEnded() {
        // Without a handler, RxJava passes errors it cannot deliver to the thread's
        // uncaught-exception handler, which would fail the test.
        RxJavaPlugins.setErrorHandler(e -> { });
    }

    @After
    public void resetErrorHandler() {
        // This puts back RxJava's default error routing so that later test classes are not
        // silenced.
        RxJavaPlugins.reset();
    }

    @Test
    public void umsDeviceTypePrintsASelloutReceiptOnTheUmsTerminal() throws InterruptedException {
        DeviceServiceEngine terminal = new DeviceServiceEngine();
        // The shadow returns the engine only for a bind whose intent matches this action and
        // package.
        Intent intent = new Intent("com.dorsaza.upos.uservice").setPackage("com.dorsaza.upos.uapi");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.dorsaza.upos.uapi", "DeviceService"), terminal);
        // The device type must be stored before create reads it to choose the printer.
        AppPrefs.setDeviceType(7);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        TcslPrinter printer = PrinterFactory.create(activity);
        PrintSelloutBean sellout = new PrintSelloutBean();
        sellout.setItemName("宫保鸡丁");
        // The items are built first and checked for the title text before anything is printed.
        List<BasePrintItem> items = PrintBillBuilder.INSTANCE.buildSelloutPrint(
                new SelloutPrintResponse("2026-12-14T18:00:00.000", Collections.singletonList(sellout))).blockingFirst();
        assertEquals("沽清单", ((TextPrintBean) items.get(0)).getLeft());
        TestObserver<String> result = printer.print(items, null).test();
        // The loop makes up to 500 passes of about 10 ms, roughly five seconds. Idling the main
        // looper delivers the service connection and its callbacks, and the loop stops at the
        // first value or error.
        for (int i = 0; i < 500 && result.valueCount() == 0 && result.errorCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        result.assertValue("打印成功");
        // The engine's printer must have recorded exactly one image for the receipt.
        assertEquals(1, terminal.printer().images().size());
    }
}
