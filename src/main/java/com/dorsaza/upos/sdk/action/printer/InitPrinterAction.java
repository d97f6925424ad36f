/*
 * Initializes the printer through the bound service.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class InitPrinterAction extends Action {

    private static final String TAG = "InitPrinterAction";
    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            MainAction.getInstance().getService().getPrinter().initPrinter();
            // initPrinter gives no value back, so mRet is set to 0 only after the remote call has
            // returned; if the call throws, mRet is left unchanged.
            mRet = 0;
        } catch (RemoteException e) {
            Log.e(TAG, "initprinter with remote exception",e);
            throw new CallServiceException();
        }
    }
}
