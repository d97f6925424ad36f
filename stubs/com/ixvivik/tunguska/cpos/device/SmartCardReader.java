package com.ixvivik.tunguska.cpos.device;

import com.ixvivik.tunguska.cpos.device.protocol.ATR;

/** Stand-in for the CPOS SDK Device type SmartCardReader (missing from the sources), with the operations SmartCardReaderImpl implements. */
public abstract class SmartCardReader extends Device {
    public SmartCardReader() {
        mType = Device.TYPE_SMARTCARDREADER;
    }

    /** Told of each card state change in a slot. */
    public interface SCReaderListener {
        void notify(int slotIndex, int status);
    }

    public abstract ATR getATR();

    public abstract int transmit(int slotIndex,byte[] send, byte[] response);

    public abstract int setSlotInfo(int slotIndex,SmartCardSlotInfo info);

    public abstract int isCardReady(int slotIndex);

    public abstract int queryMaxSlotNumber();

    public abstract int waitForCard(int slotIndex, int timeout);

    public abstract int open(int slotIndex,SCReaderListener lis);

    public abstract int close(int slotIndex);

    public abstract SmartCardSlotInfo getSlotInfo(int slotIndex);

    public abstract int[] getOpenedSlotIndexes();
}
