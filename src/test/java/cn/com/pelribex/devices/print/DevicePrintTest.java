/*
 * Tests the printers that TCSLPrintFactroy builds for each device type. A receipt of
 * BasePrintItems goes through TcslPrinter.print, whose Rx result emits 打印成功 or an error. Fake
 * services are bound through Robolectric's bind-service shadow for the uapi device service, the
 * Woyou service and the SDK4 binder pool, so what each terminal received can be read back.
 * Printing finishes on other threads and in main-looper callbacks, so the print helper keeps
 * idling the main looper until the observer holds a value or an error.
 */
package cn.com.pelribex.devices.print;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.IBinder;
import android.os.Looper;

import cn.com.pelribex.devices.NotSupportException;
import cn.com.pelribex.devices.print.base.FontSize;
import cn.com.pelribex.devices.print.bean.BasePrintItem;
import cn.com.pelribex.devices.print.bean.QRPrintBean;
import cn.com.pelribex.devices.print.bean.TextPrintBean;

import com.dorsaza.upos.uapi.engine.DeviceServiceEngine;

import jalrarix.sdk4.base.IBinderPool;
import jalrarix.sdk4.base.PrinterStub;
import woyou.aidlservice.jiuiv5.WoyouServiceEngine;

import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = DevicePrintTest.TextCanvas.class)
public class DevicePrintTest {

    /** Writes the text drawn on a bitmap into the bitmap's description, so the printed picture can be read. */
    @Implements(Canvas.class)
    public static class TextCanvas extends ShadowLegacyCanvas {
        /**
         * Draws as usual, then appends each string to the shadow description on its own line
         * prefixed with text:, which umsTerminalPrintsTheReceiptLines splits back out of the
         * printed bitmap.
         */
        @Implementation
        @Override
        protected void drawText(String text, float x, float y, Paint paint) {
            super.drawText(text, x, y, paint);
            appendDescription("\ntext:" + text);
        }
    }

    /**
     * JUnit builds a new test instance for each test, so each test gets its own set-up activity to
     * pass to the factory.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * The first line becomes an extra-big centred title and every later line a plain left item; at
     * least one line is required, since lines[0] is read unconditionally.
     */
    private static List<BasePrintItem> receipt(String... lines) {
        List<BasePrintItem> items = new ArrayList<>();
        items.add(TextPrintBean.newBuilder().center(true).size(FontSize.extraBig).left(lines[0]).build());
        for (int i = 1; i < lines.length; i++) {
            items.add(TextPrintBean.newBuilder().left(lines[i]).build());
        }
        return items;
    }

