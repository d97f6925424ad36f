package com.torderel.cashbox.minisdk.callback;

import com.torderel.cashbox.minisdk.CashboxProxy;

/** Stand-in for the cashbox SDK callback (missing from the sources) that hands over the bound proxy. */
public interface GetCashboxProxyCallback {
    void getCashboxProxySuccess(CashboxProxy proxy);

    void getCashboxProxyFail();
}
