/*
 * Stops the scanner's current scan through MainAction's service. It takes no parameters, sets no
 * result, and logs any RemoteException before rethrowing it as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.scanner;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class StopScanAction extends Action {

    public static final String ACTION_NAME = "StopScanAction";

    @Override
    public void execute(String token) throws CallServiceException {
        try {
            MainAction.getInstance().getService().getScanner().stopScan();
        } catch (RemoteException e) {
            Log.e(ACTION_NAME, "stopscan with remote exception", e);
            throw new CallServiceException();
        }
    }
}
