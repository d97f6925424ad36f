package com.ixvivik.tunguska.cpos.device;


/** Stand-in for the CPOS SDK device type MoneyBox (missing from the sources), with the operations MoneyBoxImpl implements. */
public abstract class MoneyBox extends Device {
    public MoneyBox() {
        mType = Device.TYPE_MONEYBOX;
    }

    public abstract int open();

    public abstract int popup();
}
