package com.torderel.cashbox.minisdk.model;

/** Stand-in for the cashbox SDK model (missing from the sources): the trade numbers of a refund. */
public class TradingNo {
    private final String outTradeNo;
    private final String cbTradeNo;

    public TradingNo(String outTradeNo, String cbTradeNo) {
        this.outTradeNo = outTradeNo;
        this.cbTradeNo = cbTradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getCbTradeNo() {
        return cbTradeNo;
    }
}
