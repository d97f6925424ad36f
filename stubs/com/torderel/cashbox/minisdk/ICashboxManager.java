package com.torderel.cashbox.minisdk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.torderel.cashbox.minisdk.callback.AuthCallback;
import com.torderel.cashbox.minisdk.callback.FetchCardInfoCallback;
import com.torderel.cashbox.minisdk.callback.TradeCallback;
import com.torderel.cashbox.minisdk.model.Config;
import com.torderel.cashbox.minisdk.model.ParcelableMap;

/** Stand-in for the cashbox service (AIDL, missing from the sources) that CashboxManager calls; each call names the calling package. */
public interface ICashboxManager extends IInterface {
    void initAppInfo(String packageName, Config config) throws RemoteException;

    void initAppInfoWithAuth(String packageName, Config config, AuthCallback callback) throws RemoteException;

    int authCashbox(String packageName, AuthCallback callback) throws RemoteException;

    int startTrading(String packageName, int payType, String outTradeNo, String tradeAmount, String remark,
                     int signType, String appCode, ParcelableMap additionalMap, TradeCallback callback) throws RemoteException;

    int cancelTrading(String packageName, String originPayType, String refundOutTradeNo, String refundCbTradeNo,
                      String outTradeNo, String cbTradeNo, int signType, ParcelableMap additionalMap,
                      TradeCallback callback) throws RemoteException;

    int showTradeDetail(String packageName, String txId, String appCode, String originMerchantNo, int signType,
                        String signature, ParcelableMap additionalMap) throws RemoteException;

    void fetchCardInfo(FetchCardInfoCallback callback) throws RemoteException;

    void fetchM1CardInfo(int sector, String keyA, int block, String keyB, FetchCardInfoCallback callback) throws RemoteException;

    /** The manager a service of this process hands over; null for a remote one, since no cashbox service runs elsewhere here. */
    abstract class Stub extends Binder implements ICashboxManager {
        private static final String DESCRIPTOR = "com.torderel.cashbox.minisdk.ICashboxManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ICashboxManager asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICashboxManager ? (ICashboxManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
