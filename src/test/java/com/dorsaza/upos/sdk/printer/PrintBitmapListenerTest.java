/*
 * Tests the path from a rendered template page to the printer. PrinterBitmapRenderer draws a
 * WebView into a bitmap and hands it to its listener; PrintBitmapListener passes that bitmap to a
 * PrinterManager and reports an integer result to its own callback. The printer comes from a
 * DeviceServiceEngine bound through Robolectric and reached after MainAction logs in, so a test
 * that prints binds the service, inits MainAction, executes login and idles the main looper.
 * Failures on either side must be reported as -2 rather than lost.
 */
package com.dorsaza.upos.sdk.printer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.RemoteException;
import android.webkit.WebView;

import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.SdkException;
import com.dorsaza.upos.sdk.printer.template.PrinterBitmapRenderer;
import com.dorsaza.upos.uapi.device.printer.OnPrintListener;
import com.dorsaza.upos.uapi.device.printer.Printer;
import com.dorsaza.upos.uapi.engine.DeviceServiceEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrintBitmapListenerTest {

    @Test
    public void aPrinterServiceErrorIsReportedToTheTemplateListener() {
        DeviceServiceEngine service = new DeviceServiceEngine() {
            @Override
            public Printer getPrinter() {
                // This printer's startPrint throws RemoteException, as a dead service process
                // would.
                return new PrinterEngine() {
                    @Override
                    public void startPrint(OnPrintListener listener) throws RemoteException {
                        throw new RemoteException("printer service died");
                    }
                };
            }
        };
        Intent intent = new Intent("com.dorsaza.upos.uservice").setPackage("com.dorsaza.upos.uapi");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.dorsaza.upos.uapi", "DeviceService"), service);
        MainAction.init(RuntimeEnvironment.getApplication(), null, "", null);
        // Login binds the device service, and the idle below delivers onServiceConnected so the
        // printer can then be fetched.
        MainAction.getInstance().execute("login");
        shadowOf(Looper.getMainLooper()).idle();

        List<Integer> results = new ArrayList<>();
        // The callback collects every reported code, so the single -2 below also shows the error
        // was reported exactly once.
        new PrintBitmapListener(new PrinterManager(), results::add)
                .onGetBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));

        assertEquals(Collections.singletonList(-2), results);
    }

    @Test
    public void aTemplatePageThatCannotBeDrawnIsReportedToTheTemplateListener() throws InterruptedException {
        List<Integer> results = new ArrayList<>();
        // The renderer works asynchronously and calls back through the main looper, so both
        // renderer tests poll up to 150 rounds of a 20 ms sleep plus a looper idle, about 3
        // seconds.
        PrinterBitmapRenderer renderer = PrinterBitmapRenderer.create();
        renderer.setWebView(new WebView(RuntimeEnvironment.getApplication()));
        renderer.setListener(new PrintBitmapListener(new PrinterManager(), results::add));
        renderer.setPrintWidth(384);
        // a page without size cannot be drawn
        renderer.setTargetSize(0, 0);
        renderer.execute();

        for (int i = 0; i < 150 && results.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The failed draw must reach the same -2 callback as a printer error.
        assertEquals(Collections.singletonList(-2), results);
    }

    @Test(expected = SdkException.class)
    public void thePrinterIsRefusedUntilTheServiceHasConnected() throws Exception {
        Intent intent = new Intent("com.dorsaza.upos.uservice").setPackage("com.dorsaza.upos.uapi");
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                intent, new ComponentName("com.dorsaza.upos.uapi", "DeviceService"), new DeviceServiceEngine());
        MainAction.init(RuntimeEnvironment.getApplication(), null, "", null);
        MainAction.getInstance().execute("login");

        // The main looper is never idled after login, so onServiceConnected has not run and
        // initPrinter must throw SdkException.
        new PrinterManager().initPrinter();
    }

    @Test
    public void theTemplatePageIsDrawnOnTheMainThread() throws InterruptedException {
        List<Thread> drawnOn = new ArrayList<>();
        List<Bitmap> delivered = new ArrayList<>();
        PrinterBitmapRenderer renderer = PrinterBitmapRenderer.create();
        // This WebView subclass records the thread of each draw call while still drawing normally.
        renderer.setWebView(new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public void draw(Canvas canvas) {
                drawnOn.add(Thread.currentThread());
                super.draw(canvas);
            }
        });
        renderer.setListener(delivered::add);
        renderer.setPrintWidth(8);
        // A small non-zero page, unlike the 0 by 0 page above, so the render succeeds and the
        // bitmap is delivered.
        renderer.setTargetSize(8, 8);
        renderer.execute();

        for (int i = 0; i < 150 && delivered.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Exactly one draw, made on the main looper's thread, since Android allows WebView calls
        // only on that thread.
        assertEquals(Collections.singletonList(Looper.getMainLooper().getThread()), drawnOn);
    }
}
