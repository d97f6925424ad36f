package com.ixvivik.tunguska.cpos.device;

/** Stand-in for the CPOS SDK constants (missing from the sources): a timeout of WAIT_INFINITE waits forever. */
public class Constants {
    public static final int WAIT_INFINITE = -1;

    /** The timeout for Object.wait: 0 (forever) for WAIT_INFINITE, else the timeout itself. */
    public static long getWaitInMs(int timeout) {
        return timeout == WAIT_INFINITE ? 0 : timeout;
    }
}
