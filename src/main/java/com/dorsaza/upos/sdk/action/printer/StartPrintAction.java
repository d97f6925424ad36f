/*
 * Calls the printer's startPrint with a new PrintResultListener that wraps the caller's
 * OnPrintResultListener. The print outcome therefore arrives later by callback, not through mRet.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.printer.OnPrintResultListener;

public class StartPrintAction extends Action {

    private static final String TAG = "StartPrintAction";

    private OnPrintResultListener listener;

    public StartPrintAction(OnPrintResultListener listener){
        this.listener = listener;
    }

    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            // A fresh wrapper is made on each call and holds this action as its owner; the
            // caller's listener is not checked for null here.
            MainAction.getInstance().getService().getPrinter().startPrint(new PrintResultListener(this,listener));
        } catch (RemoteException e) {
            Log.e(TAG, "startprint with remote exception",e);
            throw new CallServiceException();
        }
    }
}
