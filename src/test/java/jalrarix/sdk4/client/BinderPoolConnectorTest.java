/*
 * Tests how BinderPoolConnector binds the SDK4 binder pool service through its static getInstance.
 * getInstance blocks its caller until the connection arrives, and connections are delivered on the
 * main looper, so each test calls it on a worker thread while this thread keeps the looper
 * running. One test disconnects and expects a prompt rebind; the other refuses the bind and
 * expects getInstance to return with the pool left null.
 */
package jalrarix.sdk4.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import jalrarix.sdk4.base.IBinderPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BinderPoolConnectorTest {

    @Test(timeout = 10000)
    public void aServiceDisconnectRebindsWithoutBlockingTheMainThread() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger connects = new AtomicInteger();
        IBinderPool.BinderPoolStub pool = new IBinderPool.BinderPoolStub() {
            {
                attachInterface(this, "jalrarix.sdk4.base.IBinderPool");
            }

            @Override
            public IBinder getBinder(int i) {
                // Each connection calls getBinder, so this counter tracks how many times the pool
                // has connected; returning null is enough because no service binder is used here.
                connects.incrementAndGet();
                return null;
            }

            @Override
            public IBinder asBinder() {
                return this;
            }
        };
        Intent intent = new Intent("jalrarix.sdk4.base.service.BinderPoolService").setPackage("jalrarix.sdk4.base");
        ComponentName service = new ComponentName("jalrarix.sdk4.base", "jalrarix.sdk4.base.service.BinderPoolService");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, service, pool);
        // connectService waits until onServiceConnected, which comes on the main looper
        Thread connecting = new Thread(() -> BinderPoolConnector.getInstance(app));
        connecting.start();
        while (connecting.isAlive()) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // The first recorded connection is the one getInstance registered; calling its callback
        // below simulates the service process dying.
        ServiceConnection connection = shadowOf(app).getBoundServiceConnections().get(0);

        long start = System.nanoTime();
        connection.onServiceDisconnected(service);
        // the disconnect comes on the main thread, which has to stay free to deliver the reconnect
        assertTrue(System.nanoTime() - start < 1_000_000_000L);
        // Idles until the new connection has called getBinder a second time; the JUnit timeout
        // fails the test if it never does.
        while (connects.get() < 2) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(2, connects.get());
    }

    @Test(timeout = 10000)
    public void aRefusedBindLeavesThePoolUnconnectedInsteadOfWaiting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric now refuses any bind to this action, so no connection callback will ever
        // arrive.
        shadowOf(app).declareActionUnbindable("jalrarix.sdk4.base.service.BinderPoolService");
        // Clears the static pool left by any earlier connection, so the null check below reflects
        // only this attempt.
        BinderPoolConnector.sBinderPool = null;
        Thread connecting = new Thread(() -> BinderPoolConnector.getInstance(app));
        connecting.start();
        // Waits at most 3 seconds; the refused bind must make getInstance return by then instead
        // of waiting for a connection.
        connecting.join(3000);
        assertFalse(connecting.isAlive());
        assertNull(BinderPoolConnector.sBinderPool);
    }
}
