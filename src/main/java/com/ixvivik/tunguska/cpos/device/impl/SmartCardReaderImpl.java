/*
 * Adapts a remote smart-card reader service, reached through an AIDL binder, to the
 * SmartCardReader API, keeping one SCReaderSlotClient per opened slot in a map keyed by slot
 * index. Public calls take the reader's monitor, look up the slot's client and forward to the
 * remote interface with the client's handle. The service reports card events through
 * SmartCardReaderListener, which updates the client's status; each status change wakes threads
 * blocked in waitForCard and, when the status differs, reaches the slot's listener. The remote
 * init runs when a slot is opened while none is open, and terminate runs once the last slot is
 * closed.
 */
package com.ixvivik.tunguska.cpos.device.impl;

import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.ixvivik.tunguska.cpos.device.Constants;
import com.ixvivik.tunguska.cpos.device.SmartCardReader;
import com.ixvivik.tunguska.cpos.device.SmartCardSlotInfo;
import com.ixvivik.tunguska.cpos.device.impl.aidl.ISmartCardReader;
import com.ixvivik.tunguska.cpos.device.impl.aidl.ISmartCardReaderListener;
import com.ixvivik.tunguska.cpos.device.protocol.ATR;

import java.util.HashMap;
import java.util.Iterator;

public class SmartCardReaderImpl extends SmartCardReader {

	private String TAG = "CPos" + SmartCardReaderImpl.class.getSimpleName();

	/**
	 * Event codes received as the type argument of smartCardNotify.
	 */
	private final static int CARD_INSERT = 0;
	private final static int CARD_REMOVED = 1;
	private final static int CARD_POWERONED = 2;
	private final static int CARD_POWEROFFED = 3;
	
	/**
	 * Cached slot count; -1 means not yet known, so a failed query is retried on the next call.
	 */
	private int MAXIUM_SLOT_INDEX = -1;

	/**
	 * Per-slot status values; the powered-off status reuses the powered-off event code.
	 */
	private static final int STATUS_OPENED = 0;
	private static final int STATUS_POWERONED = 2;
	private static final int STATUS_CLOSED = 1;
	private static final int STATUS_POWEROFFED = CARD_POWEROFFED;

	private ISmartCardReader mISmartCard;
	private HashMap<Integer, SCReaderSlotClient> mOpendedSlot;
	private DeviceManagerImpl mHolder;
	private ATR powerOnATR;
	
	public SmartCardReaderImpl(DeviceManagerImpl impl) {
		mHolder = impl;
		// The binder is looked up by the inherited mType, and the slot count is queried once up
		// front.
		mISmartCard = ISmartCardReader.Stub.asInterface(mHolder.getDeviceBinderByType(mType));
		mSmartCardListener = new SmartCardReaderListener();
		mOpendedSlot = new HashMap<Integer, SCReaderSlotClient>();
		queryMaxSlotNumber();
	}
	
	/**
	 * The remote call fills the client's ATR buffer and slot info; a non-negative result is taken
	 * as the ATR length. The ATR is also stored reader-wide, so getATR reports the last successful
	 * power-on of any slot.
	 */
	private int powerOnLocked(SCReaderSlotClient client) {
		int nResult = -1;
		try {
			if(client.powerOnATR == null)
			    client.powerOnATR = new ATR();
			if(client.slotInfo == null)
			    client.slotInfo = new SmartCardSlotInfo();
			nResult = mISmartCard.smartcardPowerOn(client.nHandle,client.powerOnATR.buffer,client.slotInfo);
			if(nResult < 0)
				client.setStatus(STATUS_CLOSED);
			else {
				client.powerOnATR.nLength = nResult;
				powerOnATR = client.powerOnATR;
				client.setStatus(STATUS_POWERONED);
			}
			Log.e(TAG, "powerOn of slot:"+client.nSlotIndex + " result:" + nResult);
		} catch (Exception e) {
			Log.e(TAG, " " + e.getMessage());
		}
		return nResult;
	}
	
	@Override
	public ATR getATR() {
		// Shared by all slots: it is the ATR from the most recent successful power-on, whichever
		// slot it came from.
		return powerOnATR;
	}
	
	/**
	 * Wraps powerOnLocked for callers that do not already hold the reader's monitor; the lock is
	 * reentrant, so calls from open are fine too.
	 */
	private int powerOn(SCReaderSlotClient client) {
		synchronized (this) {
			return powerOnLocked(client);
		}
	}
	
