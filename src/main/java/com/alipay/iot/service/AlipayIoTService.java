/*
 * Base for keep-alive services that talk to a worker service in the com.alipay.iot.master package
 * over a bound connection. The connection callback sets the worker proxy on connect. On disconnect
 * it clears the proxy and binds again, so subclasses see a null worker between losing the link and
 * getting it back.
 */
package com.alipay.iot.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.alipay.iot.master.KeepLiveService;
import com.alipay.iot.master.SlaveToWorker;
import com.alipay.iot.util.LogUtil2;
import com.alipay.iot.util.ServiceUtil;

public abstract class AlipayIoTService extends KeepLiveService {

    /**
     * Null until onServiceConnected runs and again after a disconnect; check before every use.
     */
    protected SlaveToWorker worker;

    protected ServiceConnection workerConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil2.debug(tag, "%s connect to worker", getServiceName());
            worker = SlaveToWorker.SlaveToWorkerStub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil2.debug(tag, "%s disconnect to worker", getServiceName());
            // Rebinds right away after the worker drops; until it reconnects, worker is null.
            worker = null;
            bindWorker();
        }
    };

    private void bindWorker() {
        // The worker is started before it is bound, so under Android's rules it keeps running
        // after this service unbinds.
        ServiceUtil.startService(this, "com.alipay.iot.master.worker", "com.alipay.iot.master");
        ServiceUtil.bindService(this, "com.alipay.iot.master.worker", "com.alipay.iot.master", workerConnection);
    }
}
