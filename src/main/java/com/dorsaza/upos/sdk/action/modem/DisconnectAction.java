/*
 * Hangs up the modem connection through the service, with no arguments and no stored result; only
 * a RemoteException is translated, into CallServiceException.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class DisconnectAction extends Action {

    private static final String TAG = "DisconnectAction";
    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            MainAction.getInstance().getService().getModem().disconnect();
        } catch (RemoteException e) {
            // Logged here because the thrown exception does not carry the RemoteException.
            Log.e(TAG, "disconnect with remote exception",e);
            throw new CallServiceException();
        }
    }
}
