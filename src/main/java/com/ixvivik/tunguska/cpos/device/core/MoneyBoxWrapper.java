/*
 * Exposes the cash drawer to other processes as an AIDL stub whose open, close and popup map onto
 * JNI calls. Binder open and close first add or remove the calling pid with the DeviceManagerCore
 * holder and skip the hardware if the holder refuses. The inherited close shuts the drawer
 * directly and reports 0.
 */
package com.ixvivik.tunguska.cpos.device.core;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.ixvivik.tunguska.cpos.device.Device;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IMoneyBox;

public class MoneyBoxWrapper extends Device {

	private Context mContext;

	DeviceManagerCore mHolder = null;

	public MoneyBoxWrapper(Context context, DeviceManagerCore holder) {
		mContext = context;

		mHolder = holder;

		mType = 9;
	}

	/**
	 * Ignores the native result and leaves the holder's record as it is.
	 */
	@Override
	public int close() {
		moneybox_close();

		return 0;
	}

	public IBinder getDeviceBinder() {
		if (mMoneyBoxImpl == null) {
			mMoneyBoxImpl = new MoneyBoxImpl();
		}
		return mMoneyBoxImpl;
	}

	private MoneyBoxImpl mMoneyBoxImpl = null;

	private class MoneyBoxImpl extends IMoneyBox.Stub {
		@Override
		public int close() throws RemoteException {
			int pid = DeviceManagerCore.getCallingPid();
			if (mHolder.removeOpenedDevice(pid, MoneyBoxWrapper.this) != 0) {
				return -1;
			}
			return moneybox_close();
		}

		@Override
		public int open() throws RemoteException {
			int error = 0;
			int pid = DeviceManagerCore.getCallingPid();
			// A nonzero holder result yields -1 without calling moneybox_open; otherwise the
			// native code is returned.
			if (mHolder.addOpenedDevice(pid, MoneyBoxWrapper.this) != 0) {
				error = -1;
			} else {
				error = moneybox_open();
			}
			return error;
		}

		@Override
		public int popup() throws RemoteException {
			return moneybox_popup();
		}
	}

	private native int moneybox_open();

	private native int moneybox_close();

	private native int moneybox_popup();
}
