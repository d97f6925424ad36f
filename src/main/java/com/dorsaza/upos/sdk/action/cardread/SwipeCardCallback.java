/*
 * Receives the result of a magnetic-stripe search and reports it to the ReadSwipeCardAction
 * listener as a CardInfoEntity. Like the IC callback, it first waits on the monitor of the shared
 * ReadCardAction state. It then acts only while the state is START_LISTENER, setting it to
 * LISTENED so that a later call returns early.
 */
package com.dorsaza.upos.sdk.action.cardread;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.card.ListenerState;
import com.dorsaza.upos.sdk.cardslot.CardInfoEntity;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.cardslot.LrcEnum;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardInfoEntity;
import com.dorsaza.upos.uapi.device.reader.mag.OnSearchMagCardListenerStub;

class SwipeCardCallback extends OnSearchMagCardListenerStub{

	final ReadSwipeCardAction action;

	SwipeCardCallback(ReadSwipeCardAction action) {
		super();
		this.action = action;
	}

	@Override
	public void onCardFound(int ret, MagCardInfoEntity cardInfo) throws RemoteException {
		Log.d("ReadSwipeCardAction",
				"sync wait init done");
		// blocks until whoever holds the state lock has finished setting it up
		synchronized (action.state) {
			Log.d("ReadSwipeCardAction",
					"sync init done");
		}

		Log.d("ReadSwipeCardAction",
				"status is " + action.state.state);

		if (action.state.state != ListenerState.START_LISTENER) {
			Log.d("ReadSwipeCardAction",
					"callback not inited or called");
			return;
		} else {
			action.state.state = ListenerState.LISTENED;

			CardInfoEntity result = new CardInfoEntity();

			result.setActuralEnterType(CardTypeEnum.MAG_CARD);

			// Track data and LRC results are copied only when ret is 0. For any other code the
			// entity carries just the MAG_CARD type and the SWIPE slot, and ret tells the listener
			// the outcome.
			if (ret == 0) {
				//把LRC验证结果设置进track
				result.setTk1(cardInfo.getTk1());
				result.setTk1ValidResult(toLrcEnum(cardInfo.getTk1LrcValue()));

				result.setTk2(cardInfo.getTk2());
				result.setTk2ValidResult(toLrcEnum(cardInfo.getTk2LrcValue()));

				result.setTk3(cardInfo.getTk3());
				result.setTk3ValidResult(toLrcEnum(cardInfo.getTk3LrcValue()));
			}

			result.setmSlotType(CardSlotTypeEnum.SWIPE);

			// ret is forwarded unchanged along with the entity.
			action.listener.onCardInfo(ret, result);
		}

	}

	// 0 = passed, 1 = not passed, 2 = not verified; anything else maps to null
	private LrcEnum toLrcEnum(int LrcValue){
		LrcEnum result = null;

		switch (LrcValue){
			case 0:
				result = LrcEnum.PASS;
				break;
			case 1:
				result = LrcEnum.NOT_PASS;
				break;
			case 2:
				result = LrcEnum.NOT_VERIFY;
				break;
		}
		return result;
	}

}
