/*
 * Starts card reading on a set of slots. It builds one sub-action per slot, runs them in turn, and
 * stores the set of slot types they returned in mRet. It passes itself to each sub-action.
 */
package com.dorsaza.upos.sdk.action.card;

import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.cardread.ReadInsertCardAction;
import com.dorsaza.upos.sdk.action.cardread.ReadSwipeCardAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.cardslot.CardTypeEnum;
import com.dorsaza.upos.sdk.cardslot.OnCardInfoListener;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReadCardAction extends Action{
	private static final String TAG = "ReadCardAction";
	private Set slots;
	private Set cardTypes;
	private Map params;
	private int mode;
	private OnCardInfoListener listener;


	/**
	 * Starts as LISTENED. execute sets START_ACTION before building the sub-actions and
	 * START_LISTENER once every one has run.
	 */
	public ListenerState state = ListenerState.LISTENED;
	public ReadCardAction(Set slots, Set cardTypes, int mode, OnCardInfoListener listener, Map params) {
		this.slots = slots;
		this.mode = mode;
		this.listener = listener;
		this.cardTypes = cardTypes;
		this.params =params;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		state = ListenerState.START_ACTION;
		List actions = new ArrayList();
		for (Object slot : slots){
			switch ((CardSlotTypeEnum)slot){
			case ICC1:
			case ICC2:
			case ICC3:
			case RF:
				try {
					// MAG_CARD is dropped from the cardTypes set that every contact or RF
					// sub-action shares. An unmodifiable set throws UnsupportedOperationException,
					// which is only logged, so reading goes on with the set unchanged.
					cardTypes.remove(CardTypeEnum.MAG_CARD);
				} catch (UnsupportedOperationException e) {
					Log.e(TAG, e.getMessage());
				}
				actions.add(new ReadInsertCardAction(mode, listener, (CardSlotTypeEnum)slot, cardTypes, this));
				break;
			case SWIPE:
				actions.add(new ReadSwipeCardAction(mode, listener, this, params));
				break;
			default:break;
			}
		}

		// The sub-actions run one after another while this object's lock is held. A null result is
		// skipped, and equal slots collapse in the HashSet, so two sub-actions that both report
		// ICC1 give one entry.
		synchronized (this) {
			Set set = new HashSet();
			for (Object action : actions) {
				((Action)action).execute(null);
				CardSlotTypeEnum ret = (CardSlotTypeEnum) ((Action) action).getRet();
				if (ret != null) set.add(ret);
			}
			mRet = set;
			state = ListenerState.START_LISTENER;
		}
	}
}
