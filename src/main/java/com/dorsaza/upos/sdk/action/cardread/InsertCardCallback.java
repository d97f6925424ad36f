/*
 * Turns an IC or contactless card-search result from the reader service into a CardInfoEntity for
 * the listener held by ReadInsertCardAction. ReadInsertCardAction.execute creates one instance per
 * search, passing the reader and slot, and the service later calls onSearchCard. The callback
 * shares the ReadCardAction state object with its action. It waits on that object's monitor, then
 * goes on only while the state is START_LISTENER and sets it to LISTENED, so a later call that
 * finds LISTENED returns without notifying anyone.
 */
package com.dorsaza.upos.sdk.action.cardread;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.card.ListenerState;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.CardInfoEntity;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.utils.common.ByteUtils;
import com.dorsaza.upos.uapi.device.reader.icc.IccCardReader;
import com.dorsaza.upos.uapi.device.reader.icc.OnSearchIccCardListenerStub;

class InsertCardCallback extends OnSearchIccCardListenerStub {

	final ReadInsertCardAction action;
	private CardSlotTypeEnum slotType;
	private IccCardReader reader;

	public InsertCardCallback(ReadInsertCardAction action, IccCardReader reader, CardSlotTypeEnum slotType) {
		super();
		this.action = action;
		this.reader = reader;
		this.slotType = slotType;
	}

	@Override
	public void onSearchCard(int ret, Bundle bundle) throws RemoteException {
		Log.d("ReadInsertCardAction",
				"sync wait init done");
		// blocks until whoever holds the state lock has finished setting it up
		synchronized (action.state) {
			Log.d("ReadInsertCardAction",
					"sync init done");
		}

		if (action.state.state != ListenerState.START_LISTENER) {
			Log.d("ReadInsertCardAction",
					"callback not inited or called");
			return;
		} else {
			action.state.state = ListenerState.LISTENED;
			// Records on the shared MainAction instance the reader that found the card, before the
			// listener is notified.
			MainAction.getInstance().setCardReader(reader);
			CardInfoEntity result = new CardInfoEntity();
			CardTypeEnum cardType = null;

			// With no bundle or no CardType entry, the type defaults to FALL_BACK. A CardType
			// string that equals none of the toString values checked below leaves cardType null,
			// and the entity receives that null. For example, a string equal to
			// CardTypeEnum.M1CARD.toString() selects M1CARD.
			if (bundle != null && bundle.getString("CardType") != null){
				if(bundle.getString("CardType").equals(CardTypeEnum.AT24CXX.toString())){
					cardType = CardTypeEnum.AT24CXX;
				}
				else if(bundle.getString("CardType").equals(CardTypeEnum.AT88SC102.toString())){
					cardType = CardTypeEnum.AT88SC102;
				}
				else if(bundle.getString("CardType").equals(CardTypeEnum.AT88SC1604.toString())){
					cardType = CardTypeEnum.AT88SC1604;
				}
				else if(bundle.getString("CardType").equals(CardTypeEnum.AT88SC1608.toString())){
					cardType = CardTypeEnum.AT88SC1608;
				}
				else if(bundle.getString("CardType").equals(CardTypeEnum.CPUCARD.toString())){
					cardType = CardTypeEnum.CPUCARD;
				}
				else if(bundle.getString("CardType").equals(CardTypeEnum.FALL_BACK.toString())){
					cardType = CardTypeEnum.FALL_BACK;
				}
				else if(bundle.getString("CardType").equals(CardTypeEnum.FELICA.toString())){
					cardType = CardTypeEnum.FELICA;
				}
				else if(bundle.getString("CardType").equals(CardTypeEnum.M1CARD.toString())){
					cardType = CardTypeEnum.M1CARD;
				}
				else if(bundle.getString("CardType").equals(CardTypeEnum.SLE44X2.toString())){
					cardType = CardTypeEnum.SLE44X2;
				}
				else if(bundle.getString("CardType").equals(CardTypeEnum.SLE44X8.toString())){
					cardType = CardTypeEnum.SLE44X8;
				}

			}
			else{
				cardType = CardTypeEnum.FALL_BACK;
			}

			// The card number is set only when the bundle carries an m1_sn byte array, converted
			// with ByteUtils.ascii2Str; otherwise it stays unset.
			if(bundle != null && bundle.getByteArray("m1_sn")!= null) {
				result.setCardNo(ByteUtils.ascii2Str(bundle.getByteArray("m1_sn")));
			}
			result.setActuralEnterType(cardType);
			result.setmSlotType(slotType);

			// ret is passed through unchanged, so the listener gets the reader's own result code
			// together with the entity.
			action.listener.onCardInfo(ret, result);
		}

	}

}