	private int powerOffLocked(SCReaderSlotClient client) {
		int nResult = -1;
		try {
			nResult = mISmartCard.smartcardPowerOff(client.nHandle);
			// The status is set directly, so unlike setStatus this neither wakes waiters nor calls
			// the listener.
			client.mStatus = STATUS_POWEROFFED;
		} catch (Exception e) {
			Log.e(TAG, " " + e.getMessage());
		}
		return nResult;
	}

	@Override
	public int transmit(int slotIndex,byte[] send, byte[] response) {
		synchronized (this) {
			int nResult = -1;
			SCReaderSlotClient client = getClientLocked(slotIndex);
			if(client != null) {
				if(client.mStatus != STATUS_POWERONED)
					Log.e(TAG, "Slot "+slotIndex+" is not powered on");
				else {
					try {
						nResult = mISmartCard.smartcardTransmit(client.nHandle, send, response);
					} catch (Exception e) {
						Log.e(TAG, " " + e.getMessage());
					}
				}
			}
			return nResult;
		}
	}
	
	@Override
	public int setSlotInfo(int slotIndex,SmartCardSlotInfo info) {
		synchronized (this) {
			int nResult = -1;
			SCReaderSlotClient client = getClientLocked(slotIndex);
			if(client != null) {
				try {
					nResult = mISmartCard.smartcardSetSlotInfo(client.nHandle, info);
				} catch (Exception e) {
					Log.e(TAG, " " + e.getMessage());
					// A remote failure reports -1, but the new info is still stored on the client.
					nResult = -1;
				}
				client.slotInfo = null;
				client.slotInfo = info;
			}		
			return nResult;
		}	
	}

	@Override
	public int isCardReady(int slotIndex) {
		synchronized (this) {
			int nResult = 0;
			SCReaderSlotClient client = getClientLocked(slotIndex);
			if(client == null)
				return -1;
			try {
				nResult = mISmartCard.smartcardQueryPresence(client.nHandle);
				// A positive presence result powers the card on when the slot is not already
				// powered on.
				if(nResult >0 && client.mStatus != STATUS_POWERONED) {
					powerOnLocked(client);
				}
			} catch (Exception e) {
				Log.e(TAG, " " + e.getMessage());
			}
			return nResult;
		}
	}

	@Override
	public int queryMaxSlotNumber() {
		// Once a count has been read it is never queried again.
		if(MAXIUM_SLOT_INDEX != -1)
			return MAXIUM_SLOT_INDEX;
		
		try {
			MAXIUM_SLOT_INDEX = mISmartCard.smartcardQueryMaxNumber();
		} catch (Exception e) {
			MAXIUM_SLOT_INDEX = -1;
			Log.e(TAG, " " + e.getMessage());
		}
		
		return MAXIUM_SLOT_INDEX;
	}

	@Override
	public int waitForCard(int slotIndex, int timeout) {
		if(!checkIndex(slotIndex))
			return -1;
		
		SCReaderSlotClient client;
		synchronized (this) {
			// A slot closed by close() leaves the force-closed flag set until the next open, so
			// later waits fail at once.
			if(mbForceClosed) {
				mStatus = STATUS_CLOSED;
				return -150994945;
			}
			client = mOpendedSlot.get(slotIndex);
			if(client == null)
				return -1;
			if(client.mStatus == STATUS_POWERONED)
				return 0;
		}
		// reader status while waiting for a card
		mStatus = 241;
		int nResult = client.waitForReady(timeout);
		// Any result other than the force-closed value puts the reader back to status 240, the
		// value open sets.
		if(nResult != -150994945)
			mStatus = 240;
		else
			mStatus = STATUS_CLOSED;
		return nResult;
	}

	/**
	 * Only the upper bound is checked; if the slot count query failed the maximum is -1, so no
	 * non-negative index passes.
	 */
	private boolean checkIndex(int slotIndex) {
		int nMax = queryMaxSlotNumber();
		return slotIndex < nMax;
	}

	/**
	 * Called before a slot is added, so the remote init and listener registration happen only
	 * while no slot is open.
	 */
	private void initLocked() {
		if(mOpendedSlot.isEmpty()) {
			try {
				int nInit = mISmartCard.smartcardInit(mSmartCardListener);
				if(nInit != 0){
					Log.e(TAG, "init error:" + String.format("0x%x", nInit));
				}
			} catch (Exception e) {
				Log.e(TAG, "init error:" + e.getMessage());
			}
		}
	}

	/**
	 * Called after a slot is removed, so terminate runs only once the last open slot is gone.
	 */
	private void terminateLocked() {
		if(mOpendedSlot.isEmpty()) {
			try {
				int nTerminate = mISmartCard.smartcardTerminate();
				if(nTerminate != 0){
					Log.e(TAG, "terminate error:" + getErrorCodeInHex(nTerminate));
				}
			} catch (Exception e) {
				Log.e(TAG, "init error:" + e.getMessage());
			}
		}
	}
	
