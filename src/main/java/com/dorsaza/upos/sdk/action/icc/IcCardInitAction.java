/*
 * Powers up or activates the CPU card on the reader held by MainAction and reports success through
 * mRet. For RF slots it only activates the card. For any other slot it powers the card on and
 * copies the returned answer-to-reset into the caller's atr array, which therefore serves as an
 * output buffer.
 */
package com.dorsaza.upos.sdk.action.icc;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.cpu.CpuCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class IcCardInitAction extends Action {
    private static final String TAG = "IcCardInitAction";

    private byte[] atr ;
    private CardSlotTypeEnum slotType;

    public IcCardInitAction(byte[] atr, CardSlotTypeEnum slotType){
        this.atr = atr;
        this.slotType = slotType;
    }

    @Override
    public void execute(String params) throws CallServiceException {
        try {
            // The caller's array must hold at least 4 bytes; a null or shorter array fails without
            // contacting the service.
            if( atr == null || atr.length < 4 ){
                mRet = false;
                Log.e(TAG, "active fail,mAtr is null");
            }else {
                byte[] tatr = null;
                IccCardReader iccCardReader = MainAction.getInstance().getCardReader();
                CpuCardHandler cardHandler = null;
                cardHandler = MainAction.getInstance().getService().getCpuCard(iccCardReader);
                boolean ret;
                // RF cards are activated without an ATR being read, so atr is left unchanged on
                // this path.
                if(CardSlotTypeEnum.RF == slotType){
                    ret = cardHandler.active();
                    Log.e(TAG, "active success:" + ret);
                }
                else {
                    tatr = new byte[512];
                    ret = cardHandler.powerOn(tatr);
                    Log.e(TAG, "setPowerOn success:" + ret);
                    if (ret) {
                        // Copies no more than the caller's capacity; for example, a 32-byte atr
                        // receives the first 32 bytes of the 512-byte buffer.
                        int len = tatr.length > atr.length ? atr.length : tatr.length;
                        System.arraycopy(tatr, 0, atr, 0, len);
                    } else {
                        mRet = false;
                        return;
                    }
                }
                mRet = ret;
            }
        }
        catch (RemoteException e) {
            Log.e(TAG, "ic init with remote exception",e);
            throw new CallServiceException();
        }
    }

}
