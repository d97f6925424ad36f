/*
 * Runs one block operation, chosen by OperateTypeEnum, on the M1 card at MainAction's current
 * reader. It passes the block number, data and length captured at construction and stores the
 * service's result in mRet.
 */
package com.dorsaza.upos.sdk.action.m1;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.card.m1.OperateTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class OperateBlockAction extends Action {

    private static final String TAG = "OperateBlockAction";

    private OperateTypeEnum operateType;
    private int blockNo;
    private int length;
    private byte[] data;

    public OperateBlockAction( OperateTypeEnum operateType, int blockNo, int length, byte[] data){
       this.operateType = operateType;
        this.blockNo =blockNo;
        this.length = length;
        this.data = data;
    }

    @Override
    public void execute(String params) throws CallServiceException {
        try {
            IccCardReader iccCardReader = MainAction.getInstance().getCardReader();
            // Arguments reach operateBlock in the order type code, block number, data, length,
            // which differs from the constructor's order of type, block, length, data.
            mRet = MainAction.getInstance().getService().getCard(iccCardReader).operateBlock(operateType.toInt(),blockNo,data,length);
        }
        catch (RemoteException e) {
            Log.e(TAG, "operateBlock with remote exception",e);
            throw new CallServiceException();
        }
    }
}