	/**
	 * Covers a card that was inserted before the slot was opened, for which no insert event will
	 * arrive.
	 */
	private void checkPresenceAndPowerOn(SCReaderSlotClient client) {
		try {
			int result = mISmartCard.smartcardQueryPresence(client.nHandle);
			if(result > 0) {
				Log.e(TAG, "smart card is already inserted in slot "+client.nSlotIndex);
				powerOn(client);
			}
		} catch(Exception e) {
			Log.e(TAG,  "checkPresenceAndPowerOn: " + e.getMessage());
		}
	}

	@Override
	public int open(int slotIndex,SCReaderListener lis) {
		synchronized (this) {
			// Opening clears the force-closed flag set by an earlier close, so waits on the new
			// client can block again.
			mbForceClosed = false;
			int nResult = -1;
			if(!checkIndex(slotIndex))
				return -1;
			initLocked();
			SCReaderSlotClient client = getClientLocked(slotIndex); 
			if(client != null) {
				// Reopening an open slot first releases the old remote handle without going
				// through client.close, so the force-closed flag is not raised.
				closeDirectly(client.nHandle,client.mStatus == STATUS_POWERONED);
				mOpendedSlot.remove((Integer)slotIndex);
			}
			client = new SCReaderSlotClient(slotIndex,lis);
			try {
				nResult = mISmartCard.smartcardOpen(slotIndex);
				if(nResult >= 0) {
					client.nHandle = nResult;
					client.mStatus = STATUS_OPENED;
					checkPresenceAndPowerOn(client);
					mOpendedSlot.put(slotIndex,client);
					mStatus = 240;
					// On success the caller gets the slot index back, not the remote handle; for
					// example a handle of 5 for slot 0 returns 0.
					nResult = client.nSlotIndex;
				}
				else {
					Log.e(TAG, "open slot " + slotIndex + " fail: "+getErrorCodeInHex(nResult));
				}
			} catch (Exception e) {
				Log.e(TAG, "open slot " + slotIndex + " fail: "+e.getMessage());
			}
			
			return nResult;
		}
	}

	@Override
	public int close() {
		synchronized (this) {
			int nResult = 0;
			for (SCReaderSlotClient client : mOpendedSlot.values()) {
				client.close();
			}
			mOpendedSlot.clear();
			terminateLocked();
			mStatus = STATUS_CLOSED;
			return nResult;
		}
	}
	
	private SCReaderSlotClient getClientLocked(int slotIndex) {
		return mOpendedSlot.get((Integer)slotIndex);
	}

	@Override
	public int close(int slotIndex) {
		int nResult = -1;
		if(!checkIndex(slotIndex))
			return -1;
		synchronized (this) {
			
            SCReaderSlotClient client = getClientLocked(slotIndex);
			
			if(client != null) {
				client.close();
				mOpendedSlot.remove((Integer)slotIndex);
				// Terminate takes effect only if this was the last open slot.
				terminateLocked();
				nResult = 0;
			}
			
		}

		return nResult;
	}
	
	/**
	 * Powers off before closing when asked; remote failures are ignored so a stale handle cannot
	 * stop a reopen or close.
	 */
	private void closeDirectly(int nHandle,boolean bPowerOff) {
		try {
			if(bPowerOff)
			    mISmartCard.smartcardPowerOff(nHandle);
			mISmartCard.smartcardClose(nHandle);
		} catch (Exception e) {
		}
	}

	@Override
	public SmartCardSlotInfo getSlotInfo(int slotIndex) {
		synchronized (this) {
			SCReaderSlotClient client = getClientLocked(slotIndex);
			return (client == null) ? null : client.slotInfo;
		}
	}
	
	@Override
	public int[] getOpenedSlotIndexes() {
		synchronized (this) {
			int [] slotIndexes;
			if(mOpendedSlot.size() == 0)
				slotIndexes = new int[0];
			else {
				slotIndexes = new int[mOpendedSlot.size()];
				Iterator<SCReaderSlotClient> iterator = mOpendedSlot.values().iterator();
				int index = 0;
				while(iterator.hasNext())
					slotIndexes[index++] = iterator.next().nSlotIndex;
			}
			return slotIndexes;
		}
	}
	
	@Override
	public int getStatus() {
		synchronized (this) {
			return mStatus;
		}
	}

