/*
 * Applies a configuration Bundle to the IC or contactless reader chosen by slot type and stores
 * the reader's answer in mRet. ICC1, ICC2, ICC3 and RF map to service reader indexes 1, 2, 3 and
 * 7.
 */
package com.dorsaza.upos.sdk.action.cardread;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

public class SetIccConfigAction extends Action {

	private static final String actionName = "SetIccConfigAction";
	private CardSlotTypeEnum slotType;

	private Bundle config;

	public SetIccConfigAction(CardSlotTypeEnum cardType, Bundle config) {
		this.config = config;
		this.slotType = cardType;
	}

	@Override
	public void execute(String data) throws CallServiceException {
		try {
			// The result stays false when no reader is returned for the slot or when the slot type
			// is not one of the four handled. Otherwise mRet holds whatever configure returns.
			mRet = false;
			switch (slotType) {
			case ICC1:
				IccCardReader mIccReader1 = MainAction.getInstance()
						.getService().getIccReader(1);
				if (mIccReader1 != null) {
					mRet = mIccReader1.configure(config);
				}
				break;

			case ICC2:
				IccCardReader mIccReader2 = MainAction.getInstance()
						.getService().getIccReader(2);
				if (mIccReader2 != null) {
					mRet = mIccReader2.configure(config);
				}
				break;

			case ICC3:
				IccCardReader mIccReader3 = MainAction.getInstance()
						.getService().getIccReader(3);
				if (mIccReader3 != null) {
					mRet = mIccReader3.configure(config);
				}
				break;

			case RF:
				IccCardReader mIccReader7 = MainAction.getInstance()
						.getService().getIccReader(7);
				if (mIccReader7 != null) {
					mRet = mIccReader7.configure(config);
				}
				break;

			default:
				Log.e(actionName, "error card type in set ic config : "
						+ slotType);
			}
		} catch (RemoteException e) {
			Log.e(actionName, "ic setconfig with remote exception", e);
			// After logging, RemoteException is rethrown as CallServiceException, so a caller
			// never sees mRet from a failed call.
			throw new CallServiceException();
		}

	}

}
