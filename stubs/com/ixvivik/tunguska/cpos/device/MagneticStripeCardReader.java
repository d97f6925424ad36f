package com.ixvivik.tunguska.cpos.device;


/** Stand-in for the CPOS SDK device type MagneticStripeCardReader (missing from the sources), with the operations MagStripeCardReaderImpl implements. */
public abstract class MagneticStripeCardReader extends Device {
    public MagneticStripeCardReader() {
        mType = Device.TYPE_MAGSTRIPECARDREADER;
    }

    public abstract int open();

    public abstract byte[] getTrackData(int trackIndex);

    public abstract int waitForCard(int timeout);

    public abstract int getTrackDataLength(int trackIndex);

    public abstract int getTrackError(int trackIndex);
}
