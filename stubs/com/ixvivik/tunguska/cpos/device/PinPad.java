package com.ixvivik.tunguska.cpos.device;


/** Stand-in for the CPOS SDK Device type PinPad (missing from the sources), with the operations PinPadImpl implements. */
public abstract class PinPad extends Device {
    public PinPad() {
        mType = Device.TYPE_PINPAD;
    }

    /** The permission that guards each key index. */
    public static final String[] PERMISSION_ACCESS_KEYINDEX_ARRAY = new String[16];

    static {
        for (int i = 0; i < PERMISSION_ACCESS_KEYINDEX_ARRAY.length; i++) {
            PERMISSION_ACCESS_KEYINDEX_ARRAY[i] = "android.permission.CLOUDPOS_PIN_KEYINDEX_" + i;
        }
    }

    public abstract int updateUserKey(final int keyIndex, final int KeyUsage, final byte[] data);

    public abstract int updateMasterKey(final int keyIndex, final byte[] data, final byte[] cekData);

    public abstract int encryptData(final byte[] srcData, final byte[] outData);

    public abstract int calculateMac(final byte[] inputData, final int encryptMode, final byte[] outputMac);

    public abstract int calculatePinBlock(final byte[] inputPIN, final byte[] secondaryData, final int PANLen, final int algID);

    public abstract int showText(final int imgIndex, final byte[] text, final boolean clean);

    public abstract int setPinLength(final int maxPinLen, final int stypeOfEnter);

    public abstract int selectKey(final int keyType, final int masterKeyIndex, final int lmkIndex, final int keyUsage);

    public abstract byte[] getSerialNo();

    public abstract int open();
}
