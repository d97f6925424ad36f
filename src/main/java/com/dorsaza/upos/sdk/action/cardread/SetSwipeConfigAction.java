/*
 * Applies magnetic-stripe settings from a Bundle to the service's mag reader; only the lrc_check
 * entry is acted on, and it turns LRC checking on or off.
 */
package com.dorsaza.upos.sdk.action.cardread;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.action.device.MainAction;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.uapi.device.reader.mag.MagCardReader2;

public class SetSwipeConfigAction extends Action {

	private static final String actionName = "SetSwipeConfigAction";

	private Bundle config;

	public SetSwipeConfigAction(Bundle config) {
		this.config = config;
	}

	@Override
	public void execute(String data) throws CallServiceException {
		MagCardReader2 reader;
		// The reader is fetched before config is read, so a service failure is reported even when
		// nothing would be set.
		try {
			reader = MainAction.getInstance().getService().getMagReader();
			
		} catch (RemoteException e) {
			Log.e(actionName, "getmagcardread with remote exception", e);
			throw new CallServiceException();
		}
		
		// config must be non-null. An absent lrc_check key leaves the reader's setting unchanged,
		// and a value that is not a Boolean fails the cast with ClassCastException.
		Boolean checkLrc = (Boolean) config.get("lrc_check");
		if (checkLrc != null) {
			try {
				reader.setIsCheckLrc(checkLrc.booleanValue());
			} catch (RemoteException e) {
				Log.e(actionName, "setischecklrc with remote exception", e);
				throw new CallServiceException();
			}

		}

	}

}
