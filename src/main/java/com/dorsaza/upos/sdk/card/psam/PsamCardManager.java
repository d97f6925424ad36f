/*
 * Manages one PSAM slot at a time through a two-state field. init moves state from QUITED to
 * INITED and remembers the slot, exchange sends an Apdu to that remembered slot, and quit sets
 * state back to QUITED, so the calls must come in the order init, exchange any number of times,
 * then quit. Each call first requires MainAction to be LOGINED and throws SdkException otherwise.
 * init, exchange and quit are synchronized, so state and slot change together, while setConfig
 * neither locks nor looks at state.
 */
package com.dorsaza.upos.sdk.card.psam;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.PrinterSdkProvider;
import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.ActionStatus;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.action.psam.PsamCardInitAction;
import com.dorsaza.upos.sdk.action.psam.PsamExchangeAction;
import com.dorsaza.upos.sdk.action.psam.PsamQuitAction;
import com.dorsaza.upos.sdk.action.psam.SetConfigAction;
import com.dorsaza.upos.sdk.card.cpu.Apdu;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.exception.SdkException;

import java.util.Map;

public class PsamCardManager implements PrinterSdkProvider {
	private static final String TAG = "PsamCardManager";
	/**
	 * Starts as QUITED so the first init is allowed; init proceeds only from QUITED, and exchange
	 * and quit proceed only from INITED.
	 */
	private PsamState state = PsamState.QUITED;
	/**
	 * Set by the last successful init and read by exchange and quit; quit does not clear it, but
	 * the state check keeps it from being used again until the next init.
	 */
	private PsamCard slot;

	public PsamCardManager() { }

	public synchronized boolean init(PsamCard cardSlotIndex, byte[] atrData) throws SdkException, CallServiceException {
		if (MainAction.getInstance() == null || 
				(MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
				Log.e(TAG, "main action is " + MainAction.getInstance() + " in " + "PsamCardManager" + " init"); //$NON-NLS-1$
				if (MainAction.getInstance() != null) {
					Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
				}

				throw new SdkException();
			}

		try {
			// The slot must exist in the remote service, and this check comes before the state
			// check, so a missing slot throws even while another card is initialised; a
			// RemoteException from the service is turned into SdkException.
			if (MainAction.getInstance().getService().getCardSlot(cardSlotIndex.getSlotNo()) == null) {
				Log.e(TAG, "slot no " + cardSlotIndex + " with no card slot");
				throw new SdkException();
			}
		} catch (RemoteException e) {
			Log.e(TAG, "", e);
			throw new SdkException();
		}

		// A second init without a quit is refused, even for a different slot.
		if (state != PsamState.QUITED) {
			Log.e(TAG, "psam slot " + slot + " not quited");
			throw new SdkException();
		}

		Action action = new PsamCardInitAction(cardSlotIndex, atrData);
		action.execute(null);

		boolean result = ((Boolean)action.getRet()).booleanValue();
		// state and slot change only on a true result; a false result leaves the manager QUITED,
		// so init can be called again.
		if (result) {
			state = PsamState.INITED;
			slot = cardSlotIndex;
		}

		return result;
	}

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

		// A null config counts as success and makes no service call.
		if (config == null) {
				Log.e(TAG, "options is null");
				return true;
			}

		Action action = new SetConfigAction(config);
		action.execute(null);

		return ((Boolean)action.getRet()).booleanValue();
	}

	public synchronized int exchange(Apdu apdu) throws SdkException, CallServiceException
	{
		if (MainAction.getInstance() == null || 
				(MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
				Log.e(TAG, "main action is " + MainAction.getInstance() + " in " + "PsamCardManager" + " exchange"); //$NON-NLS-1$
				if (MainAction.getInstance() != null) {
					Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
				}

				throw new SdkException();
			}

		// Requires a prior successful init; the returned int is the Integer that
		// PsamExchangeAction stored.
		if (state != PsamState.INITED) {
			Log.e(TAG, "psam card is not inited");
			throw new SdkException();
		}

		Action action = new PsamExchangeAction(slot, apdu);
		action.execute(null);

		return ((Integer)action.getRet()).intValue();
	}

	public synchronized void quit() throws SdkException, CallServiceException {
		if (MainAction.getInstance() == null || 
				(MainAction.getInstance() != null && MainAction.getInstance().getLoginState() != ActionStatus.LOGINED)) {
				Log.e(TAG, "main action is " + MainAction.getInstance() + " in " + "PsamCardManager" + " quit"); //$NON-NLS-1$
				if (MainAction.getInstance() != null) {
					Log.e(TAG, "main action status is " + MainAction.getInstance().getLoginState());
				}

				throw new SdkException();
			}

		if (state != PsamState.INITED) {
			Log.e(TAG, "psam card is not inited");
			throw new SdkException();
		}

		Action action = new PsamQuitAction(slot);
		action.execute(null);

		// state is reset without reading any result from the quit action, so only an exception
		// thrown by execute leaves the manager INITED.
		state = PsamState.QUITED;
	}
}
