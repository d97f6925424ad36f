/*
 * Connects the serial port driver for the given port to the named device and stores the driver's
 * connect result in mRet. A RemoteException is logged and rethrown as CallServiceException, and in
 * that case this call does not assign mRet.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class ConnectAction extends Action {

    public static final String ACTION_NAME = "ConnectAction";
    private String device;
    private int port;

    public ConnectAction(String device, int port) {
        this.device = device;
        this.port = port;
    }

    @Override
    public void execute(String token) throws CallServiceException {
        try {
            mRet = MainAction.getInstance().getService().getSerialPortDriver(port).connect(device);
        } catch (RemoteException e) {
            Log.e(ACTION_NAME, "serialport connect with remote exception", e);
            throw new CallServiceException();
        }
    }
}
