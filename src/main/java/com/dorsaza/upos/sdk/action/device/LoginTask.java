/*
 * Runs the service login on a worker thread started by MainServiceConnection. It then records the
 * outcome in MainAction's login state and reports it to the status listener.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

class LoginTask implements Runnable {
    final MainServiceConnection connection;

    LoginTask(MainServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        // A value of 1 means failure. It stays 1 when runService throws, and any other return
        // value counts as logged in.
        int ret = 1;
        try {
            // A null login bundle is replaced with an empty one, so runService always receives a
            // bundle.
            if (connection.mainAction.loginBundle == null) {
                connection.mainAction.loginBundle = new Bundle();
            }
            ret = connection.mainAction.uapiService.runService(connection.mainAction.loginBundle, connection.mainAction.userId);
        } catch (RemoteException e) {
            Log.e("MainAction", "login with remote exception", e);
        }
        if (ret != 1) {
            connection.mainAction.loginState = ActionStatus.LOGINED;
        } else {
            connection.mainAction.loginState = ActionStatus.LOGOUTED;
        }
        if (connection.mainAction.statusListener != null) {
            connection.mainAction.statusListener.onStatus(ret);
        }
    }
}
