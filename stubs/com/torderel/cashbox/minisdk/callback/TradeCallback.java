package com.torderel.cashbox.minisdk.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.torderel.cashbox.minisdk.model.ErrorMsg;
import com.torderel.cashbox.minisdk.model.ParcelableBitmap;
import com.torderel.cashbox.minisdk.model.ParcelableMap;

/** Stand-in for the cashbox service trade callback (AIDL, missing from the sources). */
public interface TradeCallback extends IInterface {
    void onTradeSuccess(ParcelableMap result) throws RemoteException;

    void onTradeSuccessWithSign(ParcelableMap result, ParcelableBitmap bmp) throws RemoteException;

    void onTradeFail(ErrorMsg errorMsg) throws RemoteException;

    abstract class Stub extends Binder implements TradeCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