	SmartCardReaderListener mSmartCardListener = null;
	private class SmartCardReaderListener extends
			ISmartCardReaderListener.Stub {

		@Override
		public int smartCardNotify(int slot, int type) throws RemoteException {
			Log.e(TAG, String.format("SmartCard Notify:%d,%d", slot,type));
			synchronized (SmartCardReaderImpl.this) {
				SCReaderSlotClient client = getClientLocked(slot);
				if(client == null) {
					Log.e(TAG, "no client opened slot "+slot);
				}
				else {
                    if(type == CARD_INSERT) {
                    	Log.w(TAG, "card "+slot+" is inserted");
                    	// An insert powers the card on; the outcome sets the status to powered on
                    	// or closed, which wakes any waiter.
                    	powerOnLocked(client);
                    }
                    else if(type == CARD_POWERONED) {
                    	Log.w(TAG, "card "+slot+" is powered on");
                    	client.setStatus(STATUS_POWERONED);
                    } else if(type == CARD_POWEROFFED) {
                    	Log.w(TAG, "card "+slot+" is powered off");
                    } else if(type == CARD_REMOVED) {
                    	Log.w(TAG, "card "+slot+" is removed");
                    	client.setStatus(STATUS_POWEROFFED);
                    }
				}
			}
			return 0;
		}	
	}
	
	/**
	 * Holds one opened slot's remote handle, status, ATR, slot info and listener; its own monitor
	 * is used only to block and wake waiters.
	 */
	private class SCReaderSlotClient {
		int nSlotIndex = -1;
		int nHandle = -1;
		int mStatus = STATUS_CLOSED;
		SmartCardSlotInfo slotInfo = null;
		ATR powerOnATR = null;
		SmartCardReader.SCReaderListener listener;
		
		public SCReaderSlotClient(int slotIndex,SCReaderListener lis) {
			nSlotIndex = slotIndex;
			listener = lis;
		}
		
		public int waitForReady(int timeout) {
			long start = SystemClock.uptimeMillis();
			// The wait repeats until the slot status changes, the reader is force-closed or the
			// time runs out; a powered-on slot yields 0 even if the wait ran out.
			synchronized (this) {
				boolean bTimeout = false;
				try {
					int startStatus = mStatus;
					// The loop ends on any status change, not only on power-on; for example a
					// removal sets the powered-off status and yields the power-off code.
					while(mStatus == startStatus && mStatus != STATUS_POWERONED && !mbForceClosed) {
						if(timeout == Constants.WAIT_INFINITE) {
							wait(Constants.getWaitInMs(timeout));
							continue;
						}
						long now = SystemClock.uptimeMillis();
						if((now - start) >= timeout) {
							bTimeout = true;
							break;
						}
						// Waits only the time left: with a timeout of 3000 ms and a wake-up at
						// 1200 ms with no change, the next wait is 1800 ms.
						wait(timeout - (now - start));
					}
				} catch (Exception e) {
				}
				int nResult = 0;
				// The timeout check comes first, then powered off, then force-closed or closed;
				// any other changed status yields 0.
				if(mStatus != STATUS_POWERONED) {
					if(bTimeout)
						nResult = -134217729;
					else if(mStatus == STATUS_POWEROFFED)
						nResult = -167772161;
					else if(mbForceClosed || mStatus == STATUS_CLOSED)
						nResult = -150994945;
				}
				return nResult;
			}
		}
		
		/**
		 * Waiters are woken on every call, but the listener hears only real changes: 1 for powered
		 * on, 2 for any other status.
		 */
		public int setStatus(int status) {
			boolean bChanged = false;
			if(status != mStatus)
				bChanged = true;
			mStatus = status;
			synchronized (this) {
				notifyAll();
			}	
			if(bChanged && listener != null){
				int newStatus = (mStatus == STATUS_POWERONED) ? 1 : 2;
				try {
					listener.notify(nSlotIndex, newStatus);
				} catch (Exception e) {
				}
			}
			return 0;
		}
		
		/**
		 * Raising the reader-wide force-closed flag ends the waits of every open slot, not only
		 * this one, and makes waitForCard return the force-closed value.
		 */
		public void close() {
			boolean bPowerOff = (mStatus == STATUS_POWERONED);
			closeDirectly(nHandle, bPowerOff);
			nSlotIndex = -1;
			nHandle = -1;
			listener = null;
			mStatus = STATUS_CLOSED;
			mbForceClosed = true;
			slotInfo = null;
			if(powerOnATR != null)
				powerOnATR.destroy();
			powerOnATR = null;
			synchronized (this) {
				notifyAll();
			}
		}
	}
}
