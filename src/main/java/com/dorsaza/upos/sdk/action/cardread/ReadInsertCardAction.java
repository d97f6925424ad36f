/*
 * Starts an asynchronous IC or contactless card search on the reader that matches the requested
 * slot, and routes the result through InsertCardCallback. The constructor stores the timeout, the
 * listener, the shared ReadCardAction state and the allowed card types as strings. execute then
 * gets the reader from the MainAction service and hands it a new callback. The listener and state
 * fields are package-visible because the callback reads them when the search completes.
 */
package com.dorsaza.upos.sdk.action.cardread;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.card.ReadCardAction;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.cardslot.OnCardInfoListener;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;

import java.util.Set;

public class ReadInsertCardAction extends Action {

	private final String actionName = "ReadInsertCardAction";
	private int timeout;
	private CardSlotTypeEnum slotType;

	private String[] cardTypes;
	OnCardInfoListener listener;
	ReadCardAction state;

	public ReadInsertCardAction(int mTimeout,
			OnCardInfoListener mlistener,
			CardSlotTypeEnum mSlotType, Set<CardTypeEnum> cardTypeSet, ReadCardAction state) {
		this.timeout = mTimeout;
		this.listener = mlistener;
		this.state = state;
		this.slotType = mSlotType;
		// Card types are sent as their toString values, in the set's iteration order; an empty set
		// yields a zero-length array.
		cardTypes = new String[cardTypeSet.size()];
		int count = 0;
		for (CardTypeEnum type : cardTypeSet) {
			cardTypes[count++] = type.toString();
		}
	}

	@Override
	public void execute(String data) throws CallServiceException {
		try {
			// mRet stays null when the search was started or when the slot is not one handled
			// below. It is set to the slot type only when the service returns no reader for that
			// slot.
			mRet = null;

			switch (slotType) {
			case ICC1:
				IccCardReader mIccReader1 = MainAction.getInstance()
						.getService().getIccReader(1);
				if (mIccReader1 != null) {
					mIccReader1.searchCard(new InsertCardCallback(this, mIccReader1, slotType),
							timeout, cardTypes);
				} else {
					mRet = slotType;
				}
				break;

			case ICC2:
				IccCardReader mIccReader2 = MainAction.getInstance()
						.getService().getIccReader(2);
				if (mIccReader2 != null) {
					mIccReader2.searchCard(new InsertCardCallback(this, mIccReader2, slotType),
							timeout, cardTypes);
				} else {
					mRet = slotType;
				}
				break;

			case ICC3:
				IccCardReader mIccReader3 = MainAction.getInstance()
						.getService().getIccReader(3);
				if (mIccReader3 != null) {
					mIccReader3.searchCard(new InsertCardCallback(this, mIccReader3, slotType),
							timeout, cardTypes);
				} else {
					mRet = slotType;
				}
				break;

			// The contactless slot uses reader index 7, while ICC1 to ICC3 use indexes 1 to 3.
			case RF:
				IccCardReader mIccReader7 = MainAction.getInstance()
						.getService().getIccReader(7);
				if (mIccReader7 != null) {
					mIccReader7.searchCard(new InsertCardCallback(this, mIccReader7, slotType),
							timeout, cardTypes);
				} else {
					mRet = slotType;
				}
				break;

			default:
				Log.e(actionName, "error ic slot type : " + slotType);
			}

		} catch (RemoteException e) {
			Log.d(actionName, "searchcard with remote exception", e);
			// A service failure surfaces as CallServiceException, and the RemoteException itself
			// is only logged.
			throw new CallServiceException();
		}

	}

}
