/*
 * Serves a contactless card reader over Binder, handing each client call to native functions
 * through one handle obtained at open. The stub's open registers the calling pid with the holder,
 * stores the client's listener and opens the native device. The stub's close releases them again,
 * but only for the pid that opened. Events reach the client through contactlessCardReaderNotify,
 * and the outer close tears down the native session directly without any pid check.
 */
package com.ixvivik.tunguska.cpos.device.core;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.ixvivik.tunguska.cpos.device.Device;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReaderListener;

public class ContactlessCardReaderWrapper extends Device {
	/**
	 * Holds -1 while the device is not open, and otherwise the non-negative value returned by
	 * contactless_card_open. Every native call gets this value.
	 */
	private int mNativeHandle = -1;
	/**
	 * Pid of the process that opened the device; -1 when not open.
	 */
	private int mOwnerPid = -1;
	private DeviceManagerCore mHolder;
	private Context mContext;
	private IContactlessCardReaderListener mListener = null;
	private ContactlessCardReaderImpl mContactlessCardReaderImpl;

	public ContactlessCardReaderWrapper(Context ctx, DeviceManagerCore holder) {
		mContext = ctx;
		mHolder = holder;
		mType = TYPE_CONTACTLESSCARDREADER;
	}

	/**
	 * The stub is created on the first call and reused after that, so every caller receives the
	 * same Binder object.
	 */
	public IBinder getDeviceBinder() {
		if (mContactlessCardReaderImpl == null) {
			mContactlessCardReaderImpl = new ContactlessCardReaderImpl();
		}
		return mContactlessCardReaderImpl;
	}

	/**
	 * Listener exceptions are swallowed so that a failing client callback does not propagate into
	 * the code raising the event.
	 */
	void contactlessCardReaderNotify(int event, byte[] buf) {
		if (mListener != null) {
			try {
				mListener.contactlessCardNotify(event, buf);
			} catch (Exception ex) {

			}
		}
	}

	private class ContactlessCardReaderImpl extends
			IContactlessCardReader.Stub {
		@Override
		public int open(IContactlessCardReaderListener listener)
				throws RemoteException {
			int r;
			// A nonzero result from the holder makes open return -1 before the listener or the
			// native device is touched.
			if (mHolder.addOpenedDevice(DeviceManagerCore.getCallingPid(),
					ContactlessCardReaderWrapper.this) != 0) {
				return -1;
			}
			mListener = listener;
			// A negative result undoes the holder registration and is returned unchanged. A
			// non-negative result, such as 3, becomes the handle, and the caller receives 0.
			r = contactless_card_open();
			if (r < 0) {
				mHolder.removeOpenedDevice(DeviceManagerCore.getCallingPid(),
						ContactlessCardReaderWrapper.this);
				return r;

			} else
				mNativeHandle = r;
			mOwnerPid = DeviceManagerCore.getCallingPid();
			return 0;
		}

		@Override
		public int close() throws RemoteException {
			// Only the opening pid may close. When nothing is open mOwnerPid is -1, so every
			// caller gets -1.
			if (DeviceManagerCore.getCallingPid() != mOwnerPid) {
				return -1;
			}
			// remove the indexer for open devices in calling process
			mHolder.removeOpenedDevice(DeviceManagerCore.getCallingPid(),
					ContactlessCardReaderWrapper.this);
			mListener = null;
			// The native close result is returned after the handle and owner fields are reset.
			int r = contactless_card_close(mNativeHandle);
			mNativeHandle = -1;
			mOwnerPid = -1;
			return r;
		}

		@Override
		public int attachTarget(byte[] param) throws RemoteException {
			// This and the following forwarding methods pass mNativeHandle as it stands, so before
			// open the native layer receives -1.
			return contactless_card_attach_target(mNativeHandle, param);
		}

		@Override
		public int detachTarget() throws RemoteException {
			return contactless_card_detach_target(mNativeHandle);
		}

		@Override
		public int searchTargetBegin(int targetMode, int targetType, int timeout)
				throws RemoteException {
			return contactless_card_search_target_begin(mNativeHandle,
					targetMode, targetType, timeout);
		}

		@Override
		public int searchTargetEnd() throws RemoteException {
			return contactless_card_search_target_end(mNativeHandle);
		}

		@Override
		public int sendControlCommand(int cmd, byte[] buf)
				throws RemoteException {
			return contactless_card_send_control_command(mNativeHandle, cmd,
					buf);
		}

		@Override
		public int transmit(byte[] commands, byte[] response)
				throws RemoteException {
			return contactless_card_transmit(mNativeHandle, commands, response);
		}

		@Override
		public int getCardtype(int[] cardtype, int[] subcardtype)
				throws RemoteException {
			return contactless_card_get_cardtype(mNativeHandle, cardtype,
					subcardtype);
		}

		@Override
		public int verifyPinMifare(int address, int type, byte[] pin)
				throws RemoteException {
			return contactless_card_verify_pin_mifare(mNativeHandle, address,
					type, pin);
		}

		@Override
		public int readMifare(int address, int type, byte[] buf)
				throws RemoteException {
			return contactless_card_read_mifare(mNativeHandle, address, type,
					buf);

		}

		@Override
		public int writeMifare(int address, int type, byte[] buf)
				throws RemoteException {
			return contactless_card_write_mifare(mNativeHandle, address, type,
					buf);
		}

	}

	/**
	 * Ends any search, detaches the target, then closes the handle in that order. Native results
	 * are ignored and 0 is always returned.
	 */
	@Override
	public int close() {
		contactless_card_search_target_end(mNativeHandle);  
		contactless_card_detach_target(mNativeHandle);
		contactless_card_close(mNativeHandle);
		mNativeHandle = -1;
		mListener = null;

		return 0;
	}

	/**
	 * Returns a handle, or a negative error code on failure.
	 */
	private native int contactless_card_open();

	private native int contactless_card_close(int handle);

	private native int contactless_card_search_target_begin(int handle,
			int ctlsCardMode, int targetTech, int timeoutInMs);

	private native int contactless_card_search_target_end(int handle);

	private native int contactless_card_attach_target(int handle,
			byte[] nTargetIndex);

	private native int contactless_card_detach_target(int handle);

	private native int contactless_card_send_control_command(int handle,
			int cmd, byte[] parameter);

	private native int contactless_card_transmit(int handle,
			byte[] apduCmdInBuffer,	byte[] apduRspOutBuffer);

	private native int contactless_card_get_cardtype(int handle, int[] cardtype,
			int[] subcardtype);

	private native int contactless_card_verify_pin_mifare(int handle,
			int address, int keyType, byte[] keyA);

	private native int contactless_card_read_mifare(int handle, int address,
			int keyType, byte[] blockData);

	private native int contactless_card_write_mifare(int handle, int address,
			int keyType, byte[] blockData);
}
