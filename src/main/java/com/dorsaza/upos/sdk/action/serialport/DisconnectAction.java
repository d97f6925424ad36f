/*
 * Disconnects the serial port driver chosen by the port number and stores whatever disconnect
 * returns in mRet. A RemoteException is logged and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.serialport;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class DisconnectAction extends Action {

    public static final String ACTION_NAME = "DisconnectAction";

    private int port;

    public DisconnectAction(int port) {
        this.port = port;
    }

    @Override
    public void execute(String token) throws CallServiceException {
        try {
            // The driver is fetched again by port number rather than kept from a ConnectAction, so
            // the two actions are linked only by the number passed in.
            mRet = MainAction.getInstance().getService().getSerialPortDriver(port).disconnect();
        } catch (RemoteException e) {
            Log.e(ACTION_NAME, "serialport disconnect with remote exception", e);
            throw new CallServiceException();
        }
    }
}
