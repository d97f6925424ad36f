package com.torderel.cashbox.minisdk.callback;

import com.torderel.cashbox.minisdk.model.ErrorMsg;
import com.torderel.cashbox.minisdk.model.ParcelableBitmap;
import com.torderel.cashbox.minisdk.model.ParcelableMap;

/** Stand-in for the cashbox SDK callback (missing from the sources) of a trade. */
public interface ITradeCallback {
    void onTradeSuccess(ParcelableMap result);

    void onTradeSuccessWithSign(ParcelableMap result, ParcelableBitmap sign);

    void onTradeFail(ErrorMsg errorMsg);
}
