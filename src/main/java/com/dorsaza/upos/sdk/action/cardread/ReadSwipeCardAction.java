/*
 * Starts a magnetic-stripe search on the service's mag reader, with SwipeCardCallback delivering
 * the result to the stored listener after checking the shared ReadCardAction state. When extra
 * parameters are supplied, they are copied into a Bundle and sent with the timeout; otherwise only
 * the timeout is sent.
 */
package com.dorsaza.upos.sdk.action.cardread;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.card.ReadCardAction;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.cardslot.OnCardInfoListener;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader2;

import java.util.Map;

public class ReadSwipeCardAction extends Action {

	private final String actionName = "ReadSwipeCardAction";
	private int timeout;

	OnCardInfoListener listener;
	ReadCardAction state;
	private Map params;

	public ReadSwipeCardAction(int mTimeout, OnCardInfoListener mlistener, ReadCardAction state, Map params) {
		this.timeout = mTimeout;
		this.listener = mlistener;
		this.state = state;
		this.params = params;
	}

	@Override
	public void execute(String data) throws CallServiceException {
		try {
			MagCardReader2 mMagReader = MainAction.getInstance().getService().getMagReader();
			SwipeCardCallback listenerWrapper = new SwipeCardCallback(this);

			// A null or empty map selects the two-argument search. A non-empty map is expected to
			// hold String values under rnd_Val, order_no and mkey_idx, and a missing key puts a
			// null string. mkey_idx is parsed to an int, so "3" becomes 3, while a missing or
			// non-numeric value throws NumberFormatException before any search starts.
			if (params != null && params.size() > 0){
				Bundle bundle = new Bundle();
				Log.d(actionName, "RANDOMVAL:" + (String)params.get("rnd_Val"));
				bundle.putString("rnd_Val", (String)params.get("rnd_Val"));

				Log.d(actionName, "ORDERNO:" + (String)params.get("order_no"));
				bundle.putString("order_no", (String)params.get("order_no"));

				Log.d(actionName, "MKEYIDX:" + (String)params.get("mkey_idx") + " toint:" + Integer.parseInt((String)params.get("mkey_idx")));
				bundle.putInt("mkey_idx", Integer.parseInt((String) params.get("mkey_idx")));
				Log.d(actionName, "mTimeout:" + this.timeout + " listenerWrapper：" + listenerWrapper + " bundle：" + bundle + " reader:" + mMagReader);

				mMagReader.searchCard(listenerWrapper, this.timeout, bundle);
			}
			else{
				mMagReader.searchCard(listenerWrapper, this.timeout);
			}

			// This is reached only when searchCard returned without a RemoteException; the card
			// data arrives later through the callback.
			mRet = null;
		} catch (RemoteException e) {
			Log.d(actionName, "search swipe card with remote exception", e);
			throw new CallServiceException();
		}
	}

}
