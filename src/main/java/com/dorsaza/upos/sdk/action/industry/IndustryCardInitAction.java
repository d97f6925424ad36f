/*
 * Powers on the industry card on MainAction's current reader and, on success, copies the
 * answer-to-reset into the caller's atr array, with mRet reporting the outcome. Unlike the
 * CPU-card init it has no RF branch, so every slot type takes the power-on path and slotType is
 * only stored.
 */
package com.dorsaza.upos.sdk.action.industry;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.card.industry.IndustryCardHandler;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class IndustryCardInitAction extends Action {
    private static final String TAG = "IndustryCardInitAction";

    private byte[] atr;
    private CardSlotTypeEnum slotType;

    public IndustryCardInitAction(byte[] atr, CardSlotTypeEnum slotType) {
        this.atr = atr;
        this.slotType = slotType;
    }

    @Override
    public void execute(String params) throws CallServiceException {
        try {
            // Null arrays and arrays under 4 bytes fail before the service is called.
            if (atr == null || atr.length < 4) {
                mRet = false;
                Log.e(TAG, "active fail,mAtr is null");
            } else {
                byte[] tatr = null;
                IccCardReader iccCardReader = MainAction.getInstance().getCardReader();
                IndustryCardHandler cardHandler = null;
                cardHandler = MainAction.getInstance().getService().getIndustryCard(iccCardReader);
                tatr = new byte[512];
                boolean ret = cardHandler.powerOn(tatr);
                Log.e(TAG, "setPowerOn success:" + ret);
                if (ret) {
                    // At most atr.length bytes are copied; for example, a 64-byte atr receives
                    // bytes 0 to 63 of the 512-byte buffer. On failure atr is left unchanged.
                    int len = tatr.length > atr.length ? atr.length : tatr.length;
                    System.arraycopy(tatr, 0, atr, 0, len);
                    mRet = true;
                } else {
                    mRet = false;
                }
            }
        } catch (RemoteException e) {
            Log.e(TAG, "ic init with remote exception", e);
            throw new CallServiceException();
        }
    }

}
