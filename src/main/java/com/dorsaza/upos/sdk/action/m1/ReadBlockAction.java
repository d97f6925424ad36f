/*
 * Reads one M1 card block through the service for MainAction's current reader, using the block
 * number and data array held by a BlockEntity. The service's result is stored in mRet.
 */
package com.dorsaza.upos.sdk.action.m1;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.m1.BlockEntity;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class ReadBlockAction extends Action {

    private static final String TAG = "ReadBlockAction";
    private BlockEntity blockEntity;

    public ReadBlockAction(BlockEntity blockEntity){
        this.blockEntity =blockEntity;
    }

    @Override
    public void execute(String params) throws CallServiceException {
        try {
            IccCardReader iccCardReader = MainAction.getInstance().getCardReader();
            // Nothing is written back into the entity afterwards, so read data can appear only
            // through the array passed here.
            mRet = MainAction.getInstance().getService().getCard(iccCardReader).readBlock(blockEntity.getBlkNo(),blockEntity.getBlkData());
        }
        catch (RemoteException e) {
            Log.e(TAG, "readBlock with remote exception",e);
            throw new CallServiceException();
        }
    }
}
