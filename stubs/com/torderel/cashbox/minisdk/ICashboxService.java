package com.torderel.cashbox.minisdk;

/** Stand-in for the cashbox SDK connection (missing from the sources) to the cashbox service of the device. */
interface ICashboxService {
    void getCashboxManager(CashboxProxy.GetCashboxManagerCallback callback);

    void destory();
}
