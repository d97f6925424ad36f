/*
 * Wraps a contactless card reader service reached through an AIDL binder; most methods forward to
 * the service and return -1 when the call throws. waitForCard blocks the calling thread on this
 * object's monitor until the listener callback, which runs on a binder thread, stores a card event
 * and calls notifyAll, or until the wait times out or close() wakes it. After a found-card event
 * it either treats the card as a memory card or attaches the target to fill an ATR. mStatus moves
 * through 240 (open or idle), 241 (searching) and 242 (closed), and mbForceClosed guards against
 * use after close.
 */
package com.ixvivik.tunguska.cpos.device.impl;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.ixvivik.tunguska.cpos.device.Constants;
import com.ixvivik.tunguska.cpos.device.ContactlessCardReader;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReader;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IContactlessCardReaderListener;
import com.ixvivik.tunguska.cpos.device.protocol.ATR;

public class ContactlessCardReaderImpl extends ContactlessCardReader {
	private String TAG = "CPos" + ContactlessCardReaderImpl.class.getSimpleName();

	private IContactlessCardReader mIContactlessReader;
	
	public static int CONTACTLESS_CARD_EVENT_FOUND_CARD = 0;
	public static int CONTACTLESS_CARD_EVENT_TIME_OUT = 1;
	public static int CONTACTLESS_CARD_EVENT_COMM_ERROR = 2;
	public static int CONTACTLESS_CARD_EVENT_USER_CANCEL = 3;

	private int mCardEvent = -1;
	private CardInfo mCardInfo;
	private ContactlessCardReaderListener mListener = null;
	private boolean mTriggerSearched = false;
	private ATR attachATR;
	@SuppressWarnings("unused")
	private DeviceManagerImpl mHolder;
	
	public ContactlessCardReaderImpl(DeviceManagerImpl holder) {
		this.mHolder = holder;
		// mType comes from the superclass and is read during construction to pick which device
		// binder to use.
		IBinder deviceBinder = this.mHolder.getDeviceBinderByType(mType);
		mIContactlessReader = IContactlessCardReader.Stub.asInterface(deviceBinder);
	}

	@Override
	public int open() {
		int ret = -1;
		// One listener instance is created and reused on each later open.
		if (mListener == null) {
			mListener = new ContactlessCardReaderListener();
		}
		try {
			// Clears the closed flag so a reader that was closed and then reopened can wait for
			// cards again.
			mbForceClosed = false;
			ret = mIContactlessReader.open(mListener);
			if (ret >= 0) {
				mStatus = 240;
			}
		} catch (Exception e) {
			Log.e(TAG, "" + e.getMessage());
		}
		return ret;
	}	

	@Override
	public int waitForCard(int cardType, int baudrate, int timeout) {
		SystemClock.uptimeMillis();
		int ret = -1;
		
		try {
			if (mbForceClosed)
				return -150994945;
			// Clears the results of any earlier search so a stale event cannot satisfy this wait;
			// -1 means no event has arrived yet.
			this.mCardInfo = null;
			this.mCardEvent = -1;
			if (mIContactlessReader.searchTargetBegin(cardType, baudrate, timeout) >= 0) {
				synchronized (this) {
					try {
						mTriggerSearched = true;
						mStatus = 241;
						// The event is checked while holding the monitor, so a callback that
						// arrived between searchTargetBegin and this point is not missed and the
						// thread does not wait the full timeout for nothing.
						if (mCardEvent == -1 && !mbForceClosed)
							wait(Constants.getWaitInMs(timeout));
						SystemClock.uptimeMillis();
						if (mStatus == 241)
							ret = Constants.WAIT_INFINITE;
					}
					catch (Exception ex) {
						Log.e(TAG, ex.getMessage());
					}
				} // synchronized
				if (mbForceClosed)
					return -150994945;
				// Only a found-card event leads to 0. Timeout, communication error and user cancel
				// events, or no event at all, leave -1.
				ret = -1;
				mStatus = 240;
				if (mCardEvent == this.CONTACTLESS_CARD_EVENT_FOUND_CARD) {
					int[] mc_type = new int[1];
					int[] card_type = new int[1];
					this.getCardType(mc_type, card_type);
					// A card_type other than 256 or 0 takes the memory card path with no ATR; 256
					// or 0 goes to attachTarget. For example, card_type 256 with attachTarget
					// returning 12 gives nLength 12 and a result of 0.
					if ((card_type[0] != 256)
					&& (card_type[0] != 0)){
						Log.i(TAG, "Found a memory card...");
						this.attachATR = null;
						ret = 0;
					}
					else {
						this.attachATR = new ATR();
						// attachTarget fills the ATR buffer and returns the ATR length, or a
						// negative value on failure, in which case getATR returns null.
						int attachRet = mIContactlessReader.attachTarget(this.attachATR.buffer);
						if (attachRet < 0)
							this.attachATR = null;
						else {
							this.attachATR.nLength = attachRet;
							ret = 0;
						}
					}
				}
			}
		}
		catch (Exception ex) {
			ret = -1;
		}
		return ret;
	}

