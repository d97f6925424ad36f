package com.torderel.cashbox.minisdk.callback;

import com.torderel.cashbox.minisdk.model.ErrorMsg;

/** Stand-in for the cashbox SDK callback (missing from the sources) of a card read. */
public interface IFetchCardInfoCallback {
    void onFetchCardInfoSuccess(String cardInfo);

    void onFetchCardInfoFail(ErrorMsg errorMsg);
}
