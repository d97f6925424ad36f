/*
 * Gives the memory protection flags used when mapping the frame region: the OS PROT_READ and
 * PROT_WRITE constants on API level 21 and up, and fixed values 1 and 2 below that.
 */
package com.alipay.iot.bpaas.api.utils.largeChannel;

import android.os.Build;
import android.system.OsConstants;

public class MemoryProtection {
    public static final int READ_PROT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? OsConstants.PROT_READ : 1;
    public static final int WRITE_PROT = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? OsConstants.PROT_WRITE : 2;
}
