package com.alipay.iot.api.appdistribution;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

// Stand-in for the Alipay IoT app distribution service's native app callback (binder interface).
public interface INativeAppHandleCallback extends IInterface {
    abstract class Stub extends Binder implements INativeAppHandleCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
