/*
 * Asks the industry card handler for MainAction's current reader for its card information and
 * returns it through mRet. A RemoteException is converted into a CallServiceException.
 */
package com.dorsaza.upos.sdk.action.industry;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class IndustryGetCardTypeAction extends Action {
    private final String TAG = "IndustryGetCardTypeAction";

    public IndustryGetCardTypeAction() {

    }

    @Override
    public void execute(String param) throws CallServiceException {
        try {
            // The reader and the handler are looked up on each call rather than cached.
            mRet = MainAction.getInstance().getService().getIndustryCard(MainAction.getInstance().getCardReader()).getCardInfo();
        } catch (RemoteException e) {
            Log.d(TAG, "ic quit with remote exception", e);
            throw new CallServiceException();
        }
    }
}
