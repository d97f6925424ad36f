/*
 * Gives apps a single process-wide entry point to the cashbox: a lazily created singleton that
 * gets a CashboxManager from the ICashboxService made by CashboxServiceFactory. Each operation
 * rejects required null arguments with NullPointerException and then forwards the call to that
 * manager. The manager arrives through GetCashboxManagerCallback; until it does, a forwarded call
 * only logs an error and returns. getInstance(Context) publishes the proxy at once and binds in
 * the background, while getInstance(Context, callback) publishes it only after binding succeeds.
 * destory clears the singleton and releases the service.
 */
package com.torderel.cashbox.minisdk;

import android.content.Context;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import com.torderel.cashbox.minisdk.callback.GetCashboxProxyCallback;
import com.torderel.cashbox.minisdk.callback.IAuthCallback;
import com.torderel.cashbox.minisdk.callback.IFetchCardInfoCallback;
import com.torderel.cashbox.minisdk.callback.ITradeCallback;
import com.torderel.cashbox.minisdk.exception.ConfigErrorException;
import com.torderel.cashbox.minisdk.model.Config;
import com.torderel.cashbox.minisdk.model.ParcelableMap;
import com.torderel.cashbox.minisdk.model.TradingNo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class CashboxProxy implements ICashbox {
    private static final String TAG = "CashboxProxy";
    /**
     * Null until the service's callback delivers a manager; every forwarding method tests it
     * first.
     */
    private ICashbox mCashboxManager;
    /**
     * Shared instance; cleared by destory and by a failed callback-style binding.
     */
    private static CashboxProxy sInstance;
    /**
     * Kept so destory has a service to release.
     */
    private ICashboxService mCashboxService;


    /**
     * Used by the callback-style getInstance, which already holds a bound manager; a service is
     * still obtained from the factory so destory can release it.
     */
    private CashboxProxy(Context context, CashboxManager cashboxManager) {
        mCashboxService = CashboxServiceFactory.getCashboxService(context);
        this.mCashboxManager = cashboxManager;
    }

    private CashboxProxy(Context context) {
        mCashboxService = CashboxServiceFactory.getCashboxService(context);
        // Starts binding without waiting: the success callback fills mCashboxManager later, and on
        // failure the field stays null, so forwarded calls only log.
        mCashboxService.getCashboxManager(new GetCashboxManagerCallback() {
            @Override
            public void getCashboxManagerSuccess(CashboxManager cashbox) {
                Log.e(TAG, "get CashboxManager ok !!!");
                mCashboxManager = cashbox;
            }

            @Override
            public void getCashoboxManagerFail() {
                Log.e(TAG, "get CashboxManager error !!!");
            }
        });
    }

    /**
     * Returns the shared proxy, creating it on first use; the manager is bound asynchronously.
     *
     * @param context must not be null
     * @return the shared proxy
     */
    public static CashboxProxy getInstance(Context context) {
        boolean isPassed = checkParams(context);
        if(!isPassed){
            throw new NullPointerException("params can't be null ,please check the params");
        }
        // Checked again under the class lock so that concurrent first callers construct one proxy.
        if (sInstance == null) {
            synchronized (CashboxProxy.class) {
                if (sInstance == null) {
                    sInstance = new CashboxProxy(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Hands the shared proxy to the callback once the manager has been bound.
     *
     * @param context must not be null
     * @param callback receives the proxy or the failure
     */

    public static void getInstance(final Context context, final GetCashboxProxyCallback callback) {
        boolean isPassed = checkParams(context,callback);
        if(!isPassed){
            throw new NullPointerException("params can't be null ,please check the params");
        }
        // The singleton is assigned only inside the success callback, so it stays null while
        // binding is pending.
        if(sInstance == null) {
            synchronized (CashboxProxy.class) {
                if(sInstance == null) {
                    ICashboxService cashboxService = CashboxServiceFactory.getCashboxService(context);
                    cashboxService.getCashboxManager(new GetCashboxManagerCallback() {
                        @Override
                        public void getCashboxManagerSuccess(CashboxManager cashbox) {
                            sInstance = new CashboxProxy(context, cashbox);
                            callback.getCashboxProxySuccess(sInstance);

                        }

                        @Override
                        public void getCashoboxManagerFail() {
                            // A failed binding leaves no singleton, so a later call starts another
                            // attempt.
                            sInstance = null;
                            callback.getCashboxProxyFail();
                        }
                    });
                }
            }
        }else{
            // An existing proxy is returned right away, even one created by getInstance(Context)
            // whose manager may not be bound yet.
            callback.getCashboxProxySuccess(sInstance);
        }
    }


    @Override
    public void initAppInfo(Config config) {
        boolean isPassed = checkParams(config);
        if(!isPassed){
            throw new NullPointerException("params can't be null ,please check the params");
        }
        if (mCashboxManager != null) {
            mCashboxManager.initAppInfo(config);
        } else {
            Log.e(TAG, "get CashboxSevice error !!!");
        }
    }

    @Override
    public void initAppInfo(Config config, IAuthCallback authCallback) throws ConfigErrorException{
        boolean isPassed = checkParams(config);
        if(!isPassed){
            throw new NullPointerException("params can't be null ,please check the params");
        }

        if (mCashboxManager != null) {
            mCashboxManager.initAppInfo(config,authCallback);
        } else {
            Log.e(TAG, "get CashboxSevice error !!!");
        }
    }

    @Override
    public void authCashbox(IAuthCallback authCallback) throws ConfigErrorException {
        if (mCashboxManager != null) {
            mCashboxManager.authCashbox(authCallback);
        } else {
            Log.e(TAG, "get CashboxSevice error !!!");
        }
    }

    @Override
    public void startTrading(PayType payType, String outTradeNo, String tradeAmount,
            String remark, SignType needSign, String appCode, ParcelableMap additionalMap, ITradeCallback tradeCallback)
            throws ConfigErrorException {

        // additionalMap and tradeCallback are not checked here and may be null.
        boolean isPassed = checkParams(payType, outTradeNo, tradeAmount, remark, needSign, appCode);
        if(!isPassed){
            throw new NullPointerException("params can't be null ,please check the params");
        }

        if (mCashboxManager != null) {
            mCashboxManager.startTrading(payType, outTradeNo, tradeAmount, remark, needSign, appCode, additionalMap, tradeCallback);
        } else {
            Log.e(TAG, "get CashboxSevice error !!!");
        }
    }

    @Override
    public void cancelTrading(String originPayType,
            String outTradeNo, String cbTradeNo, SignType needSign, TradingNo refundTradeNo, ParcelableMap additionalMap,
            ITradeCallback tradeCallback) throws ConfigErrorException {

        // The first check requires the original identifiers and refundTradeNo itself.
        boolean isPassed = checkParams(originPayType, outTradeNo, cbTradeNo, needSign, refundTradeNo);
        if(!isPassed){
            throw new NullPointerException("params can't be null ,please check the params");
        }
        // Passes when at least one of the refund's numbers is present; for example, a refund with
        // only an out trade number passes.
        isPassed = checkParams(refundTradeNo.getCbTradeNo()) || checkParams(refundTradeNo.getOutTradeNo());
        if(!isPassed){
            throw new NullPointerException("params can't be null ,please check the params");
        }


        if (mCashboxManager != null) {
            mCashboxManager.cancelTrading(originPayType, outTradeNo, cbTradeNo, needSign, refundTradeNo, additionalMap, tradeCallback);
        } else {
            Log.e(TAG, "get CashboxSevice error !!!");
        }
    }

    @Override
    public void showTradeDetail(String txId, String appCode, String originMerchantNo,
            SignType signType, String signature, ParcelableMap additionalMap) throws ConfigErrorException {
        // originMerchantNo and additionalMap are not checked and may be null.
        boolean isPassed = checkParams(txId, appCode, signature, signType);
        if(!isPassed){
            throw new NullPointerException("params can't be null ,please check the params");
        }

        if (mCashboxManager != null) {
            mCashboxManager.showTradeDetail(txId, appCode, originMerchantNo, signType, signature, additionalMap);
        } else {
            Log.e(TAG, "get CashboxSevice error !!!");
        }
    }

    @Override
    public void fetchCardInfo(IFetchCardInfoCallback callback) {
        if (mCashboxManager != null) {
            // The manager is held as an ICashbox, whose method declares RemoteException, so the
            // exception has to be caught here.
            try {
                mCashboxManager.fetchCardInfo(callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("CashboxProxy", "fetch CardInfo error !!!");
        }
    }

    @Override
    public void fetchM1CardInfo(int sector, String keyA, int block, String keyB, IFetchCardInfoCallback callback)
            throws RemoteException {
        if (mCashboxManager != null) {
            try {
                mCashboxManager.fetchM1CardInfo(sector, keyA, block, keyB, callback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("CashboxProxy", "fetch CardInfo error !!!");
        }
    }

    /**
     * Returns false at the first null argument and true otherwise, including when called with no
     * arguments; a single argument is checked as a one-element array.
     */
    private static boolean checkParams(Object... params){
        boolean isPass = false;
        for(Object item:params){
            if(item ==  null){
                return isPass;
            }
        }
        isPass = true;
        return isPass;
    }

    /**
     * Implemented inline by both the constructor and the callback-style getInstance; the service
     * reports through it either the bound manager or a failure.
     */
    interface GetCashboxManagerCallback {
        void getCashboxManagerSuccess(CashboxManager cashbox);
        void getCashoboxManagerFail();
    }

    /**
     * A caller still holding the old proxy keeps its manager, but the next getInstance builds a
     * new proxy.
     */
    public void destory() {
        sInstance = null;
        mCashboxService.destory();
    }

    /**
     * Returns the literal string "false" when isTorderelDevice reports false; otherwise returns
     * the mpos_sn value from system settings, which is null if that key is unset.
     */
    public static String getBoxSn(Context context) {
        if (!isTorderelDevice()) {
            return "false";
        } else {
            return Settings.System.getString(context.getContentResolver(), "mpos_sn");
        }
    }

    /**
     * android.os.SystemProperties is a hidden platform class, so it is looked up and invoked by
     * reflection, and the property is read as a boolean with a default of false.
     */
    private static boolean isTorderelDevice() {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            if (c != null) {
                Method m = c.getMethod("getBoolean", String.class, boolean.class);
                if (m != null) {
                    return (Boolean) m.invoke(null, "ro.torderel.device", false);

                }
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Any reflection failure is printed and counted as false.
        return false;
    }
}
