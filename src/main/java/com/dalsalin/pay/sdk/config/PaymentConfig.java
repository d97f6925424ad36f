/*
 * Lists the acquirers available under one service provider, identified by serviceProviderId, and
 * maps them to and from JSON. MerchantConfig holds one as its paymentConfig section, and
 * fixUnifiedAcquirerId rewrites ids in its acquirers list.
 */
package com.dalsalin.pay.sdk.config;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

/**
 * 交易通道配置信息
 */
public class PaymentConfig {

    /**
     * Only SP_ZHIFUTONG and SP_YUFU pass the check in constructTestInfo; SP_UNKNOWN equals the int
     * default, so a new object, or a parsed one without that key, reads as unknown.
     */
    public static final int SP_UNKNOWN = 0;
    public static final int SP_ZHIFUTONG = 1;
    public static final int SP_YUFU = 2;

    public int serviceProviderId; //交易通道ID
    public ArrayList<AcquirerInfo> acquirers; //交易通道列表

    /**
     * Returns null for null input; an acquirers key absent from the JSON leaves the list null,
     * which fixUnifiedAcquirerId checks for.
     */
    public static PaymentConfig parse(String paymentConfig) {
        return (paymentConfig == null) ? null : JSON.parseObject(paymentConfig, PaymentConfig.class);
    }

    public static String parse(PaymentConfig paymentConfig) {
        return JSON.toJSONString(paymentConfig);
    }

    public static PaymentConfig constructTestInfo(int serviceProviderId) {
        // Rejects every id except 1 and 2; for example, 0 (SP_UNKNOWN) or 3 throws.
        if(serviceProviderId != SP_ZHIFUTONG && serviceProviderId != SP_YUFU) {
            throw new IllegalArgumentException("ServiceProvider Id is wrong!");
        }
        PaymentConfig info = new PaymentConfig();
        info.serviceProviderId = serviceProviderId;
        // Eight entries in fixed order; the last five carry the same ids that fixUnifiedAcquirerId
        // assigns.
        info.acquirers = new ArrayList<AcquirerInfo>();
        info.acquirers.add(new AcquirerInfo("钱宝", true, 3, "银联商户号1234", "银联终端号1234", 1, 13));
        info.acquirers.add(new AcquirerInfo("付费通", true, 3, "银联商户号1234", "银联终端号1234", 2, 13));
        info.acquirers.add(new AcquirerInfo("华势支付", true, 3, "银联商户号1234", "银联终端号1234", 3, 13));
        info.acquirers.add(new AcquirerInfo("微信支付", true, 1, "微信商户号1234", "微信终端号1234", 65538, -1));
        info.acquirers.add(new AcquirerInfo("支付宝", true, 1, "支付宝商户号1234", "支付宝终端号1234", 65537, -1));
        info.acquirers.add(new AcquirerInfo("百度钱包", true, 1, "百度钱包商户号1234", "百度钱包终端号1234", 65539, -1));
        info.acquirers.add(new AcquirerInfo("QQ钱包", true, 1, "QQ钱包商户号1234", "QQ钱包终端号1234", 65540, -1));
        info.acquirers.add(new AcquirerInfo("京东钱包", true, 1, "京东钱包商户号1234", "京东钱包终端号1234", 65541, -1));
        return info;
    }

    public int getServiceProviderId() {
        return serviceProviderId;
    }

    public void setServiceProviderId(int serviceProviderId) {
        this.serviceProviderId = serviceProviderId;
    }

    public ArrayList<AcquirerInfo> getAcquirers() {
        return acquirers;
    }

    public void setAcquirers(ArrayList<AcquirerInfo> acquirers) {
        this.acquirers = acquirers;
    }
}
