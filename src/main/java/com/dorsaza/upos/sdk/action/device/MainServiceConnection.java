/*
 * Links the Android binding to MainAction. On connect it stores the service stub and starts the
 * login; on disconnect it reports failure and marks the state LOGOUTED.
 */
package com.dorsaza.upos.sdk.action.device;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dorsaza.upos.uapi.ipc.DeviceServiceStub;

class MainServiceConnection implements ServiceConnection {

    final MainAction mainAction;

    MainServiceConnection(MainAction mainAction) {
        this.mainAction = mainAction;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        mainAction.uapiService = DeviceServiceStub.asInterface(iBinder);
        // The login call runs on its own thread rather than on the callback's thread.
        new Thread(new LoginTask(this)).start();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Like LoginTask, this checks statusListener for null.
        if (mainAction.statusListener != null) {
            mainAction.statusListener.onStatus(1);
        }
        // uapiService is not cleared here, so getService still returns the old stub.
        mainAction.loginState = ActionStatus.LOGOUTED;
    }
}
