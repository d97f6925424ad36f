/*
 * Tells the service's printer to cut the paper. The call takes no arguments and leaves mRet unset,
 * and a RemoteException is logged and turned into CallServiceException.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class CutPaperAction extends Action {

    private static final String TAG="CutPaperAction";

    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            MainAction.getInstance().getService().getPrinter().cutPaper();
        } catch (RemoteException e) {
            Log.e(TAG, "cutpaper with remote exception",e);
            throw new CallServiceException();
        }
    }
}
