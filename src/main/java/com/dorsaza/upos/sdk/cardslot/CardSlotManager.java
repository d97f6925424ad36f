/*
 * Starts and stops card reading across the terminal's card slots and sends results to a listener
 * that is re-posted to the main thread. readCard checks the slot and card-type sets, adds the
 * slots to readingSlots, wraps the listener, runs a ReadCardAction and returns its result set.
 * stopRead drops that action and runs StopReadAction over readingSlots. setConfig and
 * checkIcCardExist are separate single-action calls. Every public method requires MainAction to be
 * LOGINED first.
 */
package com.dorsaza.upos.sdk.cardslot;

import android.util.Log;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.ActionStatus;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.card.CheckIcCardInsertAction;
import com.dorsaza.upos.sdk.action.card.ReadCardAction;
import com.dorsaza.upos.sdk.action.card.SlotConfigAction;
import com.dorsaza.upos.sdk.action.card.StopReadAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CardSlotManager implements PrinterSdkProvider {
	private static final String TAG = "CardManager";
	/**
	 * Each readCard call adds to this set and nothing here removes from it, so stopRead stops
	 * every slot requested so far, not only the last call's slots.
	 */
	private Set readingSlots = new HashSet();
	/**
	 * Kept so that stopRead can drop it; only the latest read is held.
	 */
	private ReadCardAction readTask;

	public boolean setConfig(Map config) throws SdkException, CallServiceException
	{
		if (MainAction.getInstance() == null || 
				(MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
				Log.e(TAG, "main action is " + MainAction.getInstance() + " in " + "setConfig"); //$NON-NLS-1$
				if (MainAction.getInstance() != null) {
					Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
				}

				throw new SdkException();
			}

		if (config == null) {
				Log.e(TAG, "options is null");
				return true;
			}

		Action action = new SlotConfigAction(config);
		action.execute(null);

		return ((Boolean)action.getRet()).booleanValue();
	}

	public Set readCard(Set cardSlots, Set cardTypes, int timeoutInSecond, OnCardInfoListener listener, Map options)
			throws SdkException, CallServiceException
	{
		if (MainAction.getInstance() == null || 
				(MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
				Log.e(TAG, "main action is " + MainAction.getInstance() + " in " + "readCard"); //$NON-NLS-1$
				if (MainAction.getInstance() != null) {
					Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
				}

				throw new SdkException();
			}

		// Rejects a null listener, a null or empty slot set, and slot and type mixes that
		// isValidReadParams refuses; timeoutInSecond and options are passed on unchecked.
		if ((listener == null) || (cardSlots == null) || (cardSlots.size() <= 0) || (!isValidReadParams(cardSlots, cardTypes)))
			throw new SdkException();
		this.readingSlots.addAll(cardSlots);

		// The wrapper posts each card event to a Handler on the main looper, so the caller's
		// listener is not invoked directly on the reporting thread.
		listener = new MainThreadCardInfoListener(listener);

		this.readTask = new ReadCardAction(cardSlots, cardTypes, timeoutInSecond, listener, options);
		this.readTask.execute(null);

		return ((Set)this.readTask.getRet());
	}

	/**
	 * With no type set, a read is allowed only when SWIPE is among the slots, for example {SWIPE,
	 * ICC1} with null types passes.
	 */
	private boolean isValidReadParams(Set<CardSlotTypeEnum> cardSlots, Set<CardTypeEnum> cardTypes) {
		if (cardTypes == null) {
			return cardSlots.contains(CardSlotTypeEnum.SWIPE);
		}
		// the first requested type other than a magnetic card decides: it needs an IC or RF slot
		for (CardTypeEnum cardType : cardTypes) {
			if (cardType != CardTypeEnum.MAG_CARD) {
				return ((cardSlots
						.contains(CardSlotTypeEnum.ICC1)) || (cardSlots.contains(CardSlotTypeEnum.ICC2)) || (cardSlots.contains(CardSlotTypeEnum.ICC3)) || (cardSlots.contains(CardSlotTypeEnum.RF)));
			}
			if (cardType == CardTypeEnum.FALL_BACK)
				return false;
		}

		// Reached only when every requested type is MAG_CARD or the set is empty, and then SWIPE
		// must be the only slot: {SWIPE} with {MAG_CARD} passes, while {SWIPE, RF} with {MAG_CARD}
		// fails.
		return cardSlots.size() <= 1 && cardSlots.contains(CardSlotTypeEnum.SWIPE);
	}

	public void stopRead()
			throws SdkException, CallServiceException
	{
		if (MainAction.getInstance() == null || 
				(MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
				Log.e(TAG, "main action is " + MainAction.getInstance() + " in " + "stopRead"); //$NON-NLS-1$
				if (MainAction.getInstance() != null) {
					Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
				}

				throw new SdkException();
			}

		// The reference to the running read is dropped before the stop request is sent.
		this.readTask = null;

		StopReadAction action = new StopReadAction(this.readingSlots);
		action.execute(null);
	}
	
	public boolean checkIcCardExist() throws SdkException, CallServiceException
	{
		if (MainAction.getInstance() == null || 
				(MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
				Log.e(TAG, "main action is " + MainAction.getInstance() + " in " + "isIcCardInsert"); //$NON-NLS-1$
				if (MainAction.getInstance() != null) {
					Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
				}

				throw new SdkException();
			}

		// Runs on its own through CheckIcCardInsertAction and does not need an earlier readCard
		// call.
		Action action = new CheckIcCardInsertAction();
		action.execute(null);

		return ((Boolean)action.getRet()).booleanValue();
	}

}
