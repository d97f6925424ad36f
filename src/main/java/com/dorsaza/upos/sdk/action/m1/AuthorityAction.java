/*
 * Authenticates one block of an M1 card on MainAction's current reader using the key type, block
 * number, password and serial number from an AuthEntity. The service's result is stored in mRet.
 */
package com.dorsaza.upos.sdk.action.m1;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.m1.AuthEntity;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class AuthorityAction extends Action {
    private static final String TAG = "AuthorityAction";

    private AuthEntity authEntity ;

    public AuthorityAction(AuthEntity authEntity){
        this.authEntity =authEntity;
    }

    @Override
    public void execute(String params) throws CallServiceException {
        try {
            IccCardReader iccCardReader = MainAction.getInstance().getCardReader();
            // The key type enum is sent as its int code and the serial number as a byte array; the
            // entity itself is not modified.
            mRet = MainAction.getInstance().getService().getCard(iccCardReader).authenticate(authEntity.getKeyType().toInt(),authEntity.getBlkNo(),authEntity.getPwd(),authEntity.getSerialNo().getBytes());
        }
        catch (RemoteException e) {
            Log.e(TAG, "authority with remote exception",e);
            throw new CallServiceException();
        }
    }
}
