/*
 * Asks whether the modem is connected and stores the service's answer in the inherited mRet. On a
 * RemoteException, mRet is left untouched and CallServiceException is thrown.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class IsConnectedAction extends Action {

    private static final String TAG = "IsConnectedAction";

    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            mRet = MainAction.getInstance().getService().getModem().isConnected();
        } catch (RemoteException e) {
            Log.e(TAG, "isConnected with remote exception",e);
            throw new CallServiceException();
        }
    }
}
