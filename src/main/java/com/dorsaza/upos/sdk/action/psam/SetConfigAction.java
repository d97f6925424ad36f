/*
 * Applies a configuration Bundle to each PSAM card's ICC reader, with the map keyed by PsamCard.
 * mRet starts true, so an empty map, or one whose readers all look up as null, yields true.
 */
package com.dorsaza.upos.sdk.action.psam;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.psam.PsamCard;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

import java.util.Map;

public class SetConfigAction extends Action {
    private static final String TAG = "SetConfigAction";
    private Map configs;

    public SetConfigAction(Map configs) {
        this.configs = configs;
    }

    @Override
    public void execute(String param) throws CallServiceException {
        mRet = true;
        for (Object entry : configs.entrySet()){
            try {
                IccCardReader iccCardReader = MainAction.getInstance().getService().getIccReader(((PsamCard) (((Map.Entry)entry).getKey())).getSlot());
                if (iccCardReader == null) continue;
                // mRet holds the latest reader's answer. The first false stops the loop, leaving
                // later cards unconfigured and the result false.
                mRet = iccCardReader.configure((Bundle) (((Map.Entry)entry).getValue()));
                if (!(Boolean) mRet) break;
            } catch (RemoteException e) {
                Log.e(TAG, "psam set config with remote exception", e);
                throw new CallServiceException();
            }
        }
    }
}
