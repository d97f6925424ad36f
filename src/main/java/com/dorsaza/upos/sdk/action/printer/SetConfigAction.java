/*
 * Sends a caller-supplied Bundle to the printer's setConfig, but only when the Bundle is non-null
 * and holds at least one entry.
 */
package com.dorsaza.upos.sdk.action.printer;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class SetConfigAction extends Action {

    private static final String TAG = "SetConfigAction";
    private Bundle config;
    public SetConfigAction(Bundle bundle){
        this.config = bundle;
    }

    @Override
    public void execute(String callPid) throws CallServiceException {
        try {
            // A null or an empty Bundle makes no remote call and throws nothing. Both cases write
            // the same debug log line and leave mRet unset.
            if(config != null && !config.isEmpty()){
                MainAction.getInstance().getService().getPrinter().setConfig(config);
            }else{
                Log.d(TAG, "bundle is null");
            }

        } catch (RemoteException e) {
            Log.e(TAG, "printer setconfig with remote exception",e);
            throw new CallServiceException();
        }
    }
}
