/*
 * Reads the device info bundle from the service and returns a map with one entry per ModuleEnum
 * value. Each entry is keyed by the enum and read from the bundle under the enum's toString().
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;
import com.dorsaza.upos.sdk.system.ModuleEnum;

import java.util.HashMap;
import java.util.Map;

public class ReadDeviceInfoAction extends Action {
    private static final String TAG = "ReadSNAction";

    @Override
    public void execute(String action) throws CallServiceException {
        Bundle deviceInfo = null;
        try {
            deviceInfo = MainAction.getInstance().getService().getDeviceInfo();
        } catch (RemoteException e) {
            Log.e(TAG, "getdevinfo with remote exception", e);
            throw new CallServiceException();
        }
        // A null bundle leaves mRet unchanged.
        if (deviceInfo != null) {
            Map<ModuleEnum, String> map = new HashMap<ModuleEnum, String>();
            for (ModuleEnum devEnum : ModuleEnum.values()) {
                // SDK_VER is not read from the bundle; its value is fixed to "2.0.1". Keys that
                // are absent from the bundle map to null.
                if (devEnum == ModuleEnum.SDK_VER) {
                    map.put(devEnum, "2.0.1");
                } else {
                    String key = devEnum.toString();
                    map.put(devEnum, deviceInfo.getString(key));
                }
            }
            mRet = map;
        }
    }
}
