/*
 * Clears the modem buffer through the bound service and turns a failed remote call into
 * CallServiceException.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class ClearBufferAction extends Action {

    private static final String TAG = "ClrBufferAction";

    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            MainAction.getInstance().getService().getModem().clrBuffer();
        } catch (RemoteException e) {
            // The stack trace is logged here because the CallServiceException thrown next is built
            // without the RemoteException as its cause.
            Log.e(TAG, "clrBuffer with remote exception",e);
            throw new CallServiceException();
        }
    }
}
