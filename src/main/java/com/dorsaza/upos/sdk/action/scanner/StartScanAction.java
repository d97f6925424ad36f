/*
 * Starts a scan in the given mode on the service's scanner and delivers results through a
 * ScanListenerAdapter built from this action and the caller's listener. A RemoteException is
 * logged and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.scanner;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.scanner.OnScanListener;

public class StartScanAction extends Action {

    public static final String ACTION_NAME = "StartScanAction";

    private int mode;
    private OnScanListener listener;

    public StartScanAction(int mode, OnScanListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void execute(String token) throws CallServiceException {
        try {
            // Each execute builds a new adapter that wraps both this action and the listener, so
            // every call passes its own callback object to startScan.
            ScanListenerAdapter adapter = new ScanListenerAdapter(this, listener);
            MainAction.getInstance().getService().getScanner().startScan(mode, adapter);
        } catch (RemoteException e) {
            Log.e(ACTION_NAME, "startscan with remote exception", e);
            throw new CallServiceException();
        }
    }
}
