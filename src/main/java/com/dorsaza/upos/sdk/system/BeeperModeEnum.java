/*
 * Beeper modes that beep accepts, each mapped to a numeric code by toInt.
 */
package com.dorsaza.upos.sdk.system;

import com.dorsaza.upos.sdk.PrinterSdkProvider;

public enum BeeperModeEnum implements PrinterSdkProvider{

    NORMAL,
    SUCCESS,
    FAIL,
    INTERVAL,
    ERROR;

    public int toInt() {
        // NORMAL has no case and keeps the initial 0, so the codes run 0 to 4 in declaration
        // order.
        int ret = 0;
        switch (this) {
            case SUCCESS:
                ret = 1;
                break;
            case FAIL:
                ret = 2;
                break;
            case INTERVAL:
                ret = 3;
                break;
            case ERROR:
                ret = 4;
                break;
        }
        return ret;
    }
}
