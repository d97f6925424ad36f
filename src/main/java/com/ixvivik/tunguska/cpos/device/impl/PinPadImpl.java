/*
 * Wraps a remote PIN pad and gates key updates and cryptographic calls behind Android permission
 * checks made through the holder. selectKey records the master key index after a successful remote
 * selection. encryptData, calculateMac and calculatePinBlock check permissions against that
 * recorded index, so calling them before a successful selectKey, or after close resets the index
 * to -1, returns -1 without reaching the device. Whether per-index permissions apply is decided
 * once, in the constructor. Remote exceptions become -1, or null for the serial number.
 */
package com.ixvivik.tunguska.cpos.device.impl;

import android.util.Log;

import com.ixvivik.tunguska.cpos.device.PinPad;
import com.ixvivik.tunguska.cpos.device.impl.aidl.IPinPad;

public class PinPadImpl extends PinPad {
    private String TAG = "CPos" + PinPadImpl.class.getSimpleName();

    private IPinPad mIPinPad;

    /**
     * Decides which branch permissionBaseCheck takes on every call.
     */
    private boolean mbSpecifiedIndex; // cached at construction

    /**
     * Written by selectKey outside any lock and by close inside it; volatile lets the crypto calls
     * on other threads see the latest value.
     */
    private volatile int mCurrentMasterKeyIndex = -1;

    private DeviceManagerImpl mHolder;

    public PinPadImpl(DeviceManagerImpl holder) {
        mHolder = holder;
        mIPinPad = IPinPad.Stub.asInterface(holder.getDeviceBinderByType(mType));
        mbSpecifiedIndex = mHolder.checkPermssions(true, "android.permission.CLOUDPOS_PINPAD_ACCESS_SPECIFIED_KEYINDEX");
    }

