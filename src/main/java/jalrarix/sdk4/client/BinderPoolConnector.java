/*
 * Binds to the pool service in a fixed package and keeps the resulting IBinderPool in static
 * fields shared by every instance. Subclasses built with the public no-argument constructor can
 * therefore use the pool once getInstance has connected it. getInstance binds and blocks until
 * onServiceConnected wraps the binder, registers for death notices and fetches the binder for key
 * -1 as the shared printer. Lost connections are rebound: binderDied rebinds directly, and
 * onServiceDisconnected rebinds from a new thread, waiting first when the service is not among the
 * running services.
 */
package jalrarix.sdk4.client;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import jalrarix.sdk4.base.IBinderPool;
import jalrarix.sdk4.base.PrinterStub;

public class BinderPoolConnector {

    private Context context;

    protected boolean connected = false;

    /**
     * Static, so a reconnect made by one instance is seen by every instance and subclass.
     */
    protected static IBinderPool sBinderPool;
    private static BinderPoolConnector sInstance = null;
    protected  static  PrinterStub printer;

    private CountDownLatch connectedLatch;

    public BinderPoolConnector() {
    }

    private BinderPoolConnector(Context context) {
        this.context = context;
        // Cleared before binding; it becomes non-null only in onServiceConnected.
        sBinderPool = null;
        connectService();
    }


    static BinderPoolConnector getInstance(Context context) {

        PackageLogger.logPackageName(context);

        // The check is on the pool, not the instance: while the pool is null, for example after a
        // failed bind, each call builds a new instance and binds again, and once connected the
        // stored instance is returned.
        if (sBinderPool == null) {
            synchronized (BinderPoolConnector.class) {
                if (sBinderPool == null) {
                    sInstance = new BinderPoolConnector(context);
                }
            }
        }
        return sInstance;
    }



    /**
     * Blocks the calling thread until onServiceConnected counts the latch down, or returns at once
     * when bindService fails; bindService delivers that callback on the main thread, so calling
     * this from the main thread never returns.
     */
    private synchronized void connectService() {
        connectedLatch = new CountDownLatch(1);
        Intent intent = new Intent("jalrarix.sdk4.base.service.BinderPoolService");
        intent.setPackage("jalrarix.sdk4.base");
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            // Releases the latch at once when binding fails, so await below does not wait for a
            // callback that will not come.
            connectedLatch.countDown();
        }
        Log.e("BaseBinder", "mBinderPoolConnection connectBinderPoolService start 1 --->>>");
        try {
            Log.e("BaseBinder", "mBinderPoolConnection connectBinderPoolService start 2 --->>>");
            connectedLatch.await();
            Log.e("BaseBinder", "mBinderPoolConnection connectBinderPoolService start 3 --->>>");
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            Log.e("BaseBinder", "mBinderPoolConnection onServiceConnected start 1 --->>>");
            sBinderPool = IBinderPool.BinderPoolStub.asInterface(service);
            Log.e("BaseBinder", "mBinderPoolConnection onServiceConnected start 2 --->>>");
            try {
                Log.e("BaseBinder", "mBinderPoolConnection onServiceConnected start 3 --->>>");
                // Registers the death recipient, which rebinds if the service process dies.
                sBinderPool.asBinder().linkToDeath(deathRecipient, 0);
                Log.e("BaseBinder", "mBinderPoolConnection onServiceConnected start 4 --->>>");
                printer = PrinterStub.PrinterProxy.asInterface(getBinder(-1));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // Counted down even when a RemoteException was caught, so a waiting connectService is
            // released whether or not the printer fetch succeeded.
            connectedLatch.countDown();
            connected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // This callback comes on the main thread, which must stay free to deliver the
            // onServiceConnected that connectService waits for, so the rebind runs on its own thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Rebind at once while the service still runs, otherwise wait before rebinding
                    boolean isServiceRunning = isServiceRunning(context, "jalrarix.sdk4.base.service.BinderPoolService");
                    if (isServiceRunning) {
                        connectService();
                    } else {
                        try {
                            // This sleep runs on the rebinding thread before the rebind is
                            // attempted.
                            Thread.sleep(2000);
                            connectService();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();

        }
    };

    /**
     * Returns null when the pool is not connected or the remote call throws, so callers must
     * handle a null binder.
     */
    IBinder getBinder(int i) {

        IBinder iBinder = null;

        if (sBinderPool != null) {
            try {
                iBinder = sBinderPool.getBinder(i);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        return iBinder;
    }


    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {

        @Override
        public void binderDied() {
            // Unlinks this recipient from the dead binder, then clears the pool so getBinder
            // returns null until the rebind completes.
            sBinderPool.asBinder().unlinkToDeath(deathRecipient, 0);
            sBinderPool = null;
            connectService();
        }

    };

    public boolean isServiceRunning(Context context, String ServiceName) {
        boolean isRunning = false;

        ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Only the first 40 running services are checked, so a running target beyond that count
        // reads as not running.
        List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices(40);

        if (runningService.size() > 0) {
            for (int i = 0; i < runningService.size(); i++) {
                // The full class name must match exactly, e.g. the service must appear as
                // jalrarix.sdk4.base.service.BinderPoolService.
                if (runningService.get(i).service.getClassName().toString().equals(ServiceName)) {
                    isRunning = true;
                    break;
                }
            }
        }
        return isRunning;
    }

}
