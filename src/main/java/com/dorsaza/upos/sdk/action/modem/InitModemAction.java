/*
 * Passes a caller-built Bundle of modem settings to the service's initModem without reading or
 * checking it, so its keys and values go over exactly as the caller set them.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class InitModemAction extends Action {

    private static final String TAG = "InitModemAction";

    /**
     * Stored by reference, so any changes the caller makes to the Bundle before execute runs are
     * what get sent.
     */
    private Bundle modemConfig;

    public InitModemAction(Bundle config){
        modemConfig = config;
    }

    @Override
    public void execute(String callPid) throws CallServiceException {

        try {
            MainAction.getInstance().getService().getModem().initModem(modemConfig);
        } catch (RemoteException e) {
            Log.e(TAG, "initmodem with remote exception",e);
            throw new CallServiceException();
        }

    }
}