    /**
     * Index -1, meaning no key has been selected, fails at once. With mbSpecifiedIndex set, an
     * index passes only when its entry in PERMISSION_ACCESS_KEYINDEX_ARRAY is granted. An index
     * outside that array throws, and every caller catches that and returns -1.
     */
    private boolean permissionBaseCheck(final int keyIndex) {
        if (keyIndex == -1) {
            return false;
        }

        if (mbSpecifiedIndex) {
            if (!mHolder.checkPermssions(true, PERMISSION_ACCESS_KEYINDEX_ARRAY[keyIndex])) {
                Log.e(TAG, "No " + PERMISSION_ACCESS_KEYINDEX_ARRAY[keyIndex] + " is granted");
                return false;
            } else {
                return true;
            }
        } else {
            if (mHolder.checkPermssions(true, PERMISSION_ACCESS_KEYINDEX_ARRAY[keyIndex])) {
                Log.e(TAG, "No android.permission.CLOUDPOS_PINPAD_ACCESS_SPECIFIED_KEYINDEX is granted");
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int updateUserKey(final int keyIndex, final int KeyUsage, final byte[] data) {
        try {
            // The index check runs first, so an unpermitted index skips the holder's check of the
            // two named permissions.
            if (permissionBaseCheck(keyIndex)
                    && (mHolder.checkPermssions(false, "android.permission.CLOUDPOS_PINPAD_UPDATE_USERKEY",
                    "android.permission.CLOUDPOS_PIN_UPDATE_USER_KEY"))) {
                return mIPinPad.pinpadUpdateUserKey(keyIndex, KeyUsage, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int updateMasterKey(final int keyIndex, final byte[] data, final byte[] cekData) {
        try {
            if (permissionBaseCheck(keyIndex)
                    && (mHolder.checkPermssions(false, "android.permission.CLOUDPOS_PINPAD_UPDATE_MASTERKEY",
                    "android.permission.CLOUDPOS_PIN_UPDATE_MASTER_KEY"))) {
                return mIPinPad.pinpadUpdateMasterKey(keyIndex, data, cekData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int encryptData(final byte[] srcData, final byte[] outData) {
        try {
            // Uses the index recorded by selectKey rather than a parameter, so key selection must
            // come first.
            if (permissionBaseCheck(mCurrentMasterKeyIndex)
                    && (mHolder.checkPermssions(false, "android.permission.CLOUDPOS_PINPAD_ENCRYPT_DATA",
                    "android.permission.CLOUDPOS_PIN_ENCRYPT_DATA"))) {
                return mIPinPad.pinpadEncryptString(srcData, outData);
            }
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int calculateMac(final byte[] inputData, final int encryptMode, final byte[] outputMac) {
        try {
            if (permissionBaseCheck(mCurrentMasterKeyIndex)
                    && (mHolder.checkPermssions(false, "android.permission.CLOUDPOS_PINPAD_GET_MAC",
                    "android.permission.CLOUDPOS_PIN_MAC"))) {
                return mIPinPad.pinpadCalculateMac(inputData, encryptMode, outputMac);
            }
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int calculatePinBlock(final byte[] inputPIN, final byte[] secondaryData,
                                  final int PANLen, final int algID) {
        try {
            if (permissionBaseCheck(mCurrentMasterKeyIndex)
                    && (mHolder.checkPermssions(false, "android.permission.CLOUDPOS_PINPAD_GET_PINBLOCK",
                    "android.permission.CLOUDPOS_PIN_GET_PIN_BLOCK"))) {
                return mIPinPad.pinpadCalculatePinBlock(inputPIN, secondaryData, PANLen, algID);
            }
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int showText(final int imgIndex, final byte[] text, final boolean clean) {
        // A null text is rejected before any remote call.
        if (null == text)
        	return -1;

        try {
        	final int cleanFlag = clean ? 1 : 0;
        	// Only whether imgIndex is zero reaches the device: 5 and 1 both send 1.
        	final int indexFlag = (imgIndex != 0) ? 1 : 0;
            return mIPinPad.pinpadShowText(indexFlag, text, cleanFlag);
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int setPinLength(final int maxPinLen, final int stypeOfEnter) {
        try {
            // Out-of-range values are replaced rather than rejected: maxPinLen 0 to 11 is kept and
            // anything else becomes 6 (12 gives 6, -1 gives 6); an entry style of 0 or 1 is kept,
            // anything else becomes 0.
            final int actualMaxPINLen = ((maxPinLen >= 0) && (maxPinLen < 12)) ? maxPinLen : 6;
            final int actualStypeOfEnter = ((stypeOfEnter <= 1) && (stypeOfEnter >= 0)) ? stypeOfEnter : 0;
            return mIPinPad.pinpadSetPinLength(actualMaxPINLen, actualStypeOfEnter);
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int selectKey(final int keyType, final int masterKeyIndex,
                         final int lmkIndex, final int keyUsage) {
        try {
            if (permissionBaseCheck(masterKeyIndex)) {
                // The index is recorded only on a non-negative result, so a failed selection
                // leaves the earlier key in use for later crypto calls.
                final int retError = mIPinPad.pinpadSelectKey(keyType, masterKeyIndex, lmkIndex, keyUsage);
                if (retError >= 0) {
                    mCurrentMasterKeyIndex = masterKeyIndex;
                }
                return retError;
            }
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public byte[] getSerialNo() {
        byte[] outData = null;
        try {
            byte[] tmpBuf = new byte[512];
            // Copies into a 512-byte buffer; a length of 0 or less gives null, the same as an
            // exception.
            int length = mIPinPad.pinpadGetSerialNo(tmpBuf);
            if (length > 0) {
                outData = new byte[length];
                System.arraycopy(tmpBuf, 0, outData, 0, length);
            }
        } catch (Exception e) {
        }
        return outData;
    }

    @Override
    public int open() {
        synchronized (PinPadImpl.this) {
            // Status 240 or 241 counts as already open, so the remote open is not repeated.
            if ((mStatus == 240) || (mStatus == 241)) {
                return 0;
            }

            try {
                int rc = mIPinPad.open();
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
    public int close() {
        try {
            synchronized (PinPadImpl.this) {
                mbForceClosed = true;
                mStatus = 242;
                // Reset so the crypto calls fail the index check until selectKey succeeds again.
                mCurrentMasterKeyIndex = -1;
                return mIPinPad.close();
            }
        } catch (Exception e) {
        }
        return -1;
    }

    @Override
    public int getStatus() {
        synchronized (PinPadImpl.this) {
            return mStatus;
        }
    }
}
