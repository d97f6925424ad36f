/*
 * Records which follow-up transaction types are enabled: sale void, refund, pre-authorization and
 * its void, and completion and completion void. Like the other sections it converts to and from
 * JSON and offers a test instance, and MerchantConfig embeds it as transactionConfig.
 */
package com.dalsalin.pay.sdk.config;

import com.alibaba.fastjson.JSON;

/**
 * 交易配置信息
 */
public class TransactionConfig {
    //是否支持消费撤销
    boolean supportSaleVoid;
    //是否支持退货
    boolean supportRefund;
    //是否支持预授权
    boolean supportPreAuth;
    //是否支持预授权撤销
    boolean supportPreAuthVoid;
    //是否支持预授权完成
    boolean supportPreAuthComplete;
    //是否支持预授权完成撤销
    boolean supportPreAuthCompleteVoid;

    /**
     * null input yields null; any flag missing from the JSON stays false, because the fields are
     * package-private and are filled only through the setters.
     */
    public static TransactionConfig parse(String transactionConfig) {
        return (transactionConfig == null) ? null : JSON.parseObject(transactionConfig, TransactionConfig.class);
    }

    public static String parse(TransactionConfig transactionConfig) {
        return JSON.toJSONString(transactionConfig);
    }

    /**
     * Enables all six flags, whereas the field defaults leave all of them false, so a test
     * merchant accepts every transaction type listed here.
     */
    public static TransactionConfig constructTestInfo() {
        TransactionConfig info = new TransactionConfig();
        info.supportSaleVoid = true;
        info.supportRefund = true;
        info.supportPreAuth = true;
        info.supportPreAuthVoid = true;
        info.supportPreAuthComplete = true;
        info.supportPreAuthCompleteVoid = true;
        return info;
    }

    /**
     * Each flag has an is-getter and a setter; the JSON mapping uses these pairs because the
     * fields themselves are not public.
     */
    public boolean isSupportSaleVoid() {
        return supportSaleVoid;
    }

    public void setSupportSaleVoid(boolean supportSaleVoid) {
        this.supportSaleVoid = supportSaleVoid;
    }

    public boolean isSupportRefund() {
        return supportRefund;
    }

    public void setSupportRefund(boolean supportRefund) {
        this.supportRefund = supportRefund;
    }

    public boolean isSupportPreAuth() {
        return supportPreAuth;
    }

    public void setSupportPreAuth(boolean supportPreAuth) {
        this.supportPreAuth = supportPreAuth;
    }

    public boolean isSupportPreAuthVoid() {
        return supportPreAuthVoid;
    }

    public void setSupportPreAuthVoid(boolean supportPreAuthVoid) {
        this.supportPreAuthVoid = supportPreAuthVoid;
    }

    public boolean isSupportPreAuthComplete() {
        return supportPreAuthComplete;
    }

    public void setSupportPreAuthComplete(boolean supportPreAuthComplete) {
        this.supportPreAuthComplete = supportPreAuthComplete;
    }

    public boolean isSupportPreAuthCompleteVoid() {
        return supportPreAuthCompleteVoid;
    }

    public void setSupportPreAuthCompleteVoid(boolean supportPreAuthCompleteVoid) {
        this.supportPreAuthCompleteVoid = supportPreAuthCompleteVoid;
    }
}
