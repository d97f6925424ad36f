/*
 * Forwards an app path, a package name and an installer name, in that order, to setInfo on the
 * service held by MainAction.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

public class InstallAppAction extends Action {
    private static final String TAG = "InstallAppAction";
    private String appPath = null;
    private String packageName = null;
    private String installerName = null;

    public InstallAppAction(String appPath, String packageName, String installerName) {
        this.appPath = appPath;
        this.packageName = packageName;
        this.installerName = installerName;
    }

    @Override
    public void execute(String action) throws CallServiceException {
        try {
            // The call sets no mRet, so success shows only as the absence of CallServiceException.
            // That exception replaces any RemoteException once it has been logged.
            MainAction.getInstance().getService().setInfo(appPath, packageName, installerName);
        } catch (RemoteException e) {
            Log.e(TAG, "installapp with remote exception", e);
            throw new CallServiceException();
        }
    }
}
