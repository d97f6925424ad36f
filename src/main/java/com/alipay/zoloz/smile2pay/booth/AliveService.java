/*
 * A bound service whose binder is a Messenger over a plain Handler, so clients can bind to it and
 * send messages that nothing here handles.
 */
package com.alipay.zoloz.smile2pay.booth;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.support.annotation.Nullable;

import com.alipay.zoloz.smile2pay.quadetia.ZolozLog;

public class AliveService extends Service {
    private Messenger mMessenger;

    @Override
    public void onCreate() {
        super.onCreate();
        ZolozLog.debug("Alive", "onCreate()");
        // Created on the thread that runs onCreate, so the Handler uses that thread's Looper;
        // onBind depends on this field already being set.
        mMessenger = new Messenger(new Handler());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        IBinder ret = mMessenger.getBinder();
        ZolozLog.debug("Alive", "onBind() : intent=" + intent + ", ret=" + ret);
        return ret;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ZolozLog.debug("Alive", "onCreate()");
        mMessenger = null;
    }
}
