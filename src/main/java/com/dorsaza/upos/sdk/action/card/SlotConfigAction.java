/*
 * Applies per-slot configuration bundles: contact and RF slots go to SetIccConfigAction and the
 * swipe slot goes to SetSwipeConfigAction. mRet ends true only if no ICC or RF configuration
 * reported false.
 */
package com.dorsaza.upos.sdk.action.card;

import android.os.Bundle;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.cardread.SetIccConfigAction;
import com.dorsaza.upos.sdk.action.cardread.SetSwipeConfigAction;
import com.dorsaza.upos.sdk.cardslot.CardSlotTypeEnum;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import java.util.Map;

public class SlotConfigAction extends Action {
	private Map configs;

	public SlotConfigAction(Map configs) {
		this.configs = configs;
	}

	@Override
	public void execute(String param) throws CallServiceException {
		mRet = true;
		for (Object entry : configs.entrySet()){
			Action action;
			switch ((CardSlotTypeEnum)((Map.Entry)entry).getKey()){
			case ICC1:
			case ICC2:
			case ICC3:
			case RF:
				action = new SetIccConfigAction((CardSlotTypeEnum)((Map.Entry)entry).getKey(), (Bundle)((Map.Entry)entry).getValue());
				action.execute(null);
				// A failure does not stop the loop, so later slots are still configured. The swipe
				// action's result is never checked.
				if (!(Boolean)action.getRet()) mRet = false;
				break;
			case SWIPE:
				new SetSwipeConfigAction((Bundle)((Map.Entry)entry).getValue()).execute(null);
				break;
			default:break;
			}
		}

	}
}
