/*
 * Forwards each cashbox operation across the binder to the remote ICashboxManager service, sending
 * the host app's package name with each app-scoped call. The caller's callbacks are wrapped in
 * AIDL stubs that relay every result unchanged. Several methods read back an int status from the
 * service: -1 becomes a ConfigErrorException and, where checked, -2 becomes an
 * IllegalArgumentException. A RemoteException is printed; in both initAppInfo overloads and
 * startTrading it also tears down the shared CashboxProxy. The two card-reading calls send no
 * package name.
 */
package com.torderel.cashbox.minisdk;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.torderel.cashbox.minisdk.callback.AuthCallback;
import com.torderel.cashbox.minisdk.callback.FetchCardInfoCallback;
import com.torderel.cashbox.minisdk.callback.IAuthCallback;
import com.torderel.cashbox.minisdk.callback.IFetchCardInfoCallback;
import com.torderel.cashbox.minisdk.callback.ITradeCallback;
import com.torderel.cashbox.minisdk.callback.TradeCallback;
import com.torderel.cashbox.minisdk.exception.ConfigErrorException;
import com.torderel.cashbox.minisdk.model.Config;
import com.torderel.cashbox.minisdk.model.ErrorMsg;
import com.torderel.cashbox.minisdk.model.ParcelableBitmap;
import com.torderel.cashbox.minisdk.model.ParcelableMap;
import com.torderel.cashbox.minisdk.model.TradingNo;

/**
 * Holds one bound service and the caller's package name; CashboxProxy receives instances through
 * its GetCashboxManagerCallback and checks arguments for null before calling in here.
 */
public class CashboxManager implements ICashbox {
    private ICashboxManager mBoxManagerService;
    /**
     * Kept only to reach the shared CashboxProxy after a binder call fails.
     */
    private Context mContext;
    /**
     * Status the service returns from authCashbox, startTrading, cancelTrading and showTradeDetail
     * when the app's config is rejected; each of those methods turns it into a
     * ConfigErrorException.
     */
    private static final int CONFIG_ERROR_CODE = -1;
    /**
     * Status for rejected arguments; only cancelTrading and showTradeDetail check for it, and both
     * throw IllegalArgumentException.
     */
    private static final int ILLEGAL_PARAMS_CODE = -2;
    private static final int CHECK_SUCCESS = 0;
    /**
     * Passed as the first argument of every app-scoped service call; fetchCardInfo and
     * fetchM1CardInfo do not send it.
     */
    private String mPackageName;
    static String TAG = "CashboxManager";

    public CashboxManager(Context context, ICashboxManager cashboxManager) {
        this.mContext = context;
        this.mBoxManagerService = cashboxManager;
        // Read from the application context, so any Context from the same app yields the same
        // value.
        mPackageName = mContext.getApplicationContext().getPackageName();
    }

    @Override
    public void initAppInfo(Config config) {
        try {
            mBoxManagerService.initAppInfo(mPackageName, config);
        } catch (RemoteException e) {
            e.printStackTrace();
            // getInstance returns the current shared proxy, or builds one if none exists, and
            // destory then clears it and releases the service, so later callers must obtain a
            // fresh proxy.
            CashboxProxy.getInstance(mContext).destory();
        }

    }


