/*
 * Forwards EMV operations to a remote IEmvKernel obtained from the device manager, turning failed
 * remote calls into default return values. initialize stores the app's Handler and registers a
 * listener stub; kernel callbacks arrive on binder threads and are reposted to that Handler as
 * messages, with Integer.MAX_VALUE as the what code for process events and 1879048191 for card
 * events. Card events also wake a thread blocked in waitForCard through this object's monitor.
 * closeReader and close set a force-closed flag once no reader is open and wake waiters, so a
 * pending waitForCard returns the closed code; initialize clears the flag again.
 */
package com.ixvivik.tunguska.cpos.device.impl;

import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.ixvivik.tunguska.cpos.device.CPosEmvInterface;
import com.ixvivik.tunguska.cpos.device.Constants;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IEmvKernel;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IEmvKernelListener;

public class CPosEmvInterfaceImpl extends CPosEmvInterface {
	private static final String TAG = CPosEmvInterfaceImpl.class.getSimpleName();
	/**
	 * Set once every reader is closed; makes waitForCard return -150994945 until initialize resets
	 * it.
	 */
	protected boolean mbForceClosed = false;
	protected int mStatus = -1;
	private boolean mbSmartCardReaderOpened = false;
	private boolean mbContactlessCardReaderOpened = false;
	/**
	 * Last card event from the kernel, -1 at start; waitForCard treats 0 as an event that arrived
	 * before it waited, and writes 1 to mark an event consumed.
	 */
	private int mCardEvent = -1;
	private IEmvKernel mIEmvKernel;
	private DeviceManagerImpl mHolder;
	private EmvKernelListener mIEmvKernelListener;
	private Handler mMyHandler;
	private byte mKernelType;

	private class EmvKernelListener extends IEmvKernelListener.Stub {
		@Override
		public void emvCallback(byte[] param) throws RemoteException {
			// param must hold at least two bytes: the first becomes the status and the second the
			// error code, each sign-extended from byte to int, so 0xFF arrives as -1.
			postEmvProcessEvent(param[0], param[1]);
		}

		@Override
		public void emvCardEventCallback(int event) throws RemoteException {
			synchronized (CPosEmvInterfaceImpl.this) {
				try {
					mCardEvent = event;
					// notify wakes one thread waiting in waitForCard; it must run while holding
					// this object's monitor, as Object.notify requires.
					CPosEmvInterfaceImpl.this.notify();
					postCardEvent(event);
				} catch (Exception e) {
				}
			}
		}
	}

	private void postEmvProcessEvent(int emvStatus, int errorCode) {
		if (mMyHandler == null) {
			Log.e(TAG, "Missed one emv message-status=" + emvStatus + " code=" + errorCode);
		} else {
			// The status goes into arg1 and the error code into arg2 of the posted message.
			Message processMsg = Message.obtain(mMyHandler, Integer.MAX_VALUE, emvStatus, errorCode);
			mMyHandler.sendMessage(processMsg);
		}
	}

	private void postCardEvent(int cardEvent) {
		if (mMyHandler == null) {
			Log.e(TAG, "Missed one emv card event =" + cardEvent);
		} else {
			// Card events carry the event in arg1 and 0 in arg2, under a different what code so
			// the handler can tell the two kinds apart.
			Message cardMsg = Message.obtain(mMyHandler, 1879048191, cardEvent, 0);
			mMyHandler.sendMessage(cardMsg);
		}
	}

	public CPosEmvInterfaceImpl(DeviceManagerImpl device) {
		this.mHolder = device;
		// The listener stub is created once here and handed to the kernel again on every
		// initialize.
		mIEmvKernel = IEmvKernel.Stub.asInterface(device.getEmvKernelInterface());
		mIEmvKernelListener = new EmvKernelListener();
	}

