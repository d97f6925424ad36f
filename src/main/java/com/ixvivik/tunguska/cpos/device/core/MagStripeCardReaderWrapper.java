/*
 * Exposes a magnetic stripe card reader to other processes through an AIDL stub whose calls go
 * straight to JNI methods. A client takes the single stub from getDeviceBinder and calls open,
 * which registers its pid with the DeviceManagerCore holder, opens the reader, arms the notifier
 * and stores the listener. It then reads tracks. Reader events reach that listener through
 * mscardReaderNotify. Both close paths clear the listener before unregistering the notifier and
 * closing the reader.
 */
package com.ixvivik.tunguska.cpos.device.core;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.ixvivik.tunguska.cpos.device.Device;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IMagStripeCardReaderListener;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IMagneticStripeCardReader;

public class MagStripeCardReaderWrapper extends Device {
	private Context mContext = null;
	private DeviceManagerCore mHolder = null;
	
	public MagStripeCardReaderWrapper(Context context, DeviceManagerCore holder) {
		mContext = context;
		mHolder = holder;
		super.mType = 1;
	}
	
	/**
	 * Clears the listener first so mscardReaderNotify finds nobody to call during teardown. Native
	 * results are ignored and 0 is returned, and the holder's opened-device record is left
	 * untouched.
	 */
	@Override
	public int close() {
		mListener = null;
		msr_unregister_notifier();
		msr_close();
		return 0;
	}
	
	/**
	 * Every caller receives the same stub, created on the first request.
	 */
	public IBinder getDeviceBinder() {
		if (mIMagStripeCardReaderImpl == null) {
			mIMagStripeCardReaderImpl = new MagneticStripeCardReaderImpl();
		}
		return mIMagStripeCardReaderImpl;
	}
	
	/**
	 * Any exception from the listener is swallowed and does not reach the caller, including a
	 * RemoteException when the client's process is gone.
	 */
	void mscardReaderNotify() {
		try {
			if (mListener != null)
				mListener.magStripeCardNotify();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Only one listener is held: each successful open replaces it, and both close paths set it to
	 * null.
	 */
	private IMagStripeCardReaderListener mListener = null;
	private MagneticStripeCardReaderImpl mIMagStripeCardReaderImpl = null;
	private class MagneticStripeCardReaderImpl extends IMagneticStripeCardReader.Stub {
		@Override
		public int close() throws RemoteException {
			// The holder record is removed before any hardware call; if removal returns nonzero,
			// -1 comes back and the reader stays open.
			if(mHolder.removeOpenedDevice(DeviceManagerCore.getCallingPid(), MagStripeCardReaderWrapper.this) != 0) {
				return -1;
			}
			mListener = null;
			msr_unregister_notifier();
			return msr_close();
		}

		@Override
		public int get_track_data(int track, byte[] data) throws RemoteException {
			return msr_get_track_data(track, data);
		}

		@Override
		public int get_track_data_length(int track) throws RemoteException {
			return msr_get_tracker_data_length(track);
		}

		@Override
		public int get_track_error(int track) throws RemoteException {
			return msr_get_tracker_error(track);
		}

		@Override
		public int open(IMagStripeCardReaderListener listener) throws RemoteException {
			int ret = 0;
			int pid = DeviceManagerCore.getCallingPid();
			// A nonzero result from the holder aborts with -1 before the reader is touched.
			if(mHolder.addOpenedDevice(pid, MagStripeCardReaderWrapper.this) != 0) {
				return -1;
			}
			ret = msr_open();
			// The notifier is armed and the listener stored only when the open code is zero or
			// more, and the notifier registration's code is then returned. A negative open code is
			// returned unchanged and keeps the previous listener.
			if(ret >= 0) {
				ret = msr_register_notifier();
				mListener = listener;
			}
			return ret;
		}
		
	}
	
	private native int msr_open();
	
	private native int msr_close();
	
	private native int msr_register_notifier();
	
	private native int msr_unregister_notifier();
	
	private native int msr_get_tracker_data_length(int track);
	
	private native int msr_get_tracker_error(int track);
	
	private native int msr_get_track_data(int track,byte[] data);
}
