/*
 * Launches payment-terminal operations in another app by sending intents keyed by action strings
 * through startActivityForResult, with one static entry method per operation. Each entry method
 * checks that the caller holds the permission for that operation and confirms that some activity
 * resolves the action. It then fills defaults into the request's key-value map and appId, and
 * attaches the serialized request under an extra named after the operation, beside a
 * "request-cpos" extra holding that same name. Results return to the caller's onActivityResult
 * with the request code each method passes. A separate pair of methods keeps one merchant-info
 * broadcast receiver in a static field.
 */
package com.dalsalin.pay.sdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dalsalin.pay.sdk.config.MerchantConfig;
import com.dalsalin.pay.sdk.protocol.BaseRequest;
import com.dalsalin.pay.sdk.protocol.PreAuthCompleteRequest;
import com.dalsalin.pay.sdk.protocol.PreAuthCompleteVoidRequest;
import com.dalsalin.pay.sdk.protocol.PreAuthRequest;
import com.dalsalin.pay.sdk.protocol.PreAuthVoidRequest;
import com.dalsalin.pay.sdk.protocol.RefundRequest;
import com.dalsalin.pay.sdk.protocol.SaleRequest;
import com.dalsalin.pay.sdk.protocol.SaleVoidRequest;
import com.dalsalin.pay.sdk.protocol.TransPrintRequest;
import com.dalsalin.pay.sdk.protocol.TransQueryRequest;

import java.util.HashMap;

public class PayClient {

    /**
     * Log tag shared by every error this class logs.
     */
    public static final String TAG = "cpos-" + PayClient.class.getSimpleName();

    /**
     * The receiver currently held by registerMerchantInfoListener, or null when none is held;
     * being static, it is shared by every caller in the process.
     */
    private static BroadcastReceiver merchantConfigBr = null;

