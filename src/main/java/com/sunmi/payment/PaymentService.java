/*
 * Keeps one process-wide client that binds to an external payment service by package and action
 * and forwards parameter strings to it. init or initService must run first with an Application;
 * the connection callback then fills iBinder asynchronously. A callPayment made right after init
 * may therefore find no connection and fail. The two-argument callPayment reports its outcome
 * through a callback and requests a new bind when disconnected, while release unbinds and clears
 * the stored state.
 */
package com.sunmi.payment;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

public class PaymentService {
    private Context context;
    /**
     * Proxy set by the connection callback; null before connecting, after a disconnect and after
     * release.
     */
    private PaymentAidlInterface iBinder;
    private PaymentCallback paymentCallback;

    /**
     * One connection instance serves both bindService and unbindService, and unbinding needs the
     * same object that was bound.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            iBinder = PaymentAidlInterface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Cleared so later calls take the not-connected path until the service reconnects.
            iBinder = null;
        }
    };

    /**
     * Private, so the holder's instance is the only one.
     */
    private PaymentService() {
    }

    /**
     * Returns false for a null application or when bindService refuses; true means a bind was
     * requested, not that the service is already connected.
     */
    public boolean init(Application application) {
        boolean initResult;
        if (application != null) {
            context = application;
            initResult = true;
            Intent intent = new Intent();
            intent.setPackage("com.sunmi.payment");
            intent.setAction("sunmi.payment.action.entry.aidl");
            if (!context.bindService(intent, PaymentService.PaymentServiceHolder.mInstance.serviceConnection, Context.BIND_AUTO_CREATE)) {
                Log.e(PaymentService.this.getClass().getSimpleName(), "bind error,maybe not install，please check environment");
                initResult = false;
            }
        } else {
            initResult = false;
        }
        return initResult;
    }

    /**
     * Behaves exactly like init.
     */
    public boolean initService(Application application) {
        boolean initResult;
        if (application != null) {
            context = application;
            initResult = true;
            Intent intent = new Intent();
            intent.setPackage("com.sunmi.payment");
            intent.setAction("sunmi.payment.action.entry.aidl");
            if (!context.bindService(intent, PaymentService.PaymentServiceHolder.mInstance.serviceConnection, Context.BIND_AUTO_CREATE)) {
                Log.e(PaymentService.this.getClass().getSimpleName(), "bind error,maybe not install，please check environment");
                initResult = false;
            }
        } else {
            initResult = false;
        }
        return initResult;
    }


    /**
     * The holder class is initialized on first access, which creates the instance once under the
     * JVM's class-initialization locking.
     */
    public static PaymentService getInstance() {
        return PaymentServiceHolder.mInstance;
    }


    /**
     * Returns true only when the remote call completed without throwing; null params, no
     * connection or a RemoteException give false.
     */
    @Deprecated
    public boolean callPayment(String params) {
        if (params != null && iBinder != null) {
            try {
                iBinder.call(params);
                return true;
            } catch (RemoteException e) {
                Log.e(PaymentService.this.getClass().getSimpleName(), "call error,maybe init/initService again");
                e.printStackTrace();
            }
        }
        return false;
    }
    public interface PaymentCallback {
        void callSuccess();
        void callFail();
    }
    /**
     * The callback runs on the calling thread: callSuccess after the remote call returns, callFail
     * on every other path.
     */
    public void callPayment(String params, PaymentCallback paymentCallback) {
        if (params != null) {
            if (iBinder != null) {
                try {
                    iBinder.call(params);
                    if (paymentCallback!=null) paymentCallback.callSuccess();
                    return;
                } catch (RemoteException e) {
                    Log.e(PaymentService.this.getClass().getSimpleName(), "call error,maybe init/initService again");
                    e.printStackTrace();
                }
            }else if (context!=null){
                // Service not connected yet: try to bind again for the next call
                Intent intent = new Intent();
                intent.setPackage("com.sunmi.payment");
                intent.setAction("sunmi.payment.action.entry.aidl");
                // The bind result is ignored; this call still ends in callFail, and a later call
                // may find the connection established.
                context.bindService(intent, PaymentService.PaymentServiceHolder.mInstance.serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }
        // Reached by every path except the successful return above.
        if (paymentCallback!=null) paymentCallback.callFail();
    }

    /**
     * Unbinds only if init stored a context; clearing context also stops callPayment from
     * rebinding until init runs again.
     */
    public void release() {
        if (context != null) {
            context.unbindService(serviceConnection);
        }
        context = null;
        iBinder = null;
    }

    private static class PaymentServiceHolder {
        private static PaymentService mInstance = new PaymentService();
    }
}
