/*
 * Reports whether the shared card reader held by MainAction is ready, storing the Boolean answer
 * in mRet. A remote failure is logged and rethrown as CallServiceException.
 */
package com.dorsaza.upos.sdk.action.card;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class CheckIcCardInsertAction extends Action {
    private static final String TAG = "CheckIcCardInsertAction";

    @Override
    public void execute(String param) throws CallServiceException {
        // With no reader set, for example after PsamQuitAction has cleared it, the answer is false
        // rather than an error.
        if (MainAction.getInstance().getCardReader() == null){
            mRet = false;
        }else{
            try {
                mRet = MainAction.getInstance().getCardReader().isReady();
            } catch (RemoteException e) {
                Log.e(TAG, "iccardexists with remote exception", e);
                throw new CallServiceException();
            }
        }
    }
}