    @Override
    public void initAppInfo(Config config,final IAuthCallback authCallback) throws ConfigErrorException {
        try {
            // The anonymous stub is the object that crosses the binder; it only relays the auth
            // outcome to the caller's callback.
            mBoxManagerService.initAppInfoWithAuth(mPackageName,config, new AuthCallback.Stub() {
                @Override
                public void onAuthSuccess() throws RemoteException {
                    authCallback.onAuthSuccess();
                }

                @Override
                public void onAuthFail(ErrorMsg errorMsg) throws RemoteException {
                    authCallback.onAuthFail(errorMsg);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
            CashboxProxy.getInstance(mContext).destory();
        }
    }

    @Override
    public void authCashbox(final IAuthCallback authCallback) throws ConfigErrorException {
        try {
            // The returned int is the service's immediate check, while the auth outcome itself
            // arrives later through the stub.
            int checkResult = mBoxManagerService.authCashbox(mPackageName,new AuthCallback.Stub() {
                @Override
                public void onAuthSuccess() throws RemoteException {
                    authCallback.onAuthSuccess();
                }

                @Override
                public void onAuthFail(ErrorMsg errorMsg) throws RemoteException {
                    authCallback.onAuthFail(errorMsg);
                }
            });
            if (checkResult == CONFIG_ERROR_CODE) {
                // This exception is thrown inside the try block but is not a RemoteException, so
                // it escapes the catch and reaches the caller.
                throw new ConfigErrorException("Config Error please check the Config of AppCode&&UserId");
            }
        } catch (RemoteException e) {
            // Unlike initAppInfo and startTrading, a binder failure here is only printed and the
            // proxy is left in place.
            e.printStackTrace();
        }

    }

    @Override
    public void startTrading(PayType payType, String outTradeNo, String tradeAmount,
            String remark, SignType needSign, String appCode, ParcelableMap additionalMap, final ITradeCallback tradeCallback)
            throws ConfigErrorException {
        try {
            // payType and needSign are sent as their getType() values rather than as the enums.
            int checkResult = mBoxManagerService.startTrading(mPackageName,payType.getType(), outTradeNo, tradeAmount,
                    remark, needSign.getType(), appCode, additionalMap,
                    new TradeCallback.Stub() {
                        @Override
                        public void onTradeSuccess(ParcelableMap result) throws RemoteException {
                            tradeCallback.onTradeSuccess(result);
                        }

                        @Override
                        public void onTradeSuccessWithSign(ParcelableMap result,
                                                           ParcelableBitmap bmp) throws RemoteException {
                            // Relays a ParcelableBitmap alongside the result map, unchanged.
                            tradeCallback.onTradeSuccessWithSign(result, bmp);
                        }

                        @Override
                        public void onTradeFail(ErrorMsg errorMsg) throws RemoteException {
                            tradeCallback.onTradeFail(errorMsg);
                        }
                    });
            if (checkResult == CONFIG_ERROR_CODE) {
                throw new ConfigErrorException("Config Error please check the Config of AppCode&&UserId");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
            CashboxProxy.getInstance(mContext).destory();
        }
    }

    @Override
    public void cancelTrading(String originPayType,
            String outTradeNo, String cbTradeNo, SignType needSign, TradingNo refundTradeNo, ParcelableMap additionalMap,
            final ITradeCallback tradeCallback) throws ConfigErrorException {
        try {
            // The service takes the refund's out and cb trade numbers before the original ones,
            // which reverses this method's parameter order; refundTradeNo must be non-null, and
            // CashboxProxy checks that.
            int checkResult = mBoxManagerService.cancelTrading(mPackageName,originPayType,
                    refundTradeNo.getOutTradeNo(), refundTradeNo.getCbTradeNo(),
                    outTradeNo, cbTradeNo,
                    needSign.getType(), additionalMap, new TradeCallback.Stub() {
                        @Override
                        public void onTradeSuccess(ParcelableMap result) throws RemoteException {
                            tradeCallback.onTradeSuccess(result);
                        }

                        @Override
                        public void onTradeSuccessWithSign(ParcelableMap result,
                                                           ParcelableBitmap bmp) throws RemoteException {
                            tradeCallback.onTradeSuccessWithSign(result, bmp);
                        }

                        @Override
                        public void onTradeFail(ErrorMsg errorMsg) throws RemoteException {
                            tradeCallback.onTradeFail(errorMsg);
                        }
                    });
            if (checkResult == CONFIG_ERROR_CODE) {
                throw new ConfigErrorException("Config Error please check the Config of AppCode&&UserId");
            } else if (checkResult == ILLEGAL_PARAMS_CODE) {
                throw new IllegalArgumentException("please check the cancelTradingParams is right ? ");
            }
        } catch (RemoteException e) {
            // Failure is only printed; the proxy is not torn down.
            e.printStackTrace();
        }
    }

    @Override
    public void showTradeDetail(String txId, String appCode, String originMerchantNo,
            SignType signType, String signature, ParcelableMap additionalMap) throws ConfigErrorException {
        try {
            Log.d(TAG, "transactionId=" + txId + "   additionalMap=" + additionalMap);
            // No callback is involved here: the returned status is the only result, and it is
            // checked the same way as in cancelTrading.
            int checkResult = mBoxManagerService.showTradeDetail(mPackageName,txId, appCode, originMerchantNo,
                    signType.getType(), signature, additionalMap);
            if (checkResult == CONFIG_ERROR_CODE) {
                throw new ConfigErrorException("Config Error please check the Config of AppCode&&UserId");
            } else if (checkResult == ILLEGAL_PARAMS_CODE) {
                throw new IllegalArgumentException("please check the cancelTradingParams is right ? ");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchCardInfo(final IFetchCardInfoCallback callback) {
        try {
            // No status is returned here; success arrives as a String and failure as an ErrorMsg.
            mBoxManagerService.fetchCardInfo(new FetchCardInfoCallback.Stub() {
                @Override
                public void onFetchCardInfoSuccess(String arg) throws RemoteException {
                    callback.onFetchCardInfoSuccess(arg);
                }

                @Override
                public void onFetchCardInfoFail(ErrorMsg arg) throws RemoteException {
                    callback.onFetchCardInfoFail(arg);
                }
            });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fetchM1CardInfo(int sector, String keyA, int block, String keyB,
            final IFetchCardInfoCallback callback) throws RemoteException {
        try {
            // Sector, block and both key strings are passed through unchanged; RemoteException is
            // declared but caught right here, so it never propagates from this method.
            mBoxManagerService.fetchM1CardInfo(sector, keyA, block, keyB,
                    new FetchCardInfoCallback.Stub() {
                        @Override
                        public void onFetchCardInfoSuccess(String arg) throws RemoteException {
                            callback.onFetchCardInfoSuccess(arg);
                        }

                        @Override
                        public void onFetchCardInfoFail(ErrorMsg arg) throws RemoteException {
                            callback.onFetchCardInfoFail(arg);
                        }
                    });
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
