/*
 * Serves a smart card reader to client processes through a Binder stub whose methods forward to
 * native smart_card_* functions. smartcardInit registers this wrapper with the holder under the
 * calling pid, stores the client's listener and initialises the native reader; smartcardTerminate
 * unregisters and drops the listener before terminating. Slots that the native open reports are
 * tracked in a set guarded by the wrapper's monitor, so close can power off and close every slot
 * still open. Card events reach the stored listener through smartCardNotify.
 */
package com.ixvivik.tunguska.cpos.device.core;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.ixvivik.tunguska.cpos.device.Device;
import com.ixvivik.tunguska.cpos.device.SmartCardSlotInfo;
import com.ixvivik.tunguska.cpos.device.impl.aidl.ISmartCardReader;
import com.ixvivik.tunguska.cpos.device.impl.aidl.ISmartCardReaderListener;

import java.util.HashSet;

public class SmartCardReaderWrapper extends Device {
	private static final String TAG = "CPos" + SmartCardReaderWrapper.class.getSimpleName();
	private Context mContext;
	private DeviceManagerCore mHolder = null;
	private ISmartCardReaderListener mListener;
	/**
	 * Slot indexes returned by smart_card_open and not yet closed; read and written only while
	 * synchronized on this wrapper.
	 */
	private HashSet<Integer> mOpenedSlots = null;
	private SmartcardReaderImpl mSmartCardReaderImpl = null;

	public SmartCardReaderWrapper(Context context, DeviceManagerCore holder) {
		this.mContext = context;
		this.mHolder = holder;
		mOpenedSlots = new HashSet<Integer>();
		mType = 3;
	}

	public IBinder getDeviceBinder() {
		if (mSmartCardReaderImpl == null) {
			mSmartCardReaderImpl = new SmartcardReaderImpl();
		}
		return mSmartCardReaderImpl;
	}

	/**
	 * Forwards a card event to the current listener; with no listener the event is only logged,
	 * and any exception the listener call throws is swallowed so it never reaches the caller.
	 */
	void smartCardNotify(int card_index, int event) {
		Log.e(TAG, "Notify from JNI:cardIndex=" + card_index + " events=" + event);
		try {
			if (mListener != null)
				mListener.smartCardNotify(card_index, event);
		} catch (Exception e) {
		}
	}

	@Override
	public int close() {
		// The listener is dropped first, so no event reaches the client while the slots are being
		// shut down.
		mListener = null;
		synchronized (this) {
			// Each still-open slot is powered off before it is closed; iterating under the lock
			// keeps smartcardOpen and smartcardClose from changing the set mid-loop.
			for (int cardIndex : mOpenedSlots) {
				smart_card_power_off(cardIndex);
				smart_card_close(cardIndex);
			}
			mOpenedSlots.clear();
		}

		return 0;
	}

	private class SmartcardReaderImpl extends ISmartCardReader.Stub {

		@Override
		public int smartcardInit(ISmartCardReaderListener listener) throws RemoteException {
			// If the holder refuses the registration, the call returns -1 and neither the listener
			// nor the native reader is touched.
			int result = mHolder.addOpenedDevice(DeviceManagerCore.getCallingPid(), SmartCardReaderWrapper.this);
			if (result != 0)
				return -1;
			mListener = listener;
			return smart_card_init();
		}

		@Override
		public int smartcardOpen(int cardIndex) throws RemoteException {
			int realCardIndex = smart_card_open(cardIndex);
			// Only a non-negative index is recorded; negative values are native errors and are
			// returned unchanged. The index the native open returns, not the one requested, is
			// what gets stored and later closed.
			if (realCardIndex >= 0) {
				synchronized (SmartCardReaderWrapper.this) {
					mOpenedSlots.add(realCardIndex);
				}
			}
			return realCardIndex;
		}

		@Override
		public int smartcardClose(int cardIndex) throws RemoteException {
			synchronized (SmartCardReaderWrapper.this) {
				// The slot leaves the set before the native close runs, and stays out even if that
				// close fails, so close() will not retry it.
				mOpenedSlots.remove(cardIndex);
			}
			return smart_card_close(cardIndex);
		}

		@Override
		public int smartcardQueryMaxNumber() throws RemoteException {
			return smart_card_query_max_number();
		}

		@Override
		public int smartcardQueryPresence(int cardIndex) throws RemoteException {
			return smart_card_query_presence(cardIndex);
		}

		@Override
		public int smartcardSetSlotInfo(int cardIndex, SmartCardSlotInfo slotInfo) throws RemoteException {
			return smart_card_set_slot_info(cardIndex, slotInfo);
		}

		@Override
		public int smartcardPowerOn(int cardIndex, byte[] atr, SmartCardSlotInfo slotInfo) throws RemoteException {
			return smart_card_power_on(cardIndex, atr, slotInfo);
		}

		@Override
		public int smartcardPowerOff(int cardIndex) throws RemoteException {
			return smart_card_power_off(cardIndex);
		}

		@Override
		public int smartcardTransmit(int cardIndex, byte[] abData, byte[] abRet) throws RemoteException {
			return smart_card_transmit(cardIndex, abData, abRet);
		}

		@Override
		public int smartcardTerminate() throws RemoteException {
			// Unregisters first; a refusal returns -1 and leaves the listener and the native
			// reader as they are.
			if (mHolder.removeOpenedDevice(DeviceManagerCore.getCallingPid(), SmartCardReaderWrapper.this) != 0)
				return -1;
			mListener = null;
			return smart_card_terminate();
		}
	}

	private native int smart_card_init();

	private native int smart_card_open(int device_type);

	private native int smart_card_close(int cardIndex);

	private native int smart_card_query_max_number();

	private native int smart_card_query_presence(int cardIndex);

	private native int smart_card_set_slot_info(int cardIndex, SmartCardSlotInfo slotInfo);

	private native int smart_card_power_on(int cardIndex, byte[] abRet, SmartCardSlotInfo slotInfo);

	private native int smart_card_power_off(int cardIndex);

	private native int smart_card_transmit(int cardIndex, byte[] abData, byte[] abRet);

	private native int smart_card_terminate();
}
