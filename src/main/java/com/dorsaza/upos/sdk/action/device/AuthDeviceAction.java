/*
 * Asks the bound device service for data under a given key and returns it as a map with the single
 * key AUTHDATA. A RemoteException is logged and rethrown as CallServiceException. MainAction.init
 * and a login must already have set up the service.
 */
package com.dorsaza.upos.sdk.action.device;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.dorsaza.upos.sdk.action.Action;
import com.dorsaza.upos.sdk.exception.CallServiceException;

import java.util.HashMap;
import java.util.Map;

/**
 * 读取Auth数据
 */
public class AuthDeviceAction extends Action {
    private static final String TAG = "AuthDeviceAction";
    private String authKey = null;

    public AuthDeviceAction(String authKey) {
        this.authKey = authKey;
    }

    @Override
    public void execute(String action) throws CallServiceException {
        Bundle param = null;
        try {
            param = MainAction.getInstance().getService().getParam(authKey);
        } catch (RemoteException e) {
            Log.e(TAG, "AuthDeviceAction with remote exception", e);
            throw new CallServiceException();
        }
        // A null bundle leaves mRet as it was. A missing AUTHDATA value becomes an empty string,
        // so the map never holds null.
        if (param != null) {
            Map<String, String> map = new HashMap<String, String>();
            String authData = param.getString("AUTHDATA");
            if (authData == null) {
                map.put("AUTHDATA", "");
            } else {
                map.put("AUTHDATA", authData);
            }
            mRet = map;
        }
    }
}
