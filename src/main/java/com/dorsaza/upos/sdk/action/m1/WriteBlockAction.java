/*
 * Writes the data array of a BlockEntity to the block it names on the M1 card at MainAction's
 * current reader, storing the service's result in mRet.
 */
package com.dorsaza.upos.sdk.action.m1;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.m1.BlockEntity;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class WriteBlockAction extends Action {
    private static final String TAG = "ReadBlockAction";
    private BlockEntity blockEntity;

    public WriteBlockAction(BlockEntity blockEntity){
        this.blockEntity =blockEntity;
    }

    @Override
    public void execute(String params) throws CallServiceException {
        try {
            IccCardReader iccCardReader = MainAction.getInstance().getCardReader();
            mRet = MainAction.getInstance().getService().getCard(iccCardReader).writeBlock(blockEntity.getBlkNo(),blockEntity.getBlkData());
        }
        catch (RemoteException e) {
            // The RemoteException is logged at debug level and replaced by a CallServiceException
            // carrying no cause.
            Log.d(TAG, "writeblock with remote exception",e);
            throw new CallServiceException();
        }
    }
}
