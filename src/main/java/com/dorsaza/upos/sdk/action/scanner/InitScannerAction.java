/*
 * Forwards a caller-supplied Bundle to the scanner from MainAction's service. A RemoteException is
 * logged and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.scanner;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class InitScannerAction extends Action {

    public static final String ACTION_NAME = "InitScannerAction";

    /**
     * This reference is passed as-is to initScanner on every execute, so running the action again
     * sends the same Bundle.
     */
    private Bundle bundle;

    public InitScannerAction(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void execute(String token) throws CallServiceException {
        try {
            MainAction.getInstance().getService().getScanner().initScanner(bundle);
        } catch (RemoteException e) {
            Log.e(ACTION_NAME, "initscanner with remote exception", e);
            throw new CallServiceException();
        }
    }
}
