/*
 * Drives a cash drawer through a binder interface and keeps its open and closed status under this
 * object's lock. Opening again while the status is 240 or 241 returns 0 without another remote
 * call. Remote exceptions surface as -1, and popup forwards the remote result unchanged.
 */
package com.ixvivik.tunguska.cpos.device.impl;

import com.ixvivik.tunguska.cpos.device.MoneyBox;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IMoneyBox;

public class MoneyBoxImpl extends MoneyBox {
    private String TAG = "CPos" + MoneyBoxImpl.class.getSimpleName();

    private IMoneyBox mIMoneyBox;

    private DeviceManagerImpl mHolder;

    public MoneyBoxImpl(DeviceManagerImpl holder) {
        mHolder = holder;
        mIMoneyBox = IMoneyBox.Stub.asInterface(holder.getDeviceBinderByType(mType));
    }

    @Override
    public int open() {
        synchronized (MoneyBoxImpl.this) {
            // Status 240 or 241 counts as already open, so a repeated open succeeds without
            // reaching the device.
            if ((mStatus == 240) || (mStatus == 241)) {
                return 0;
            }

            try {
                int rc = mIMoneyBox.open();
                // Status and the closed flag change only on a zero result; any other code is
                // returned as it is and leaves the status untouched.
                if (0 == rc) {
                    mStatus = 240;
                    mbForceClosed = false;
                }
                return rc;
            } catch (Exception e) {
                return -1;
            }
        }
    }

    @Override
    public int popup() {
        try {
            return mIMoneyBox.popup();
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int close(){
    	synchronized (MoneyBoxImpl.this) {
            try {
                mbForceClosed = true;
                // Set before the remote call, so the status reads 242 even when the remote close
                // throws.
                mStatus = 242;
                return mIMoneyBox.close();
            } catch (Exception e) {
                return -1;
            }
        }
    }

	@Override
	public int getStatus() {
		// The starting value is always overwritten inside the lock.
		int curStatus = 242;
		synchronized (MoneyBoxImpl.this) {
			curStatus = mStatus;
		}
		return curStatus;
	}
}