    /**
     * Returns 0 once the activity is started, and -1 when no activity handles the action or
     * startActivityForResult throws. A missing permission, a foreign appId or a failure in parse
     * throws instead, because those steps run outside the try. The request object is changed in
     * place by checkKvs and checkAppId.
     */
    public static int sale(Activity act, SaleRequest saleRequest) {
        checkPermission(act, "com.dalsalin.pay.permission.SALE");
        Intent intent = new Intent("com.dalsalin.pay.action.SALE");
        int ret = -1;
        // Resolving before touching the request means an unresolvable action returns -1 and leaves
        // the request unchanged.
        if (resolveIntent(intent, act) != 0) {
            Log.e(TAG, "Cannot resolve intent:" + intent.toString());
        } else {
            // Both fill-ins run before parse so that the defaulted APPName and appId become part
            // of the serialized payload.
            checkKvs(saleRequest, act);
            checkAppId(saleRequest, act);
            intent.putExtra("request-cpos", "sale");
            intent.putExtra("sale", SaleRequest.parse(saleRequest));
            try {
                // The result comes back carrying request code 4097; each operation uses its own
                // code so onActivityResult can tell them apart.
                act.startActivityForResult(intent, 4097);
                ret = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Same flow as sale, with the preauth action, extra key and request code 4102.
     */
    public static int preAuth(Activity act, PreAuthRequest req) {
        checkPermission(act, "com.dalsalin.pay.permission.PREAUTH");
        Intent intent = new Intent("com.dalsalin.pay.action.PREAUTH");
        int ret = -1;
        if (resolveIntent(intent, act) != 0) {
            Log.e(TAG, "Cannot resolve intent:" + intent.toString());
        } else {
            checkKvs(req, act);
            checkAppId(req, act);
            intent.putExtra("request-cpos", "preauth");
            intent.putExtra("preauth", PreAuthRequest.parse(req));
            try {
                act.startActivityForResult(intent, 4102);
                ret = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Same flow as sale, with request code 4104.
     */
    public static int preAuthComplete(Activity act, PreAuthCompleteRequest req) {
        checkPermission(act, "com.dalsalin.pay.permission.PREAUTHCOMPLETE");
        Intent intent = new Intent("com.dalsalin.pay.action.PREAUTHCOMPLETE");
        int ret = -1;
        if (resolveIntent(intent, act) != 0) {
            Log.e(TAG, "Cannot resolve intent:" + intent.toString());
        } else {
            if (null == req.getKvs()) {
                req.setKvs(new HashMap<>());
            }
            checkKvs(req, act);
            checkAppId(req, act);
            intent.putExtra("request-cpos", "preauthcomplete");
            intent.putExtra("preauthcomplete", PreAuthCompleteRequest.parse(req));
            try {
                act.startActivityForResult(intent, 4104);
                ret = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Unlike sale, parse runs inside the try here, so an exception while serializing is caught and
     * reported as -1 instead of propagating.
     */
    public static int saleVoid(Activity act, SaleVoidRequest saleVoidRequest) {
        checkPermission(act, "com.dalsalin.pay.permission.SALEVOID");
        Intent intent = new Intent("com.dalsalin.pay.action.SALEVOID");
        int ret = -1;
        if (resolveIntent(intent, act) != 0) {
            Log.e(TAG, "Cannot resolve intent:" + intent.toString());
        } else {
            checkKvs(saleVoidRequest, act);
            checkAppId(saleVoidRequest, act);
            intent.putExtra("request-cpos", "salevoid");
            try {
                intent.putExtra("salevoid", SaleVoidRequest.parse(saleVoidRequest));
                act.startActivityForResult(intent, 4098);
                ret = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Same flow as saleVoid: serialization errors are caught and yield -1, and the result arrives
     * with code 4103.
     */
    public static int preAuthVoid(Activity act, PreAuthVoidRequest saleVoidRequest) {
        checkPermission(act, "com.dalsalin.pay.permission.PREAUTHVOID");
        Intent intent = new Intent("com.dalsalin.pay.action.PREAUTHVOID");
        int ret = -1;
        if (resolveIntent(intent, act) != 0) {
            Log.e(TAG, "Cannot resolve intent:" + intent.toString());
        } else {
            checkKvs(saleVoidRequest, act);
            checkAppId(saleVoidRequest, act);
            intent.putExtra("request-cpos", "preauthvoid");
            try {
                intent.putExtra("preauthvoid", PreAuthVoidRequest.parse(saleVoidRequest));
                act.startActivityForResult(intent, 4103);
                ret = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Same flow as saleVoid, with request code 4105.
     */
    public static int preAuthCompleteVoid(Activity act, PreAuthCompleteVoidRequest saleVoidRequest) {
        checkPermission(act, "com.dalsalin.pay.permission.PREAUTHCOMPLETEVOID");
        Intent intent = new Intent("com.dalsalin.pay.action.PREAUTHCOMPLETEVOID");
        int ret = -1;
        if (resolveIntent(intent, act) != 0) {
            Log.e(TAG, "Cannot resolve intent:" + intent.toString());
        } else {
            checkKvs(saleVoidRequest, act);
            checkAppId(saleVoidRequest, act);
            intent.putExtra("request-cpos", "preauthcompletevoid");
            try {
                intent.putExtra("preauthcompletevoid", PreAuthCompleteVoidRequest.parse(saleVoidRequest));
                act.startActivityForResult(intent, 4105);
                ret = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Same flow as sale, with request code 4099; parse runs outside the try, so its exceptions
     * propagate.
     */
    public static int refund(Activity act, RefundRequest refundRequest) {
        checkPermission(act, "com.dalsalin.pay.permission.REFUND");
        Intent intent = new Intent("com.dalsalin.pay.action.REFUND");
        int ret = -1;
        if (resolveIntent(intent, act) != 0) {
            Log.e(TAG, "Cannot resolve intent:" + intent.toString());
        } else {
            checkKvs(refundRequest, act);
            checkAppId(refundRequest, act);
            intent.putExtra("request-cpos", "refund");
            intent.putExtra("refund", RefundRequest.parse(refundRequest));
            try {
                act.startActivityForResult(intent, 4099);
                ret = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Same flow as sale, with request code 4100.
     */
    public static int transQuery(Activity act, TransQueryRequest transQueryRequest) {
        checkPermission(act, "com.dalsalin.pay.permission.TRANSQUERY");
        Intent intent = new Intent("com.dalsalin.pay.action.TRANSQUERY");
        int ret = -1;
        if (resolveIntent(intent, act) != 0) {
            Log.e(TAG, "Cannot resolve intent:" + intent.toString());
        } else {
            checkKvs(transQueryRequest, act);
            checkAppId(transQueryRequest, act);
            intent.putExtra("request-cpos", "transquery");
            intent.putExtra("transquery", TransQueryRequest.parse(transQueryRequest));
            try {
                act.startActivityForResult(intent, 4100);
                ret = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Same flow as sale, with request code 4101.
     */
    public static int transPrint(Activity act, TransPrintRequest transPrintRequest) {
        checkPermission(act, "com.dalsalin.pay.permission.TRANSPRINT");
        Intent intent = new Intent("com.dalsalin.pay.action.TRANSPRINT");
        int ret = -1;
        if (resolveIntent(intent, act) != 0) {
            Log.e(TAG, "Cannot resolve intent:" + intent.toString());
        } else {
            checkKvs(transPrintRequest, act);
            checkAppId(transPrintRequest, act);
            intent.putExtra("request-cpos", "transprint");
            intent.putExtra("transprint", TransPrintRequest.parse(transPrintRequest));
            try {
                act.startActivityForResult(intent, 4101);
                ret = 0;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Takes no request object, so no key-value or appId defaults are applied. Only the permission
     * and resolve checks guard the launch, and the result arrives with request code 4352.
     */
    public static int getMerchantInfo(Activity act) {
        checkPermission(act, "com.dalsalin.pay.permission.GETMERCHANTINFO");
        Intent intent = new Intent("com.dalsalin.pay.action.GETMERCHANTINFO");
        int ret = -1;
        if (resolveIntent(intent, act) != 0) {
            Log.e(TAG, "Cannot resolve intent:" + intent.toString());
        } else {
            try {
                act.startActivityForResult(intent, 4352);
                ret = 0;
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * This unregisters any previously stored receiver before storing the new one, so only the
     * latest receiver stays registered and can be removed by unreisgerMerchantInfoListener.
     */
    public static MerchantConfig registerMerchantInfoListener(Context context, BroadcastReceiver merchantConfigBr) {
        // Checked before any receiver is touched, so a missing grant throws SecurityException and
        // leaves the stored receiver as it was.
        checkPermission(context, "com.dalsalin.pay.permission.GETMERCHANTINFO");
        IntentFilter intentFilter = new IntentFilter("com.dalsalin.pay.action.GETMERCHANTINFO");
        if (PayClient.merchantConfigBr != null) {
            try {
                // The previous receiver may have been registered on a different Context. That case
                // throws IllegalArgumentException, which is only logged so that the new receiver
                // still gets registered.
                context.unregisterReceiver(PayClient.merchantConfigBr);
            } catch (IllegalArgumentException e) {
                Log.w(TAG, "Previous merchant info receiver was not registered on this context");
            }
        }
        PayClient.merchantConfigBr = merchantConfigBr;
        // Passing SENDMERCHANTINFO as the broadcast permission means only senders holding it can
        // deliver to this receiver. The returned Intent is the current sticky broadcast matching
        // the filter, or null when there is none.
        Intent intent = context.registerReceiver(merchantConfigBr, intentFilter,
                "com.dalsalin.pay.permission.SENDMERCHANTINFO", null);
        // A config is returned only when a sticky broadcast already carries a merchantconfig
        // extra; otherwise the caller must wait for the receiver to fire.
        if (intent != null && intent.hasExtra("merchantconfig")) {
            return MerchantConfig.parse(intent.getStringExtra("merchantconfig"));
        } else {
            return null;
        }
    }

    /**
     * Must be given the Context the receiver was registered on. Without a stored receiver this
     * does nothing. The field is cleared only after unregisterReceiver returns, so an exception
     * from it leaves the field set.
     */
    public static void unreisgerMerchantInfoListener(Context context) {
        if (PayClient.merchantConfigBr != null) {
            context.unregisterReceiver(PayClient.merchantConfigBr);
            PayClient.merchantConfigBr = null;
        }
    }

    /**
     * Returns 0 when PackageManager finds an activity for the intent and -1 otherwise, matching
     * the int status that the entry methods return.
     */
    private static int resolveIntent(Intent intent, Context context) {
        PackageManager packageManager = context.getPackageManager();
        int ret = -1;

        if (intent.resolveActivity(packageManager) != null) {
            ret = 0;
        }
        return ret;
    }

    /**
     * A null or empty appId is filled with the caller's package name; any other value must equal
     * that name exactly, or a SecurityException is thrown. For example, appId "x.y" sent from
     * package "a.b" is rejected.
     */
    private static void checkAppId(BaseRequest req, Activity act) {
        String appId = req.getAppId();
        if (appId == null || appId.length() == 0) {
            req.setAppId(act.getPackageName());
        } else {
            if (!act.getPackageName().equals(appId)) {
                throw new SecurityException("appId is not yourself");
            }
        }
    }

    /**
     * Guarantees the request carries a non-null map with a non-empty APPName, defaulted to the
     * caller's application label, and normalizes the getpan key.
     */
    private static void checkKvs(BaseRequest req, Context context) {
        HashMap<String, String> kvs = req.getKvs();
        if (null == kvs) {
            kvs = new HashMap<>();
            req.setKvs(kvs);
        }
        String appName = kvs.get("APPName");
        if (null == appName || 0 == appName.length()) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            PackageManager packageManager = context.getPackageManager();
            kvs.put("APPName", (String) packageManager.getApplicationLabel(applicationInfo));
        }

        // Only the exact value "1" is kept, and it requires the GETPAN permission or a
        // SecurityException is thrown. Any other value, such as "0" or "true", is removed, and an
        // absent key stays absent.
        String getPan = kvs.get("getpan");
        if (null != getPan) {
            if (getPan.equals("1")) {
                checkPermission(context, "com.dalsalin.pay.permission.GETPAN");
            } else {
                //不需要获取全卡号
                kvs.remove("getpan");
            }
        }
    }

    /**
     * Asks PackageManager whether this package itself holds the permission. A permission that is
     * not granted, including one the app never declared, comes back as PERMISSION_DENIED and
     * becomes a SecurityException.
     */
    private static void checkPermission(Context context, String permission_name) {
        int permission = context.getPackageManager().checkPermission
                (permission_name, context.getPackageName());

        if (permission == PackageManager.PERMISSION_DENIED) {
            throw new SecurityException("no permission of " + permission_name + " is granted");
        }
    }
}
