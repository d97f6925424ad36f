/*
 * Fetches the device info bundle from the service and returns its "sn" entry as mRet. The result
 * is null when the bundle has no such key.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class ReadSNAction extends Action {
    private static final String TAG = "ReadSNAction";

    @Override
    public void execute(String action) throws CallServiceException {
        Bundle deviceInfo = null;
        String sn = null;
        try {
            deviceInfo = MainAction.getInstance().getService().getDeviceInfo();
            // The cast requires the "sn" value to be a String; any other type makes a
            // ClassCastException leave this method.
            sn = (String) deviceInfo.get("sn");
        } catch (RemoteException e) {
            Log.e(TAG, "getdevinfo with remote exception", e);
            throw new CallServiceException();
        }
        mRet = sn;
    }
}
