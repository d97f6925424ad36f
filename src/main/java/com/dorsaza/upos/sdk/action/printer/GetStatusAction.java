/*
 * Reads the printer status from the service and stores the returned code in the inherited mRet. On
 * a RemoteException, mRet keeps its previous value and CallServiceException is thrown.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class GetStatusAction extends Action {

    private static final String TAG = "GetStatusAction";
    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            mRet = MainAction.getInstance().getService().getPrinter().getStatus();
        } catch (RemoteException e) {
            Log.e(TAG, "getstatus with remote exception",e);
            throw new CallServiceException();
        }
    }
}
