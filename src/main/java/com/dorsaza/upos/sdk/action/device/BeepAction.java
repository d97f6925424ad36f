/*
 * Makes the device beep in the given mode by passing mode.toInt() to the system device of the
 * bound service. Remote failures are logged and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.system.BeeperModeEnum;

public class BeepAction extends Action {
    private static final String TAG = "BeepAction";

    private BeeperModeEnum mode;

    public BeepAction(BeeperModeEnum mode) {
        this.mode = mode;
    }

    @Override
    public void execute(String action) throws CallServiceException {
        try {
            // Needs MainAction to hold a connected service and needs a non-null mode.
            MainAction.getInstance().getService().getSystemDevice().beep(mode.toInt());
        } catch (RemoteException e) {
            Log.e(TAG, "beep with remote exception", e);
            throw new CallServiceException();
        }
    }
}
