/*
 * Bridges a magnetic stripe reader, reached through a binder interface, to the framework's reader
 * API. Remote exceptions become -1 or null, and remote lengths become copied byte arrays. A card
 * arrival comes in as a callback on the inner listener, which wakes a thread blocked in
 * waitForCard through this object's monitor; close wakes it too. The flags mNeedWaitForCard and
 * mbNeedNewCard, guarded by that monitor, make a notification count only when a caller has asked
 * for a new card. mbForceClosed makes both a fresh wait and a woken wait return the closed code.
 */
package com.ixvivik.tunguska.cpos.device.impl;

import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.ixvivik.tunguska.cpos.device.Constants;
import com.ixvivik.tunguska.cpos.device.MagneticStripeCardReader;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IMagStripeCardReaderListener;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IMagneticStripeCardReader;

public class MagStripeCardReaderImpl extends MagneticStripeCardReader {

	private String TAG = "CPos" + MagStripeCardReaderImpl.class.getSimpleName();

	/**
	 * Remote reader proxy built from the binder the holder returns for this device type; every
	 * hardware call goes through it.
	 */
	private IMagneticStripeCardReader mIMStripeCardReader;
	private MagStripeCardReaderListener mListener = null;

	/**
	 * False once a card notification has arrived, so the next wait returns without blocking; each
	 * finished wait and each close set it back to true.
	 */
	private boolean mNeedWaitForCard = true;
	/**
	 * True only while a caller is inside waitForCard, so swipes between waits do not set
	 * mNeedWaitForCard.
	 */
	private boolean mbNeedNewCard = true;
	private int mLastAccessedTrackIndex = -1;

	private DeviceManagerImpl mHolder;

	public MagStripeCardReaderImpl(DeviceManagerImpl holder) {
		mHolder = holder;
		mIMStripeCardReader = IMagneticStripeCardReader.Stub
				.asInterface(holder.getDeviceBinderByType(mType));
		mListener = new MagStripeCardReaderListener();
	}

	@Override
	public int open() {
		int rc = -1;
		try {
			// Cleared before the remote call so that waitForCard stops returning the closed code
			// after a reopen.
			mbForceClosed = false;
			rc = mIMStripeCardReader.open(mListener);
		} catch (Exception e) {
			Log.e(TAG, "open failed " + e.getMessage());
			rc = -1;
		}
		return rc;
	}

	@Override
	public int close() {
		int rc = -1;
		try {
			mbForceClosed = true;
			mStatus = 242;
			rc = mIMStripeCardReader.close();
		} catch (Exception e) {
			Log.e(TAG, "close failed " + e.getMessage());
			rc = -1;
		} finally {
			// Runs even when the remote close throws, so a thread blocked in waitForCard always
			// wakes and then sees mbForceClosed.
			synchronized (MagStripeCardReaderImpl.this) {
				mNeedWaitForCard = true;
				notifyAll();
			}
		}
		return rc;
	}

	/**
	 * Valid indexes are 0, 1 and 2; any other index makes the track getters return null or -1
	 * without a remote call.
	 */
	private boolean isIndexInCorrectRange(int index) {
		return (index >= 0 && index <= 2) ? true : false;
	}

	@Override
	public byte[] getTrackData(int trackIndex) {
    	byte trackData[] = null;
    	
		if (isIndexInCorrectRange(trackIndex)) {
			synchronized (MagStripeCardReaderImpl.this) {
				try {
					// The remote call fills a fixed 256-byte buffer and returns the used length:
					// 40 gives a 40-byte copy, 0 gives an empty array, and a negative result gives
					// null. A length above 256 makes the copy throw, which also yields null.
					byte[] buf = new byte[256];
					int length = mIMStripeCardReader.get_track_data(trackIndex, buf);

					if (length >= 0) {
						trackData = new byte[length];
						System.arraycopy(buf, 0, trackData, 0, length);
					} else {
						trackData = null;
					}
				} catch (Exception e) {
					trackData = null;
				}
			}
		} 
		
		return trackData;
	}

	@Override
	public int waitForCard(int timeout) {
        // Start time on the uptime clock, compared after the wait to tell a timeout from a
        // wake-up.
        long startTs = SystemClock.uptimeMillis();
        boolean bTimeout = false;
        synchronized (MagStripeCardReaderImpl.this) {
        	// Refuses to wait at all after close, before touching any flag.
        	if (mbForceClosed) {
				return -150994945;
			}
        	
            mbNeedNewCard = true;
            try {
                // If a card already arrived for this waiter, the wait is skipped and the call
                // succeeds at once.
                if (mNeedWaitForCard) {
                    mStatus = 241;
                    wait(Constants.getWaitInMs(timeout));
                }
                long nowTs = SystemClock.uptimeMillis();
                // Example: with a timeout of 5000, a wait that ends after 5003 ms returns
                // -134217729, while a wake-up after 1200 ms returns 0; WAIT_INFINITE never counts
                // as a timeout.
                if ((timeout != Constants.WAIT_INFINITE) && ((nowTs - startTs) >= timeout)) {
                	bTimeout = true;
                } 
                // Re-arms both flags so the next call waits for a fresh card.
                mNeedWaitForCard = true;
                mbNeedNewCard = false;
                mStatus = 240;
            } catch (Exception e) {
            	// an interrupted wait is not reported as a timeout and leaves the state unchanged
            	bTimeout = false;
            }
        }
		// Checked again outside the lock so that a close which woke the wait wins over both
		// timeout and success.
		if (mbForceClosed) {
			return -150994945;
		} else
			return (bTimeout ? -134217729 : 0);
	}

	@Override
	public int getTrackDataLength(int trackIndex) {
		int length = -1;
		
		if (isIndexInCorrectRange(trackIndex)) {
			try {
				length = mIMStripeCardReader.get_track_data_length(trackIndex);
			} catch (Exception e) {
				Log.e(TAG, "close failed " + e.getMessage());
				length = -1;
			}
		} 
		
		return length;
	}

	@Override
	public int getTrackError(int trackIndex) {
		int error = -1;
		
		if (isIndexInCorrectRange(trackIndex)) {
			try {
				error = mIMStripeCardReader.get_track_error(trackIndex);
			} catch (Exception e) {
				Log.e(TAG, "close failed " + e.getMessage());
				error = -1;
			}
		} 
		
		return error;
	}

	@Override
	public int getStatus() {
        synchronized (MagStripeCardReaderImpl.this) {
            return mStatus;
        }
    }

	private class MagStripeCardReaderListener extends
			IMagStripeCardReaderListener.Stub {
		@Override
		public int magStripeCardNotify() throws RemoteException {
			// Called by the remote side on a binder thread, not on the thread that waits.
			Log.e(TAG, "magStripeCardNotify");
			synchronized (MagStripeCardReaderImpl.this) {
                // Only a pending waiter consumes the notification; notifyAll wakes every thread
                // waiting on this object.
                if (mbNeedNewCard) {
                    mNeedWaitForCard = false;
                    MagStripeCardReaderImpl.this.notifyAll();
                }
			}
			return 0;
		}
	}

}
