/*
 * Exposes a PIN pad to other processes through a lazily created AIDL stub that forwards key
 * loading, key selection, PIN block, MAC, encryption and display calls to JNI methods. The stub's
 * open and close update the DeviceManagerCore holder's record for the calling pid first. If the
 * holder refuses, they return -1 before any native call. Every other stub method passes its
 * arguments positionally and returns the native code unchanged.
 */
package com.ixvivik.tunguska.cpos.device.core;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.ixvivik.tunguska.cpos.device.Device;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IPinPad;

public class PinPadWrapper extends Device {
	DeviceManagerCore mHolder = null;
	private Context mContext = null;
	
	public PinPadWrapper(Context context, DeviceManagerCore holder) {
		mContext = context;
		mHolder = holder;
		super.mType = 5;
	}

	/**
	 * Closes the hardware without updating the holder and always reports 0, whatever pinpad_close
	 * returns.
	 */
	@Override
	public int close() {
		pinpad_close();
		return 0;
	}

	public IBinder getDeviceBinder() {
		if (mPinpadImpl == null) {
			mPinpadImpl = new PinpadImpl();
		}
		return mPinpadImpl;
	}
	
	private PinpadImpl mPinpadImpl = null;
	private class PinpadImpl extends IPinPad.Stub {
		
		@Override
		public int close() throws RemoteException {
			// The pid comes from DeviceManagerCore and must match the one recorded by open for the
			// holder to accept the removal.
			int pid = DeviceManagerCore.getCallingPid();
			if(mHolder.removeOpenedDevice(pid, PinPadWrapper.this) != 0) {
				return -1;
			}
			return pinpad_close();
		}

		@Override
		public int open() throws RemoteException {
			int ret = -1;
			int pid = DeviceManagerCore.getCallingPid();
			// Any nonzero holder result returns the preset -1, and pinpad_open is not called.
			if(mHolder.addOpenedDevice(pid, PinPadWrapper.this) != 0) {
				return ret;
			}
			return pinpad_open();
		}

		/**
		 * Arguments map by position onto pinpad_calculate_mac(input, len, result): key is the
		 * input, keyLen the length and data the third array.
		 */
		@Override
		public int pinpadCalculateMac(byte[] key, int keyLen, byte[] data) throws RemoteException {
			return pinpad_calculate_mac(key, keyLen, data);
		}

		/**
		 * Arguments map by position onto pinpad_calculate_pin_block(pan, format, panLen,
		 * formatLen), so pin arrives as format, pinLen as panLen and timeout as formatLen.
		 */
		@Override
		public int pinpadCalculatePinBlock(byte[] pan, byte[] pin, int pinLen, int timeout) throws RemoteException {
			return pinpad_calculate_pin_block(pan, pin, pinLen, timeout);
		}

		@Override
		public int pinpadEncryptString(byte[] strIn, byte[] strOut) throws RemoteException {
			return pinpad_encrypt_string(strIn, strOut);
		}

		/**
		 * The four ints keep their order: keyType, algorithmType and usageType reach the native
		 * type, algorithm and usage parameters.
		 */
		@Override
		public int pinpadSelectKey(int id, int keyType, int algorithmType, int usageType) throws RemoteException {
			return pinpad_select_key(id, keyType, algorithmType, usageType);
		}

		@Override
		public int pinpadSetPinLength(int min,int max) throws RemoteException {
			return pinpad_set_pin_length(min, max);
		}

		@Override
		public int pinpadGetSerialNo(byte[] serial) throws RemoteException {
			return pinpad_get_serialno(serial);
		}

		/**
		 * idx is passed as the native position argument.
		 */
		@Override
		public int pinpadShowText(int idx, byte[] text, int textLen) throws RemoteException {
			return pinpad_show_text(idx, text, textLen);
		}

		@Override
		public int pinpadUpdateUserKey(int id, int type, byte[] key) throws RemoteException {
			return pinpad_update_user_key(id, type, key);
		}

		@Override
		public int pinpadUpdateMasterKey(int id, byte[] MasterKey, byte[] verifyKey) throws RemoteException {
			return pinpad_update_master_key(id,MasterKey, verifyKey);
		}
	}
	
	/**
	 * These bodies are bound through JNI; calling one before its library is loaded throws
	 * UnsatisfiedLinkError.
	 */
	private native int pinpad_open();
	
	private native  int pinpad_close();
	
	private native int pinpad_update_master_key(int id,byte[] MasterKey,byte[] verifyKey);
		
	private native int pinpad_update_user_key(int id,int type,byte[] userKey);
	
	private native int pinpad_select_key(int id,int type,int algorithm,int usage);
	
	private native int pinpad_encrypt_string(byte[] strIn,byte[] strOut);
	
	private native int pinpad_calculate_mac(byte[] input,int len,byte[] result);
	
	private native int pinpad_set_pin_length(int min,int max);
	
	private native int pinpad_calculate_pin_block(byte[] pan,byte[] format,int panLen,int formatLen);
	
	private native int pinpad_get_serialno(byte[] serialno);
	
	private native int pinpad_show_text(int position,byte[] text,int textLen);
}
