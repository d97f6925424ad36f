/*
 * Sets the printer's "reverse" option to true by sending a new one-entry Bundle through setConfig,
 * and leaves mRet unset.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.printer.Printer;

public class SetReverseAction extends Action {

    private static final String TAG = "SetReverseAction";

    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            Printer printer = MainAction.getInstance().getService().getPrinter();
            Bundle config = new Bundle();
            // Nothing in this class sets the value to false; every execute sends true.
            config.putBoolean("reverse", true);
            printer.setConfig(config);
        } catch (RemoteException e) {
            Log.e(TAG, "printer setconfig with remote exception",e);
            throw new CallServiceException();
        }
    }
}
