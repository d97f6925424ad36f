/*
 * Reads modem data into a caller-supplied byte array through the service and keeps the service's
 * return value in mRet.
 */
package com.dorsaza.upos.sdk.action.modem;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class RecvAction extends Action {

    private static final String TAG = "InitModemAction";

    /**
     * The array reference given to the constructor is handed to recv as is, with no length or null
     * check.
     */
    private byte[] buffer;

    public RecvAction(byte[] buffer){
        this.buffer = buffer;
    }

    @Override
    public void execute(String callPid) throws CallServiceException {

        try {
            mRet = MainAction.getInstance().getService().getModem().recv(buffer);
        } catch (RemoteException e) {
            Log.e(TAG, "recv with remote exception",e);
            throw new CallServiceException();
        }
    }
}
