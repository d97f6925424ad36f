/*
 * Keeps a service bound to a monitor service in another package and reports this component's
 * identity to it. startAndBindMonitor starts and binds by intent action and package, then
 * schedules a check five seconds later that repeats the attempt while no connection has arrived.
 * On connect, the binder is wrapped as SlaveToMonitor, the retry count is cleared and
 * reportSlaveInfo sends a SlaveInfo. On disconnect, the reference is dropped and binding starts
 * again. Subclasses supply the reported name through getSlaveName.
 */
package com.alipay.iot.master;

import android.app.Service;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import com.alipay.iot.util.LogUtil2;
import com.alipay.iot.util.ServiceUtil;

public abstract class KeepLiveService extends Service {

    /**
     * Counts failed checks in the current bind cycle; it is reset to 0 on connect and when retries
     * are abandoned.
     */
    protected int retryCount = 0;

    protected SlaveToMonitor monitor;
    protected final String tag = getServiceName();
    /**
     * Created while the service object is constructed, so it posts to the looper of the thread
     * that builds the service.
     */
    protected Handler handler = new Handler();

    protected boolean monitorConnected = false;
    protected ServiceConnection monitorConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil2.debug(tag, "%s connect to monitor", getServiceName());

            // Gives the local stub when the monitor runs in this process and a marshalling proxy
            // otherwise.
            monitor = SlaveToMonitor.SlaveToMonitorStub.asInterface(service);
            monitorConnected = true;

            // Clearing the count here lets a later disconnect start a full new cycle of retries.
            retryCount = 0;
            reportSlaveInfo();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil2.debug(tag, "%s disconnect to monitor", getServiceName());
            monitorConnected = false;
            monitor = null;
            // Apart from this callback, nothing in this class calls startAndBindMonitor, so it
            // must be invoked once to begin the cycle.
            startAndBindMonitor();
        }
    };

    protected void startAndBindMonitor() {
        ServiceUtil.startService(this, "com.alipay.iot.master.monitor", "com.alipay.iot.master");
        ServiceUtil.bindService(this, "com.alipay.iot.master.monitor", "com.alipay.iot.master", monitorConnection);
        // retry up to 5 times, checking every 5 seconds whether the monitor got connected
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!monitorConnected) {
                    // Trace: checks at 5, 10, 15, 20 and 25 seconds raise the count from 0 to 5,
                    // each rebinding; the check at 30 seconds sees 5 and stops, so the first call
                    // plus five retries give six bind attempts.
                    if (retryCount < 5) {
                        retryCount++;
                        LogUtil2.debug(tag, "startAndBindMonitor fail, retry count = " + retryCount);
                        startAndBindMonitor();
                    } else {
                        LogUtil2.debug(tag, "quit to retry startAndBindMonitor");
                        retryCount = 0;
                    }
                }
            }
        }, 5000L);
    }

    /**
     * Does nothing until a monitor is connected; a failing remote call is printed and dropped, so
     * the report is not sent again until the next connect.
     */
    protected void reportSlaveInfo() {
        if (monitor != null) {
            try {
                String packageName = KeepLiveService.this.getPackageName();
                String slaveName = KeepLiveService.this.getSlaveName();
                // Yields an empty string when package info can't be read.
                String versionName = ServiceUtil.getVersionName(KeepLiveService.this);
                SlaveInfo slaveInfo = new SlaveInfo(packageName, slaveName, versionName,
                        SlaveInfo.ComponentType.Service);
                monitor.sendSlaveInfo(slaveInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected String getServiceName() {
        return this.getClass().getSimpleName();
    }

    protected abstract String getSlaveName();

}
