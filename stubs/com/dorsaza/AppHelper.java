package com.dorsaza;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the UMS payment app client (missing from the sources). callTrans starts the payment
 * app for a result (request code 1000) with the app name, transaction and its JSON data;
 * filterTransResult reads the answer the payment app returns.
 */
public class AppHelper {
    public static final int TRANS_REQUEST_CODE = 1000;
    public static final String ACTION_TRANS = "com.dorsaza.upos.action.TRANS";

    public static void callTrans(Activity activity, String appName, String transId, JSONObject transData) {
        Intent intent = new Intent(ACTION_TRANS);
        intent.putExtra("appName", appName);
        intent.putExtra("transId", transId);
        intent.putExtra("transData", transData.toString());
        activity.startActivityForResult(intent, TRANS_REQUEST_CODE);
    }

    /** The answer's "appName", "transId", "resultCode", "resultMsg" and "transData"; a null answer throws NullPointerException. */
    public static Map<String, String> filterTransResult(Intent data) {
        Map<String, String> result = new HashMap<>();
        for (String key : new String[]{"appName", "transId", "resultCode", "resultMsg", "transData"}) {
            Object value = data.getExtras().get(key);
            result.put(key, value == null ? null : String.valueOf(value));
        }
        return result;
    }
}