    /**
     * Subscribes with test() and then, up to 500 times, idles the main looper and sleeps 10 ms,
     * about 5 seconds in all; if nothing arrives, the empty observer is returned and the caller's
     * assertion fails.
     */
    private static TestObserver<String> print(TcslPrinter printer, List<BasePrintItem> items) throws InterruptedException {
        TestObserver<String> result = printer.print(items, null).test();
        for (int i = 0; i < 500 && result.valueCount() == 0 && result.errorCount() == 0; i++) {
            // Service connections and callbacks posted to the main thread run only when the paused
            // Robolectric looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    /**
     * Binds a fresh DeviceServiceEngine as the answer to the uapi service intent, so type 7
     * printers connect to it; the engine is returned so a test can configure its printer or
     * inspect the images it received.
     */
    private DeviceServiceEngine umsTerminal() {
        DeviceServiceEngine service = new DeviceServiceEngine();
        Intent intent = new Intent("com.dorsaza.upos.uservice").setPackage("com.dorsaza.upos.uapi");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.dorsaza.upos.uapi", "DeviceService"), service);
        return service;
    }

    @Test
    public void defaultDeviceCannotPrint() throws InterruptedException {
        // Type 0 yields a printer that refuses to print with NotSupportException and this message.
        TestObserver<String> result = print(TCSLPrintFactroy.create(activity, 0), receipt("结账单", "合计 12.00"));
        result.assertError(NotSupportException.class);
        assertEquals("设备不支持打印。", result.errors().get(0).getMessage());
    }

    @After
    public void resetRx() {
        // RxJavaPlugins is global, so the error handler installed by
        // umsTerminalPrintsTheReceiptLines is removed after each test and does not carry into
        // later ones.
        RxJavaPlugins.reset();
    }

    @Test
    public void umsTerminalPrintsTheReceiptLines() throws InterruptedException {
        List<Throwable> undelivered = new ArrayList<>();
        // Errors that reach RxJava after the stream has ended go to this handler instead of the
        // thread's uncaught-exception handler, so the list collects any error that would crash the
        // app.
        RxJavaPlugins.setErrorHandler(undelivered::add);
        DeviceServiceEngine terminal = umsTerminal();
        // 33 characters, one more than fit on a line, so the line wraps after 32 characters and
        // leaves 2 on a line of its own.
        String longLine = "012345678901234567890123456789012";
        TestObserver<String> result = print(TCSLPrintFactroy.create(activity, 7),
                receipt("结账单", "桌台：A01", longLine, "合计 12.00"));

        result.assertValue("打印成功");
        // The whole receipt reaches the terminal as a single image.
        assertEquals(1, terminal.printer().images().size());
        List<String> printed = new ArrayList<>();
        // Keeps only the text: entries that TextCanvas recorded for each drawText call, in drawing
        // order, and skips any other description lines.
        for (String line : shadowOf(terminal.printer().images().get(0)).getDescription().split("\n")) {
            if (line.startsWith("text:")) {
                printed.add(line.substring(5));
            }
        }
        assertEquals(Arrays.asList("结账单", "桌台：A01", "01234567890123456789012345678901", "2", "合计 12.00"), printed);
        // the terminal's logout after printing reports no error to the finished print (in the app, a crash)
        shadowOf(Looper.getMainLooper()).idle();
        // Idling again lets the logout that follows printing run; an error it raised after the
        // print completed would land in undelivered.
        assertEquals(Collections.emptyList(), undelivered);
    }

    @Test
    public void umsPaperOutIsReported() throws InterruptedException {
        // Setting the fake printer's result to -1005 before printing makes the print fail with the
        // paper-out message checked below.
        umsTerminal().printer().setResult(-1005);
        TestObserver<String> result = print(TCSLPrintFactroy.create(activity, 7), receipt("结账单"));
        result.assertErrorMessage("打印机缺纸");
    }

    @Test
    public void sunmiTerminalPrintsTheReceiptLines() throws InterruptedException {
        WoyouServiceEngine terminal = new WoyouServiceEngine();
        Intent intent = new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("woyou.aidlservice.jiuiv5", "WoyouService"), terminal);
        // Type 17 binds the Woyou service; the looper is idled before printing, so the connection
        // is delivered before the first print call.
        TcslPrinter printer = TCSLPrintFactroy.create(activity, 17);
        shadowOf(Looper.getMainLooper()).idle();

        TestObserver<String> result = print(printer, receipt("结账单", "桌台：A01", "合计 12.00"));

        result.assertValue("打印成功");
        // The Woyou printer receives each receipt line as its own string plus a trailing empty
        // string, one entry more than the receipt has.
        assertEquals(Arrays.asList("结账单", "桌台：A01", "合计 12.00", ""), terminal.lines());
    }

    @Test
    public void aDeviceTypePrintsExactlyWhenItsFactoryPrinterCan() {
        // For each type from 0 to 31, isSupportPrint must agree with whether the factory returns
        // something other than a PrinterNormal.
        for (int type = 0; type <= 31; type++) {
            if (type == 18) {
                continue; // the WangPOS SDK4 client waits on this thread for its service to connect
            }
            boolean hasPrinter = !(TCSLPrintFactroy.create(activity, type) instanceof PrinterNormal);
            // The message names the failing type, because a single assertion runs for each type.
            assertEquals("device type " + type, hasPrinter, TcslPrinter.isSupportPrint(type));
        }
    }

    @Test
    public void wangPosTerminalPrintsTheQrAsAPicture() throws Exception {
        List<String> texts = new ArrayList<>();
        List<Bitmap> pictures = new ArrayList<>();
        // A fake SDK4 printer that returns 0 from every call and records printed strings in texts
        // and bitmaps in pictures.
        PrinterStub printer = new PrinterStub.PrinterProxy() {
            public int init() { return 0; }
            public int finish() { return 0; }
            public int runAction(int action) { return 0; }
            public int printText(String text, int fontSize, float letterSpacing, float lineSpacing, int fontType, int rightIndent,
                                 int alignment, boolean bold, boolean italic, boolean isMerge) { texts.add(text); return 0; }
            public int printBitmap(Bitmap bitmap, int offset, int alignment) { pictures.add(bitmap); return 0; }
            public int printEncodedText(String text, String encoding, int size, int alignment) { texts.add(text); return 0; }
            public int queryParam(int param) { return 0; }
            public void setPackageName(String packageName) { }
        };
        // The pool attaches itself under the pool descriptor, so the client gets this local object
        // back and calls getBinder directly; any id returns the fake printer.
        IBinderPool.BinderPoolStub pool = new IBinderPool.BinderPoolStub() {
            { attachInterface(this, "jalrarix.sdk4.base.IBinderPool"); }
            public IBinder getBinder(int i) { return printer.asBinder(); }
            public IBinder asBinder() { return this; }
        };
        Intent intent = new Intent("jalrarix.sdk4.base.service.BinderPoolService").setPackage("jalrarix.sdk4.base");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("jalrarix.sdk4.base", "BinderPoolService"), pool);
        // the SDK4 client waits on the thread that builds it until the service connects on the main thread
        TcslPrinter[] wangPos = new TcslPrinter[1];
        // The factory runs on its own thread while this thread idles the main looper in 10 ms
        // steps until the build ends; building on this thread would block the very looper that
        // must deliver the connection.
        Thread build = new Thread(() -> wangPos[0] = TCSLPrintFactroy.create(activity, 18));
        build.start();
        while (build.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            build.join(10);
        }
        List<BasePrintItem> items = receipt("结账单");
        // Appends a QR code for the given URL after the title line.
        items.add(new QRPrintBean.Builder("https://pay.example/bill/1").build());

        print(wangPos[0], items).assertValue("打印成功");
        // Only the title reaches printText or printEncodedText; the QR code produces no text call.
        assertEquals(Collections.singletonList("结账单"), texts);
        // The QR code instead arrives as exactly one bitmap.
        assertEquals(1, pictures.size());
    }
}