	@Override
	public int openReaders(int mode) {
		int result = -1;
		try {
			// Mode 0 marks both readers open, 1 only the smart card reader, 2 only the contactless
			// one; any other mode leaves the flags unchanged but is still passed to the kernel.
			if (mode == 0) {
				mbContactlessCardReaderOpened = true;
				mbSmartCardReaderOpened = true;
			} else if (mode == 1) {
				mbSmartCardReaderOpened = true;
				mbContactlessCardReaderOpened = false;
			} else if (mode == 2) {
				mbSmartCardReaderOpened = false;
				mbContactlessCardReaderOpened = true;
			}
			result = mIEmvKernel.openReaders(mode);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int setTransAmount(String amount) {
		// Builds a zero-terminated copy of amount.length() bytes of the string's default-charset
		// encoding; for example "12" becomes {'1','2',0}, and "" becomes the single byte {0}.
		byte[] amountArray = new byte[amount.length() + 1];
		if (amount.length() != 0) {
			System.arraycopy(amount.getBytes(), 0, amountArray, 0, amount.length());
		}
		amountArray[amountArray.length - 1] = 0;
		// Returns the kernel's answer.
		return setTransAmount(amountArray);
	}

	@Override
	public int setOtherAmount(String amount) {
		// Same zero-terminated conversion as setTransAmount(String).
		byte[] amountArray = new byte[amount.length() + 1];
		if (amount.length() != 0) {
			System.arraycopy(amount.getBytes(), 0, amountArray, 0, amount.length());
		}
		amountArray[amountArray.length - 1] = 0;
		return setOtherAmount(amountArray);
	}

	@Override
	public int waitForCard(int timeout) {

		int result = 0;
		long startTime = SystemClock.uptimeMillis();
		// Returns -150994945 if the readers were force-closed before or during the wait,
		// -134217729 on timeout, and otherwise the kernel's card type.
		synchronized (this) {
			if (mbForceClosed)
				return -150994945;

			// An event that arrived before this call is consumed at once, without waiting.
			if (mCardEvent == 0) {// in case app wait after card event
				mCardEvent = 1;
				return getCardType();
			}
			try {
				// wait releases the monitor, so emvCardEventCallback and closeReader can enter and
				// notify this thread.
				wait(Constants.getWaitInMs(timeout));
				long endTime = SystemClock.uptimeMillis();
				if (timeout == Constants.WAIT_INFINITE)
					result = 0;
				else {
					// The timeout is inferred from elapsed time: with a timeout of 5000, waking
					// after 1200 ms gives 0 (an event), while waking after 5000 ms gives 1.
					if ((endTime - startTime) < timeout)
						result = 0;
					else
						result = 1;
				}
			} catch (Exception e) {
				result = 0;// cancel
			}
			if (mbForceClosed)
				return -150994945;
			// Marks the event consumed so the next call waits again instead of returning at once.
			mCardEvent = 1;
		}
		// a non-zero result means the wait timed out
		if (result != 0)
			return -134217729;
		return getCardType();
	}

	@Override
	public void closeReader(int mode) {
		try {
			// Any pending card event is discarded before the kernel call.
			mCardEvent = 1;
			mIEmvKernel.closeReader(mode);
		} catch (Exception e) {
		} finally {
			// The flag updates run in finally, so they happen even when the kernel call throws;
			// notifyAll wakes every waiter, and each then returns the closed code if no reader
			// remains open.
			synchronized (this) {
				if (mode == 0) {
					mbSmartCardReaderOpened = false;
					mbContactlessCardReaderOpened = false;
				} else if (mode == 1) {
					mbSmartCardReaderOpened = false;
				} else if (mode == 2) {
					mbContactlessCardReaderOpened = false;
				}
				// For example, after openReaders(0), closeReader(1) leaves the contactless reader
				// open and does not force-close; a later closeReader(2) does.
				if (mbContactlessCardReaderOpened == false && mbSmartCardReaderOpened == false)
					mbForceClosed = true;
				notifyAll();
			}
		}
	}

	@Override
	public int getCardType() {
		int result = -1;
		try {
			result = mIEmvKernel.getCardType();
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Like most wrappers below, this returns -1 when the remote call throws, because the exception
	 * is swallowed.
	 */
	@Override
	public int getCardATR(byte[] atr) {
		int result = -1;
		try {
			result = mIEmvKernel.getCardATR(atr);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int transmit(byte[] cmdApdu, byte[] respApdu) {
		int result = -1;
		try {
			result = mIEmvKernel.transmit(cmdApdu, respApdu);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public void initialize(Handler handler) {
		try {
			// Clearing the flag lets waitForCard work again after a close; the handler is stored
			// before the kernel gets the listener, so early callbacks are posted rather than
			// logged as missed.
			mbForceClosed = false;
			mMyHandler = handler;
			mIEmvKernel.initialize(mIEmvKernelListener);
		} catch (Exception e) {
		}
	}

	@Override
	public int isTagPresent(int tag) {
		int result = -1;
		try {
			result = mIEmvKernel.isTagPresent(tag);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int getTagData(int tag, byte[] value) {
		int result = -1;
		try {
			result = mIEmvKernel.getTagData(tag, value);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int getTagListData(int[] tagList, int length, byte[] value) {
		int result = -1;
		try {
			result = mIEmvKernel.getTagListData(tagList, length, value);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int setTagData(int tag, byte[] value) {
		int result = -1;
		try {
			result = mIEmvKernel.setTagData(tag, value);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int preprocessQPBOC() {
		int result = -1;
		try {
			result = mIEmvKernel.preprocessQPBOC();
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public void transInitialize() {
		try {
			mIEmvKernel.transInitialize();
		} catch (Exception e) {
		}
	}

	@Override
	public String getVersionString() {
		// Returns null if the remote call fails.
		String result = null;
		try {
			result = mIEmvKernel.getVersionString();
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int setTransAmount(byte[] transAmount) {
		int result = -1;
		try {
			result = mIEmvKernel.setTransAmount(transAmount);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int setOtherAmount(byte[] otherAmount) {
		int result = -1;
		try {
			result = mIEmvKernel.setOtherAmount(otherAmount);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int setTransType(byte transType) {
		int result = -1;
		try {
			result = mIEmvKernel.setTransType(transType);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int setKernelType(byte kernelType) {
		int result = -1;
		try {
			// The cached type changes only when the kernel accepts it with 0; getKernelType
			// returns the cache without a remote call.
			result = mIEmvKernel.setKernelType(kernelType);
			if (result == 0)
				mKernelType = kernelType;
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public byte getKernelType() {
		return mKernelType;
	}

	@Override
	public int processNext() {
		int result = -1;
		try {
			result = mIEmvKernel.processNext();
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int isNeedAdvice() {
		// Unlike the other wrappers, a failed remote call here yields 0 rather than -1.
		int result = 0;
		try {
			result = mIEmvKernel.isNeedAdvice();
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int isNeedSignature() {
		int result = -1;
		try {
			result = mIEmvKernel.isNeedSignature();
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int setForceOnline(int forceOnineTag) {
		int result = -1;
		try {
			result = mIEmvKernel.setForceOnline(forceOnineTag);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int getCardRecord(byte[] cardRecord) {
		int result = -1;
		try {
			result = mIEmvKernel.getCardRecord(cardRecord);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int getCardCandidateList(byte[] cardCandidateList) {
		int result = -1;
		try {
			result = mIEmvKernel.getCardCandidateList(cardCandidateList);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int setCardCandidateListResult(int index) {
		int result = -1;
		try {
			result = mIEmvKernel.setCardCandidateListResult(index);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int setIdCheckResult(int checkResult) {
		int result = -1;
		try {
			result = mIEmvKernel.setIdCheckResult(checkResult);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int setOnlinePinEntered(int isEntered) {
		int result = -1;
		try {
			result = mIEmvKernel.setOnlinePinEntered(isEntered);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int setPinByPassConfirmed(int isConfirmed) {
		int result = -1;
		try {
			result = mIEmvKernel.setPinByPassConfirmed(isConfirmed);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int setOnlineResult(int onlineResult, byte[] onlineResponce, byte[] issuerScript) {
		int result = -1;
		try {
			result = mIEmvKernel.setOnlineResult(onlineResult, onlineResponce, issuerScript);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int clearAidParam() {
		int result = -1;
		try {
			result = mIEmvKernel.clearAidParam();
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int addAidParam(byte[] aidParam) {
		int result = -1;
		try {
			result = mIEmvKernel.addAidParam(aidParam);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int clearCAPKParam() {
		int result = -1;
		try {
			result = mIEmvKernel.clearCAPKParam();
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int addCAPKParam(byte[] capkParam) {
		int result = -1;
		try {
			result = mIEmvKernel.addCAPKParam(capkParam);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int setTerminalParam(byte[] terminalParam) {
		int result = -1;
		try {
			result = mIEmvKernel.setTerminalParam(terminalParam);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int clearExceptionFile() {
		// Returns the kernel's result, or -1 if the remote call fails.
		int result = -1;
		try {
			result = mIEmvKernel.clearExceptionFile();
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int addExceptionFile(byte[] exceptionFile) {
		int result = -1;
		try {
			result = mIEmvKernel.addExceptionFile(exceptionFile);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int clearRevokedCert() {
		int result = -1;
		try {
			result = mIEmvKernel.clearRevokedCert();
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int addRevokedCert(byte[] revokedCert) {
		int result = -1;
		try {
			result = mIEmvKernel.addRevokedCert(revokedCert);
		} catch (Exception e) {
		}
		return result;
	}

	@Override
	public int close() {
		int result = -1;
		try {
			// closeReader(0) sets the force-closed flag and wakes any waiter before the kernel
			// session is closed; setting mKernelType to -1 resets the cached type.
			closeReader(0);
			// With the handler cleared, late kernel callbacks are logged as missed instead of
			// posted.
			mMyHandler = null;
			mCardEvent = 1;
			mKernelType = -1;
			result = mIEmvKernel.close();
		} catch (Exception e) {

		}
		return result;
	}
}