	@Override
	public ATR getATR() {
		return this.attachATR;
	}	

	@Override
	public int sendCommand(int commandID, byte[] commandBytes) {
		int ret = -1;
		try {
			ret = mIContactlessReader.sendControlCommand(commandID, commandBytes);
		}
		catch (Exception ex) {
		}
		return ret;
	}	

	@Override
	public int close() {
		// Setting the flag and status 242 under the monitor and calling notifyAll wakes a
		// waitForCard thread, which then returns the closed code. A second close returns 0 right
		// away.
		synchronized(this) {
			if (mbForceClosed)
				return 0;
			mbForceClosed = true;
			try {
				mStatus = 242;
				notifyAll();
				this.mCardEvent = -1;
				this.mCardInfo = null;
				this.attachATR = null;
			}
			catch (Exception ex) {			
			}
		}
		try {
			// searchTargetEnd and detachTarget are called only if a search has started since the
			// last close.
			if (mTriggerSearched) {
				mIContactlessReader.searchTargetEnd();
				mIContactlessReader.detachTarget();
				mTriggerSearched = false;
			}
			mIContactlessReader.close();
		}
		catch (Exception ex) {		
		}
		return 0;
	}	

	@Override
	public int transmit(byte[] sent, byte[] received) {
		int ret = -1;
		try {
			ret = mIContactlessReader.transmit(sent, received);
		}
		catch (Exception ex) {
		}
		return ret;
	}	

	@Override
	public CardInfo getCardInfo() {
		synchronized (this) {			
			// After close this returns null even if a card was found earlier.
			return mStatus != 242 ? mCardInfo : null;
		}
	}
	
	@Override
	public int getCardType(int[] mifare_card_type, int[] card_type) {
		int ret = -1;
		try {
			ret = mIContactlessReader.getCardtype(mifare_card_type, card_type);
		}
		catch (Exception ex) {
		}
		return ret;
	}	

	@Override
	public int verifyPinMifare(int block, int keyType, byte[] mifareKey) {
		int ret = -1;
		try {
			ret = mIContactlessReader.verifyPinMifare(block, keyType, mifareKey);
		}
		catch (Exception ex) {
		}
		return ret;
	}	

	@Override
	public int readMifare(int block, int keyType, byte[] mifareKey) {
		int ret = -1;
		try {
			ret = mIContactlessReader.readMifare(block, keyType, mifareKey);
		}
		catch (Exception ex) {
		}
		return ret;
	}	

	@Override
	public int writeMifare(int block, int keyType, byte[] mifareKey) {
		int ret = -1;
		try {
			ret = mIContactlessReader.writeMifare(block, keyType, mifareKey);
		}
		catch (Exception ex) {
		}
		return ret;
	}	

	@Override
	public int getStatus() {
		synchronized (this) {
			return mStatus;			
		}
	}
	
	/**
	 * Records every event type, not only found cards, so waiters also wake on timeout or cancel
	 * events. The payload is read as SAK at byte 0, ATQA at bytes 1 and 2, and the UID as the
	 * rest; for example, a 10-byte payload gives a 7-byte UID. rawData keeps a full copy.
	 */
	private class ContactlessCardReaderListener extends IContactlessCardReaderListener.Stub {
		@Override
		public int contactlessCardNotify(int event, byte[] data) throws RemoteException {
			synchronized (ContactlessCardReaderImpl.this) {
				try {
					mCardEvent = event;
					mCardInfo = new CardInfo();
					mCardInfo.SAK = data[0];
					mCardInfo.ATQA0 = data[1];
					mCardInfo.ATQA1 = data[2];
					mCardInfo.uid = new byte[data.length - 3];
					System.arraycopy(data, 3, mCardInfo.uid, 0, mCardInfo.uid.length);
					mCardInfo.rawData = new byte[data.length];
					System.arraycopy(data, 0, mCardInfo.rawData, 0, data.length);
					ContactlessCardReaderImpl.this.notifyAll();
				}
				catch (Exception ex) {
					Log.e(TAG, " "+ex.getMessage());
				}
			}
			return 0;
		}
	}
}
