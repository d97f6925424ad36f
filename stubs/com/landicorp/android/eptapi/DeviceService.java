package com.landicorp.android.eptapi;

import android.content.Context;

import com.landicorp.android.eptapi.exception.ReloginException;
import com.landicorp.android.eptapi.exception.RequestException;
import com.landicorp.android.eptapi.exception.ServiceOccupiedException;
import com.landicorp.android.eptapi.exception.UnsupportMultiProcess;

/** Stand-in for the Landi device service session (missing from the sources); a login while logged in is refused as the device would. */
public class DeviceService {
    private static boolean loggedIn;

    public static synchronized void login(Context context)
            throws ServiceOccupiedException, ReloginException, UnsupportMultiProcess, RequestException {
        if (loggedIn) {
            throw new ReloginException();
        }
        loggedIn = true;
    }

    public static synchronized void logout() {
        loggedIn = false;
    }

    /** Device calls are refused while logged out, as the device does. */
    public static synchronized void checkLogin() throws RequestException {
        if (!loggedIn) {
            throw new RequestException("device service not logged in");
        }
    }
}
