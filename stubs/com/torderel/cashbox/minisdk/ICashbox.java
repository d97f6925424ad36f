package com.torderel.cashbox.minisdk;

import android.os.RemoteException;

import com.torderel.cashbox.minisdk.callback.IAuthCallback;
import com.torderel.cashbox.minisdk.callback.IFetchCardInfoCallback;
import com.torderel.cashbox.minisdk.callback.ITradeCallback;
import com.torderel.cashbox.minisdk.exception.ConfigErrorException;
import com.torderel.cashbox.minisdk.model.Config;
import com.torderel.cashbox.minisdk.model.ParcelableMap;
import com.torderel.cashbox.minisdk.model.TradingNo;

/** Stand-in for the cashbox SDK interface (missing from the sources) that CashboxProxy and CashboxManager implement. */
public interface ICashbox {
    void initAppInfo(Config config);

    void initAppInfo(Config config, IAuthCallback authCallback) throws ConfigErrorException;

    void authCashbox(IAuthCallback authCallback) throws ConfigErrorException;

    void startTrading(PayType payType, String outTradeNo, String tradeAmount, String remark, SignType needSign,
                      String appCode, ParcelableMap additionalMap, ITradeCallback tradeCallback) throws ConfigErrorException;

    void cancelTrading(String originPayType, String outTradeNo, String cbTradeNo, SignType needSign,
                       TradingNo refundTradeNo, ParcelableMap additionalMap, ITradeCallback tradeCallback)
            throws ConfigErrorException;

    void showTradeDetail(String txId, String appCode, String originMerchantNo, SignType signType, String signature,
                         ParcelableMap additionalMap) throws ConfigErrorException;

    void fetchCardInfo(IFetchCardInfoCallback callback) throws RemoteException;

    void fetchM1CardInfo(int sector, String keyA, int block, String keyB, IFetchCardInfoCallback callback)
            throws RemoteException;
}
